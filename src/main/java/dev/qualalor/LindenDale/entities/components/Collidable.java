/*
 * Contract that EntityCollision relies on: position, a box relative to it, an id, and a callback
 * that receives the other's id.
 */
package dev.qualalor.LindenDale.entities.components;

import java.awt.Rectangle;

public interface Collidable {
    public Rectangle getCollisionBox();
    public int getId();
    public void actionsForCollisions(int collisionId);
    public int getX();
    public int getY();


}
