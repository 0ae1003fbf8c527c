/*
 * Wraps one image and cuts rectangular regions out of it by pixel position and size.
 */
package dev.qualalor.LindenDale.gfx;

import java.awt.image.BufferedImage;

public class SpriteSheet
{

	private BufferedImage sheet;

	public SpriteSheet(BufferedImage sheet)
	{
		this.sheet = sheet;
	}

	public BufferedImage crop(int x, int y, int width, int height)
	{
		return sheet.getSubimage(x, y, width, height);
	}

}
