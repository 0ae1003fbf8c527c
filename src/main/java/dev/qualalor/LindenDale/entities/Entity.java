/*
 * Base for every game object: it holds a world position, an optional sprite and an ordered list of
 * components, and update runs each component once per call. Subclasses must supply the four
 * wall-collision triggers, which Physics calls after snapping the entity against a solid tile.
 */
package dev.qualalor.LindenDale.entities;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.components.Component;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public abstract class Entity {
    /**
     * Sprites are drawn at twice their image size, so a 32-pixel image covers 64 screen pixels.
     */
    public static final int SCALE = 2;

    public Handler handler;
    public int x;
    public int y;
    BufferedImage sprite;
    List<Component> components;
    private int id;

    public Entity(int x, int y, int id, Handler handler){
        this.handler = handler;
        this.x = x;
        this.y = y;
        components = new ArrayList<>();
        sprite = null;
        this.id = id;
    }

    
    public abstract void collisionLeftTrigger();
    public abstract void collisionRightTrigger();
    public abstract void collisionUpTrigger();
    public abstract void collisionDownTrigger();

    public void addComponent(Component c){
        components.add(c);
    }

    public void removeComponent(Component c){
        components.remove(c);
    }

    public void addSprite(BufferedImage sprite){
        this.sprite = sprite;
    }

    public int getId(){
        return id;
    }

    /**
     * Components run in insertion order, so one added earlier sees the entity before later ones
     * change it.
     */
    public void update(){
        for (Component c: components){
            c.execute();
        }
    }

    public void render(Graphics g) {
        if (sprite != null) {
            // Draws at world position minus camera offset; with x 500 and xOffset 300 the sprite
            // appears at screen x 200.
            g.drawImage(sprite, x - handler.getCamera().getxOffset(), y - handler.getCamera().getyOffset(), sprite.getWidth() * SCALE, sprite.getHeight() * SCALE, null);
        }
    }
}
