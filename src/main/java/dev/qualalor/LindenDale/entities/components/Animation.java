/*
 * Cycles an entity's sprite through an image array, advancing one frame every six execute calls
 * and wrapping to the first. setAnimation must be called before the first execute.
 */
package dev.qualalor.LindenDale.entities.components;

import dev.qualalor.LindenDale.entities.Entity;

import java.awt.image.BufferedImage;

public class Animation extends Component{
    BufferedImage[] currentAnimation;
    private int frame = 0;
    private Entity entity;
    private int updatesPerFrame;
    private int currentUpdate;

    public Animation(Entity e){
        this.entity = e;
        this.updatesPerFrame = 6;
        this.currentUpdate = 0;
    }

    public void setAnimation(BufferedImage[] animation){
        this.currentAnimation = animation;

        // The frame index carries over when the array is switched and resets to zero only if it
        // falls outside the new array.
        if (frame >= currentAnimation.length){
            frame = 0;
        }
    }

    private void update(){
        currentUpdate++;

        if (currentUpdate >= updatesPerFrame){
            frame++;
            currentUpdate = 0;
            if (frame >= currentAnimation.length){
                frame = 0;
            }
        }

    }

    /**
     * Sets the sprite before advancing, so the first call shows frame 0.
     */
    public void execute(){
        entity.addSprite(currentAnimation[frame]);
        update();
    }
}
