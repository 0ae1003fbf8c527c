/*
 * Builds a gravity-free projectile whose sprite and goingRight flag are fixed at construction from
 * the right argument. It joins the game state's collision group through EntityCollision. It is
 * removed from both the entity list and that group when it touches the entity with id 1, or when
 * Physics reports a wall hit on any side.
 */
package dev.qualalor.LindenDale.entities;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.components.Collidable;
import dev.qualalor.LindenDale.entities.components.EntityCollision;
import dev.qualalor.LindenDale.entities.components.Physics;
import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.physics.BlobShotControl;

import java.awt.Rectangle;

public class BlobShot extends Entity implements Collidable {
    private static final int ID = 4;
    private Physics physics;
    private Rectangle collisionBox;
    private boolean goingRight;

    public BlobShot(int x, int y, boolean right, Handler handler){
        super(x, y, ID, handler);
        if (right){
            super.addSprite(Assets.blobShotRight);
            goingRight = true;
        }else{
            super.addSprite(Assets.blobShotLeft);
            goingRight = false;
        }
        this.collisionBox = new Rectangle(0, 5, 64, 54);
        this.physics = new Physics(this);
        this.physics.overrideGravity(false);
        this.physics.overrideCollisionBox(this.collisionBox);
        this.physics.addPhysicsComponent(new BlobShotControl(this));
        super.addComponent(this.physics);
        // The EntityCollision constructor adds this shot to the collision group, so each removal
        // path must remove it from the group as well as from the entity list.
        super.addComponent(new EntityCollision(handler.getGameState(), this));
    }

    public boolean getDirection(){
        return goingRight;
    }

    public Rectangle getCollisionBox(){
        return collisionBox;
    }

    /**
     * Only id 1 removes the shot; with the ids used here that is the Player, while Spikes (2) and
     * other shots (4) are ignored.
     */
    public void actionsForCollisions(int collisionId){
        if (collisionId == 1){
            handler.getGameState().removeEntity(this);
            handler.getGameState().removeCollision(this);
        }
    }

    public int getX(){
        return x;
    }

    public int getY(){
        return y;
    }

    /**
     * Any solid tile the shot runs into, on any of the four sides, deletes it the same way.
     */
    public void collisionLeftTrigger(){
        this.handler.getGameState().removeEntity(this);
        this.handler.getGameState().removeCollision(this);
    }

    public void collisionRightTrigger(){
        this.handler.getGameState().removeEntity(this);
        this.handler.getGameState().removeCollision(this);
    }

    public void collisionUpTrigger(){
        this.handler.getGameState().removeEntity(this);
        this.handler.getGameState().removeCollision(this);
    }

    public void collisionDownTrigger(){
        this.handler.getGameState().removeEntity(this);
        this.handler.getGameState().removeCollision(this);
    }

}
