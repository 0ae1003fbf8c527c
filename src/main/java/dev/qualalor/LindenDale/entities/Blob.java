/*
 * Builds a gravity-free enemy whose behaviour comes from two components, run in the order they are
 * added: a Physics with a BlobControl contribution and a custom box, then a BlobAI. The side
 * wall-collision triggers that Physics calls flip goingRight, and getDirection exposes it.
 */
package dev.qualalor.LindenDale.entities;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.components.BlobAI;
import dev.qualalor.LindenDale.entities.components.Physics;
import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.physics.BlobControl;

import java.awt.Rectangle;

public class Blob extends Entity  {
    private static final int ID = 3;
    private Physics physics;
    private Rectangle collisionBox;
    private BlobAI AI;
    private boolean goingRight;

    public Blob(int x, int y, Handler handler){
        super(x, y, ID, handler);
        super.addSprite(Assets.blobRight);
        goingRight = true;
        // The box sits 10 pixels below the entity origin and is 128 wide by 44 tall, relative to x
        // and y.
        this.collisionBox = new Rectangle(0, 10, 128, 44);
        this.physics = new Physics(this);
        this.physics.overrideGravity(false);
        this.physics.overrideCollisionBox(this.collisionBox);
        this.physics.addPhysicsComponent(new BlobControl(this));
        super.addComponent(this.physics);
        this.AI = new BlobAI(this, handler);
        super.addComponent(this.AI);
    }

    public boolean getDirection(){
        return goingRight;
    }

    /**
     * A wall hit on the left turns the blob to face right, and a hit on the right does the
     * opposite.
     */
    public void collisionLeftTrigger(){
        goingRight = true;
    }

    public void collisionRightTrigger(){
        goingRight = false;
    }
    public void collisionUpTrigger(){}
    public void collisionDownTrigger(){}

}
