/*
 * Gives a Collidable overlap checks against every other member of the game state's shared
 * collision group. Construction registers the collidable in that group. Each execute builds
 * world-space boxes from position plus relative box, then calls the owner's actionsForCollisions
 * once for each overlapping member, passing that member's id. Only the owner is told here; the
 * other side reacts during its own execute.
 */
package dev.qualalor.LindenDale.entities.components;

import dev.qualalor.LindenDale.states.GameState;

import java.awt.Rectangle;
import java.util.List;

public class EntityCollision extends Component{
    private GameState gameState;
    private Collidable collidable;
    private Rectangle collisionBox;

    public EntityCollision(GameState gameState, Collidable collidable){
        this.gameState = gameState;
        this.collidable = collidable;
        // This field holds the relative box only until the first execute replaces it.
        this.collisionBox = collidable.getCollisionBox();
        this.gameState.addCollision(collidable);
    }

    private boolean pointInsideRect(int x, int y, Rectangle rectangle){
        // Strict comparisons mean a point lying exactly on an edge is not inside.
        if ((x > rectangle.x && x < rectangle.x + rectangle.width) && (y > rectangle.y && y < rectangle.y + rectangle.height)){
            return true;
        }

        return false;
    }

    /**
     * This returns true when any corner of either box lies strictly inside the other box, or when
     * the boxes overlap with no corner inside, as coincident or crossing boxes do.
     */
    private boolean intersecting(Rectangle box1, Rectangle box2){
        if (pointInsideRect(box1.x, box1.y, box2))
            return true;
        if (pointInsideRect(box1.x + box1.width, box1.y, box2))
            return true;
        if (pointInsideRect(box1.x, box1.y + box1.height, box2))
            return true;
        if (pointInsideRect(box1.x + box1.width, box1.y + box1.height, box2))
            return true;
        if (pointInsideRect(box2.x, box2.y, box1))
            return true;
        if (pointInsideRect(box2.x + box2.width, box2.y, box1))
            return true;
        if (pointInsideRect(box2.x, box2.y + box2.height, box1))
            return true;
        if (pointInsideRect(box2.x + box2.width, box2.y + box2.height, box1))
            return true;
        
        return box1.intersects(box2);
    }

    public void execute(){
        List<Collidable> collisionGroup = gameState.getCollisionGroup();
        // With a box offset of (20, 3) and the entity at (100, 200), the world box starts at (120,
        // 203).
        collisionBox = new Rectangle(collidable.getX()+collidable.getCollisionBox().x, collidable.getY()+collidable.getCollisionBox().y, collidable.getCollisionBox().width, collidable.getCollisionBox().height);
        
        for (Collidable other: collisionGroup){
            if (other != collidable){  //avoid self collision
                Rectangle otherCollisionBox = new Rectangle(other.getX()+other.getCollisionBox().x, other.getY()+other.getCollisionBox().y, other.getCollisionBox().width, other.getCollisionBox().height);
                // Boxes that only touch along an edge do not count, since both the corner tests
                // and intersects need positive overlap.
                if (intersecting(collisionBox, otherCollisionBox)){
                    collidable.actionsForCollisions(other.getId());
                }
            } 
        }
        

    }
}
