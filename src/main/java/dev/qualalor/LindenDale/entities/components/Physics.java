/*
 * Moves an entity by integrating velocity: it sums gravity, ground friction and each
 * PhysicsComponent's contribution, adds that to the stored velocities, resolves solid tiles, then
 * applies the velocity to the position. On a tile hit it zeroes that velocity, snaps the box flush
 * to the tile boundary and calls the matching Entity trigger. Vertical resolution runs first, and
 * the horizontal probes use the already-snapped y.
 */
package dev.qualalor.LindenDale.entities.components;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.Entity;
import dev.qualalor.LindenDale.physics.PhysicsComponent;
import dev.qualalor.LindenDale.utils.Utils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class Physics extends Component{
    /**
     * Contributors are asked in insertion order, and each sees the velocity from before this
     * update.
     */
    private List<PhysicsComponent> physicsComponents = new ArrayList<PhysicsComponent>();
    private Entity entity;
    private float XVel;
    private float YVel;
    private boolean hasGravity;
    private boolean isOnGround;
    private float terminalVel;
    private Rectangle collisionBox;
    private Handler handler;

    public Physics(Entity entity){
        this.entity = entity;
        this.handler = entity.handler;
        this.XVel = 0f;
        this.YVel = 0f;
        this.hasGravity = true;
        this.terminalVel = 15f;
        this.isOnGround = false;
        this.collisionBox = new Rectangle(0, 0, 64, 64);
        
    }

    public void addPhysicsComponent(PhysicsComponent c){
        physicsComponents.add(c);
    }

    /**
     * Returns an increment capped so that YVel lands exactly on 15: at 14.5 it returns 0.5, and at
     * 15 or above it returns 0.
     */
    private float gravity(){
        float accleration = 1f;
        if (YVel < terminalVel){
            if (YVel + accleration > terminalVel){
                return terminalVel - YVel;
            }
            return accleration;
        }else{
            return 0f;
        }
    }

    /**
     * The negated velocity cancels all horizontal speed in one grounded update, before the
     * components add theirs.
     */
    private float friction(){
        return -XVel;
    }

    private void worldCollision() {
            int currentX = entity.x;
            int currentY = entity.y;
            int newX = (int) (entity.x + XVel);
            int newY = (int) (entity.y + YVel);

            
 
            if (YVel > 0){
                // Probes both bottom corners, inset 2 pixels so that a tile merely beside the box
                // does not count as floor.
                if (Utils.getTile(currentX+collisionBox.x+2, newY+collisionBox.y + collisionBox.height).isSolid() || Utils.getTile(currentX+collisionBox.x+collisionBox.width-2, newY+collisionBox.y + collisionBox.height).isSolid()){
                    YVel = 0;
                    isOnGround = true;
                    int bottomOfBox = (newY + collisionBox.y + collisionBox.height);
                    // Rounds down to a tile boundary: with a tile width of 64 and a bottom of 130,
                    // the box is placed to end at 128.
                    int topOfTile = bottomOfBox - (bottomOfBox % handler.TILEWIDTH);
                    entity.y = (topOfTile - collisionBox.height - collisionBox.y);
                    currentY = entity.y;
                    entity.collisionDownTrigger();

                }
            }else if (YVel < 0){
                if (Utils.getTile(currentX+collisionBox.x+2, newY+collisionBox.y).isSolid() || (Utils.getTile(currentX+collisionBox.x+collisionBox.width-2, newY+collisionBox.y).isSolid())){
                    YVel = 0;
                    int topOfBox = (newY + collisionBox.y);
                    // Rounds up to the next boundary: a top of 100 with width 64 gives 128, and a
                    // top already on a boundary moves a whole tile down.
                    int bottomOfTile =  topOfBox + (handler.TILEWIDTH - (topOfBox % handler.TILEWIDTH));
                    entity.y = (bottomOfTile - collisionBox.y);
                    currentY = entity.y;
                    entity.collisionUpTrigger();
                    
                }
            }

            if (XVel < 0){
                if ((Utils.getTile(newX+collisionBox.x, currentY+collisionBox.y+2).isSolid() || Utils.getTile(newX+collisionBox.x, currentY+collisionBox.y + collisionBox.height-2).isSolid())){
                    XVel = 0;
                    int leftOfBox = (newX + collisionBox.x);
                    // Rounds up the same way, putting the box's left edge on the tile's right
                    // side.
                    int rightOfTile = leftOfBox + (handler.TILEWIDTH - (leftOfBox % handler.TILEWIDTH));
                    entity.x = (rightOfTile - collisionBox.x);
                    currentX = entity.x;
                    entity.collisionLeftTrigger();

                }
            }else if (XVel > 0){
                if (Utils.getTile(newX+collisionBox.x + collisionBox.width, currentY+collisionBox.y + 2).isSolid() || (Utils.getTile(newX+collisionBox.x + collisionBox.width, currentY+collisionBox.y + collisionBox.height-2).isSolid())){
                    XVel = 0;
                    int rightOfBox = (newX + collisionBox.x + collisionBox.width);
                    // Rounds down, putting the box's right edge on the tile's left boundary.
                    int leftOfTile = rightOfBox - (rightOfBox % handler.TILEWIDTH);
                    entity.x = (leftOfTile - collisionBox.width - collisionBox.x);
                    currentX = entity.x;
                    entity.collisionRightTrigger();
                }
            }

            // isOnGround clears when neither bottom corner (not inset here) rests on a solid tile,
            // so gravity resumes on the next update.
            if (!Utils.getTile(currentX+collisionBox.x, currentY + collisionBox.y + collisionBox.height).isSolid() && !Utils.getTile(currentX+collisionBox.x+collisionBox.width,currentY + collisionBox.y + collisionBox.height).isSolid()){
                isOnGround = false;
            }

    }

    public void overrideGravity(boolean value){
        hasGravity = value;
    }

    public void overrideCollisionBox(Rectangle newBox){
        this.collisionBox = newBox;
    }

    public void setIsOnGround(boolean value){
        this.isOnGround = value;
    }

    public boolean getIsOnGround(){
        return isOnGround;
    }

    public void execute(){
        float tempXVel = 0f;
        float tempYVel = 0f;

        // Gravity applies only while airborne and friction only while grounded, so the two never
        // add in the same update.
        if (hasGravity && !isOnGround){
            tempYVel += gravity();
        }
        if (isOnGround){
            tempXVel += friction();
        }

        for (PhysicsComponent c: physicsComponents){
            tempXVel += c.contributeToXVel(XVel);
            tempYVel += c.contributeToYVel(YVel);
        }

        XVel += tempXVel;
        YVel += tempYVel;

        // Collision runs before the move, so a blocked axis has its velocity zeroed and stays at
        // the snapped position below.
        worldCollision();

        // The int cast drops fractional movement from the position, while the velocity keeps its
        // fraction.
        entity.x = (int) (entity.x + XVel);
        entity.y = (int) (entity.y + YVel);

        


    }

    
}
