/*
 * Plays the game end to end, one whole update at a time, and checks movement, jumping, collision,
 * camera, blob, shot, spike and drawing behaviour. Helpers send key events straight to the
 * KeyManager, step the state a given number of times, or run it until the player lands. Setup
 * rebuilds every shared object and resets the static handler in Utils, so that Utils lookups use
 * this test's handler.
 */
package dev.qualalor.LindenDale.entities;

import static org.junit.jupiter.api.Assertions.*;

import dev.qualalor.LindenDale.Game;
import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.gfx.Camera;
import dev.qualalor.LindenDale.input.KeyManager;
import dev.qualalor.LindenDale.states.GameState;
import dev.qualalor.LindenDale.utils.Utils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Each test joins the game as Game.main does and plays it through the KeyManager and
 * GameState.update(). map1 is 40 x 12 tiles: the floor's top is at y 704, so a player standing on
 * it has y 640.
 */
class GameTest {
    private KeyManager keys;
    private Handler handler;
    private GameState state;

    @BeforeEach
    void start() {
        Assets.init();
        keys = new KeyManager();
        handler = new Handler(Game.WIDTH, Game.HEIGHT, keys, new Camera());
        Utils.setHandler(handler);
        state = new GameState(handler);
        // Tests start from the state after this one update, and all later step counts run from
        // there.
        state.update();
    }

    private void step(int updates) {
        for (int i = 0; i < updates; i++) state.update();
    }

    private void key(int keyCode, boolean down) {
        // A KeyEvent needs a non-null source component. The listener methods are called directly,
        // not routed through a frame.
        KeyEvent e = new KeyEvent(new Canvas(), down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        if (down) keys.keyPressed(e);
        else keys.keyReleased(e);
    }

    private Player player() {
        return handler.getPlayer();
    }

    private Entity entity(int id) {
        // Returns the first entity with that id, or null. The ids used here are 1 player, 2
        // spikes, 3 blob and 4 blob shot.
        return state.getEntities().stream().filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    /** Steps until the player stands on something and returns the lowest y it reached. */
    private int stepToGround() {
        // The do-while always runs at least one update, even when the player already stands.
        // Because y grows downward, the smallest y is the peak.
        int top = player().y;
        do {
            state.update();
            top = Math.min(top, player().y);
        } while (!player().physics.getIsOnGround());
        return top;
    }

    @Test
    void startLoadsMap1WithPlayerSpikesAndBlob() {
        assertEquals(40, handler.getMap().width);
        // Entities appear in map-file order, with the player first.
        assertEquals(Arrays.asList(1, 2, 3), state.getEntities().stream().map(Entity::getId).toList());
        assertSame(player(), state.getEntities().get(0));
    }

    @Test
    void walkingMovesFiveAnUpdateOnTheGroundAndNudgesInTheAir() {
        int x = player().x;
        key(KeyEvent.VK_RIGHT, true);
        step(1);
        // The player starts in the air, where one update with Right held moves it only 1 px.
        assertEquals(x + 1, player().x);
        key(KeyEvent.VK_RIGHT, false);

        stepToGround();
        assertEquals(640, player().y);
        x = player().x;
        key(KeyEvent.VK_RIGHT, true);
        Set<Object> frames = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            step(1);
            frames.add(player().sprite);
        }
        // On the ground, 24 updates at 5 px each give 120 px, and every sprite shown is a
        // walk-right frame.
        assertEquals(x + 24 * 5, player().x);
        assertEquals(new HashSet<>(Arrays.asList(Assets.walkRight)), frames);

        key(KeyEvent.VK_RIGHT, false);
        key(KeyEvent.VK_LEFT, true);
        step(1);
        assertTrue(Arrays.asList(Assets.walkLeft).contains(player().sprite));
        key(KeyEvent.VK_LEFT, false);
        step(2);
        // Two updates after Left is released, the player shows the first left-facing resting
        // frame.
        assertSame(Assets.playerRestingLeft[0], player().sprite);
    }

    @Test
    void jumpIsHigherWhileHeldAndRearmsOnlyAfterReleaseOnTheGround() {
        stepToGround();
        key(KeyEvent.VK_SPACE, true);
        // A tap holds Space for a single update.
        step(1);
        key(KeyEvent.VK_SPACE, false);
        int tapTop = stepToGround();

        key(KeyEvent.VK_SPACE, true);
        int heldTop = stepToGround();
        // Holding Space must peak over one tile (64 px) higher than the tap, and a smaller y means
        // higher.
        assertTrue(heldTop < tapTop - 64, heldTop + " vs " + tapTop);

        step(10);
        // With Space still held after landing, no new jump starts: y stays 640 for 10 updates.
        // Only a release followed by a new press jumps again.
        assertEquals(640, player().y);
        key(KeyEvent.VK_SPACE, false);
        step(1);
        key(KeyEvent.VK_SPACE, true);
        step(1);
        assertTrue(player().y < 640);
    }

    @Test
    void gravityLandsOnTheFloorAndWallsAndCeilingsStopThePlayer() {
        int y = player().y;
        int fastest = 0;
        while (!player().physics.getIsOnGround()) {
            step(1);
            fastest = Math.max(fastest, player().y - y);
            y = player().y;
        }
        assertEquals(640, player().y);
        // Fall speed is capped at 15 px per update.
        assertEquals(15, fastest);

        // The left wall is tile column 0; the box starts 20 px into the player.
        key(KeyEvent.VK_LEFT, true);
        step(40);
        // At 64 - 20 = 44 the player's box meets the right edge of the wall.
        assertEquals(64 - 20, player().x);
        key(KeyEvent.VK_LEFT, false);

        // Under the platform, whose underside is at y 640, the box top (3 px down) stops there.
        player().setX(560);
        key(KeyEvent.VK_SPACE, true);
        assertEquals(640 - 3, stepToGround());
        assertEquals(640, player().y);
    }

    @Test
    void cameraFollowsStaysInsideTheMapAndCentresASmallMap() {
        stepToGround();
        key(KeyEvent.VK_RIGHT, true);
        step(200);
        Camera camera = handler.getCamera();
        // Walking right keeps the player 700 px from the right edge: xOffset = x - 900. Map1 is
        // 768 px tall, less than 900, so y is centred at -(900 - 768) / 2 = -66.
        assertEquals(player().x - (Game.WIDTH - 700), camera.getxOffset());
        assertEquals(-(Game.HEIGHT - 12 * 64) / 2, camera.getyOffset());
        key(KeyEvent.VK_RIGHT, false);

        player().setX(2300);
        step(1);
        // At x 2300 the camera clamps to the map's right edge: 2560 - 1600 = 960.
        assertEquals(40 * 64 - Game.WIDTH, camera.getxOffset());

        state.changeMap("map2");
        step(2);
        // Map2 is 1280 x 640 px, smaller than the screen both ways, so both axes are centred: x
        // -160 and y -130.
        assertEquals(-(Game.WIDTH - 20 * 64) / 2, camera.getxOffset());
        assertEquals(-(Game.HEIGHT - 10 * 64) / 2, camera.getyOffset());
    }

    @Test
    void blobPatrolsTurnsAtWallsAndFacesThePlayer() {
        Blob blob = (Blob) entity(3);
        int x = blob.x;
        step(10);
        // A direction of true means moving right, so the loop below runs until the blob turns at
        // the wall.
        assertTrue(blob.x > x);
        while (blob.getDirection()) step(1);
        // The corridor's right wall is tile column 35; the blob is 128 px wide.
        assertEquals(35 * 64 - 128, blob.x);
        x = blob.x;
        step(10);
        assertTrue(blob.x < x);
        assertSame(Assets.blobLeft, blob.sprite);

        player().setX(2300);
        step(1);
        // With the player now right of the blob, the blob faces right.
        assertSame(Assets.blobRight, blob.sprite);
    }

    @Test
    void blobShootsTowardThePlayerEvery101UpdatesWithin600Px() {
        step(150);
        // With the player left at its spawn, no shot appears in 150 updates.
        assertNull(entity(4));

        player().setX(1664);
        player().setY(640);
        step(100);
        assertNull(entity(4));
        step(1);
        // Once the player is moved close, the shot appears on exactly the 101st update. It heads
        // left (false) and starts at the blob's x.
        BlobShot shot = (BlobShot) entity(4);
        assertNotNull(shot);
        assertFalse(shot.getDirection());
        assertEquals(entity(3).x, shot.x);
    }

    @Test
    void shotVanishesAtAWallAndOnThePlayer() {
        // A left-moving shot 100 px right of the wall's edge.
        BlobShot atWall = new BlobShot(1700, 640, false, handler);
        state.addEntity(atWall);
        step(1);
        while (state.getEntities().contains(atWall)) {
            // The wall is tile column 24, which ends at x 1600.
            assertTrue(atWall.x >= 1600);
            step(1);
        }
        // A removed shot also leaves the collision group.
        assertFalse(state.getCollisionGroup().contains(atWall));

        stepToGround();
        BlobShot atPlayer = new BlobShot(player().x + 200, 640, false, handler);
        state.addEntity(atPlayer);
        step(25);
        assertFalse(state.getEntities().contains(atPlayer));
        assertFalse(state.getCollisionGroup().contains(atPlayer));
        // The shot starts 200 px right of the player and heads toward it. It is gone within 25
        // updates while still right of x 64, so it struck the player and not the left wall.
        assertTrue(atPlayer.x > 64);
    }

    @Test
    void spikesLoadMap2AfreshFromEitherMap() {
        // Spikes sit at tile (37, 10) in map1 and (15, 8) in map2, player spawns at (2, 4) in map2.
        player().setX(37 * 64 - 40);
        // At x 37 * 64 - 40 = 2328 the player's box reaches into the spikes at 2368.
        player().setY(640);
        step(1);
        assertEquals(20, handler.getMap().width);
        assertEquals(Arrays.asList(1, 2), state.getEntities().stream().map(Entity::getId).toList());
        // Touching spikes loads map2: 20 tiles wide, holding only the player and spikes, with the
        // player at (128, 256).
        assertEquals(Arrays.asList(2 * 64, 4 * 64), Arrays.asList(player().x, player().y));

        Player first = player();
        stepToGround();
        player().setX(15 * 64 - 40);
        step(1);
        assertNotSame(first, player());
        assertEquals(20, handler.getMap().width);
        assertEquals(Arrays.asList(1, 2), state.getEntities().stream().map(Entity::getId).toList());
        assertEquals(Arrays.asList(2 * 64, 4 * 64), Arrays.asList(player().x, player().y));
        // Each load makes a new Player, and the collision group holds just the two new entities.
        assertEquals(2, state.getCollisionGroup().size());

        // Standing right over the spikes, no corner of either box lies inside the other.
        Player second = player();
        stepToGround();
        player().setX(15 * 64);
        step(1);
        assertNotSame(second, player());
    }

    @Test
    void mapDrawsItsTilesUnderTheEntities() {
        stepToGround();
        BufferedImage screen = new BufferedImage(Game.WIDTH, Game.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Camera camera = handler.getCamera();
        player().setX(0);
        state.render(screen.getGraphics());
        // World y 714 (floor row 11 plus 10 px), shifted to screen space by the camera.
        int floorY = 11 * 64 + 10 - camera.getyOffset();
        assertEquals(Assets.box.getRGB(0, 0), screen.getRGB(300 - camera.getxOffset(), floorY));
        // The player now stands over the left wall and is drawn on top of it.
        assertEquals(player().sprite.getRGB(0, 0), screen.getRGB(10 - camera.getxOffset(), 660 - camera.getyOffset()));
        // Open air at world (300, 300) stays at ARGB 0, fully transparent.
        assertEquals(0, screen.getRGB(300 - camera.getxOffset(), 300 - camera.getyOffset()));
    }

    @Test
    void tilesLeftOfAndAboveTheMapAreEmptyNotTheWall() {
        // Coordinates here are pixels. (10, 100) lies in wall column 0 and (100, 10) in the top
        // row. Negative positions, and (2570, 778) past the far corner, read as empty.
        assertTrue(Utils.getTile(10, 100).isSolid());
        assertFalse(Utils.getTile(-10, 100).isSolid());
        assertTrue(Utils.getTile(100, 10).isSolid());
        assertFalse(Utils.getTile(100, -10).isSolid());
        assertFalse(Utils.getTile(40 * 64 + 10, 12 * 64 + 10).isSolid());
    }
}
