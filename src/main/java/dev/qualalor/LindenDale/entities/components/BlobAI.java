/*
 * Drives a Blob on each update: while the player is within 600 pixels it counts ticks toward a
 * shot, and it always turns the blob's sprite toward the player.
 */
package dev.qualalor.LindenDale.entities.components;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.Blob;
import dev.qualalor.LindenDale.entities.BlobShot;
import dev.qualalor.LindenDale.entities.Player;
import dev.qualalor.LindenDale.gfx.Assets;

public class BlobAI extends Component{
    private Blob blob;
    private Player player;
    private Handler handler;
    private static final int fireRate = 100;
    private int tick;

    private boolean playerIsToTheRight(){
        // The player counts as to the right only when its x is more than 32 pixels past the blob's
        // x.
        if (player.x > this.blob.x + 32){
            return true;
        }else{
            return false;
        }
    }

    public BlobAI(Blob blob, Handler handler){
        this.blob = blob;
        // The player is looked up only once, here, so the handler must already hold it when the
        // blob is built.
        this.player = handler.getPlayer();
        this.handler = handler;
        this.tick = 0;
    }

    private void fire(){
        this.tick++;
        
        // A shot fires when tick exceeds 100, so once every 101 in-range updates; the count
        // pauses, and does not reset, while the player is out of range.
        if (this.tick > fireRate){
            this.tick = 0;
            if (playerIsToTheRight()){
                handler.getGameState().addEntity(new BlobShot(blob.x, blob.y, true, handler));
            }else{
                handler.getGameState().addEntity(new BlobShot(blob.x, blob.y, false, handler));
            }
        }
    }

    @Override
    public void execute(){
        // This is a straight-line distance between the entity origins, not between box centres.
        float distance = (float)Math.sqrt((this.player.x - this.blob.x) * (this.player.x - this.blob.x) + (this.player.y - this.blob.y) * (this.player.y - this.blob.y));

        if (distance < 600){
            fire();
        }

        if (playerIsToTheRight()){
            this.blob.addSprite(Assets.blobRight);
        }else{
            this.blob.addSprite(Assets.blobLeft);
        }
    }

}
