/*
 * Builds the player, which keeps gravity and passes the key manager, its Physics and its Animation
 * to a PlayerControl contribution. Each update runs the components in the order added: physics
 * movement first, then entity-collision checks at the new position, then camera tracking, and last
 * the animation frame, which replaces the sprite.
 */
package dev.qualalor.LindenDale.entities;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.components.Animation;
import dev.qualalor.LindenDale.entities.components.CameraTrack;
import dev.qualalor.LindenDale.entities.components.Collidable;
import dev.qualalor.LindenDale.entities.components.EntityCollision;
import dev.qualalor.LindenDale.entities.components.Physics;
import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.physics.PlayerControl;

import java.awt.Rectangle;

public class Player extends Entity implements Collidable{

    Physics physics;
    Animation animation;
    private Rectangle collisionBox;

    public void setX(int x){
        this.x = x;
    }

    public void setY(int y){
        this.y = y;
    }

    private static final int ID = 1;

    public Player(int x, int y, Handler handler){
        super(x, y, ID, handler);
        super.addSprite(Assets.player);
        this.collisionBox = new Rectangle(20, 3, 30, 61);
        this.animation = new Animation(this);
        this.animation.setAnimation(Assets.playerRestingRight);
        this.physics = new Physics(this);
        // The control gets the same Animation instance that is added as a component below, so both
        // work on one frame state.
        this.physics.addPhysicsComponent(new PlayerControl(handler.getKeyManager(), this.physics, this.animation));
        this.physics.overrideCollisionBox(this.collisionBox);
        // Physics is added before EntityCollision and CameraTrack so they see this update's
        // position.
        super.addComponent(this.physics);
        super.addComponent(new EntityCollision(handler.getGameState(), this));
        super.addComponent(new CameraTrack(this));
        super.addComponent(this.animation);
    }

    public Rectangle getCollisionBox(){
        return this.collisionBox;
    }

    /**
     * Returns the constant 1, the id that BlobShot and Spikes check for in their collision
     * actions.
     */
    public int getId(){
        return ID;
    }

    public void actionsForCollisions(int collisionId){}

    public int getX(){
        return x;
    }

    public int getY(){
        return y;
    }

    public void collisionLeftTrigger(){}
    public void collisionRightTrigger(){}
    public void collisionUpTrigger(){}
    public void collisionDownTrigger(){}
}
