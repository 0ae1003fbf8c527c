/*
 * Cuts one sprite sheet into 32-pixel cells and stores them as static images and animation frame
 * arrays. Every field stays null until init runs; rightward frames sit in the top row (y 0) and
 * leftward ones in the second row (y 32).
 */
package dev.qualalor.LindenDale.gfx;

import java.awt.image.BufferedImage;

public class Assets 
{
	
	private static final int width = 32, height = 32;
	public static BufferedImage grass, box, player, spikes, blobRight, blobLeft, blobShotRight, blobShotLeft;
	
	public static BufferedImage[] walkRight, walkLeft, playerRestingLeft, playerRestingRight;
	
	public static void init()
	{
		SpriteSheet testSheet = new SpriteSheet(ImageLoader.loadImage("/textures/AlphaSpriteSheet.png"));
		
		walkRight = new BufferedImage[4];
		// Walk frame n sits in column n+2, so the first frame starts at x 64 and the last at x
		// 160.
		walkRight[0] = testSheet.crop(width * 2, 0, width, height);
		walkRight[1] = testSheet.crop(width * 3, 0, width, height);
		walkRight[2] = testSheet.crop(width * 4, 0, width, height);
		walkRight[3] = testSheet.crop(width * 5, 0, width, height);
		
		walkLeft = new BufferedImage[4];
		walkLeft[0] = testSheet.crop(width * 2, height, width, height);
		walkLeft[1] = testSheet.crop(width * 3, height, width, height);
		walkLeft[2] = testSheet.crop(width * 4, height, width, height);
		walkLeft[3] = testSheet.crop(width * 5, height, width, height);
		
		playerRestingLeft = new BufferedImage[1];
		// Reuses the second left walk frame (column 3), while the right resting image reuses the
		// first right walk frame.
		playerRestingLeft[0] = testSheet.crop(width * 3, height, width, height);
		
		playerRestingRight = new BufferedImage[1];
		playerRestingRight[0] = testSheet.crop(width * 2, 0, width, height);
		
		grass = testSheet.crop(0, 0, width, height);
		box = testSheet.crop(width, 0, width, height);
		player = testSheet.crop(width * 2, 0, width, height);
		spikes = testSheet.crop(0, height, width, height);
		// Blob images are two cells wide, 64 by 32 pixels over columns 6 and 7, so the shot images
		// start at column 8.
		blobRight = testSheet.crop(width * 6, 0, width * 2, height);
		blobLeft = testSheet.crop(width * 6, height, width * 2, height);
		blobShotRight = testSheet.crop(width * 8, 0, width, height);
		blobShotLeft = testSheet.crop(width * 8, height, width, height);
	}
	
}
