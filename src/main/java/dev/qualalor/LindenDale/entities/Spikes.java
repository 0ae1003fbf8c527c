/*
 * Builds a static hazard with no Physics: its only component is EntityCollision, which registers
 * it in the collision group and checks its box against the others on each update.
 */
package dev.qualalor.LindenDale.entities;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.components.Collidable;
import dev.qualalor.LindenDale.entities.components.EntityCollision;
import dev.qualalor.LindenDale.gfx.Assets;

import java.awt.Rectangle;

public class Spikes extends Entity implements Collidable {
    private static final int ID = 2;
    private Rectangle collisionBox;

    public Spikes(int x, int y, Handler handler){
        super(x, y, ID, handler);
        super.addSprite(Assets.spikes);
        // Only the lower half of a 64-pixel square collides: the box starts 32 pixels down and is
        // 32 tall.
        this.collisionBox = new Rectangle(0, 32, 64, 32);
        super.addComponent(new EntityCollision(handler.getGameState(), this));
    }

    public Rectangle getCollisionBox(){
        return collisionBox;
    }

    public int getId(){
        return ID;
    }

    public void actionsForCollisions(int collisionId){
        // Touching the entity with id 1 makes the game state switch to the map named map2.
        if (collisionId == 1){
            this.handler.getGameState().changeMap("map2");
        }
    }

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
