/*
 * Moves the camera so the tracked entity stays inside a margin of the screen, then clamps the
 * offset to the map's pixel size. The horizontal and vertical axes are handled independently.
 */
package dev.qualalor.LindenDale.entities.components;

import dev.qualalor.LindenDale.entities.Entity;
import dev.qualalor.LindenDale.gfx.Camera;

public class CameraTrack extends Component{
    private Entity entity;
    private int xBuffer;
    private int yBuffer;

    public CameraTrack(Entity entity){
        this.entity = entity;
        // Margins are in screen pixels: the entity is kept at least 700 from the left and right
        // edges and 300 from the top and bottom.
        xBuffer = 700;
        yBuffer = 300;
    }

    @Override
    public void execute(){
        Camera camera = entity.handler.getCamera();
        int screenX = entity.x - camera.getxOffset();
        int screenY = entity.y - camera.getyOffset();


        // The shift equals the overshoot: with screenX 650, move receives -50, which puts the
        // entity back at the 700 margin.
        if (screenX < xBuffer) {
            entity.handler.getCamera().move(-xBuffer + screenX, 0);
        }else if (screenX > entity.handler.getScreenWidth() - xBuffer){
            entity.handler.getCamera().move(-(entity.handler.getScreenWidth() - xBuffer) + screenX, 0);
        }

        if (screenY < yBuffer) {
            entity.handler.getCamera().move(0, -yBuffer + screenY);
        }else if (screenY > entity.handler.getScreenHeight() - yBuffer){
            entity.handler.getCamera().move(0, -(entity.handler.getScreenHeight() - yBuffer) + screenY);
        }


        // Clamps the offset between 0 and the map width times TILEWIDTH minus the screen width, so
        // the view never shows past the map edge; height also uses TILEWIDTH.
        if (camera.getxOffset() < 0){
            camera.setxOffset(0);
        }else if (camera.getxOffset() > entity.handler.getMap().width * entity.handler.TILEWIDTH - entity.handler.getScreenWidth()){
            camera.setxOffset(entity.handler.getMap().width * entity.handler.TILEWIDTH - entity.handler.getScreenWidth());
        }
        if (camera.getyOffset() < 0){
            camera.setyOffset(0);
        }else if (camera.getyOffset() > entity.handler.getMap().height * entity.handler.TILEWIDTH - entity.handler.getScreenHeight()){
            camera.setyOffset(entity.handler.getMap().height * entity.handler.TILEWIDTH - entity.handler.getScreenHeight());
        }

        // A map narrower than the screen overrides the clamp with a negative offset that centres
        // it; a 1000-pixel map on a 1280-pixel screen gives xOffset -140.
        if (entity.handler.getMap().width * entity.handler.TILEWIDTH < entity.handler.getScreenWidth()){
            camera.setxOffset(-(entity.handler.getScreenWidth() - (entity.handler.getMap().width * entity.handler.TILEWIDTH))/2);
        }
        if (entity.handler.getMap().height * entity.handler.TILEWIDTH < entity.handler.getScreenHeight()){
            camera.setyOffset(-(entity.handler.getScreenHeight() - (entity.handler.getMap().height * entity.handler.TILEWIDTH))/2);
        }

    }
}
