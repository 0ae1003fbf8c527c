/*
 * Reads an image from a classpath resource and rethrows read failures unchecked, so callers need
 * no throws clause.
 */
package dev.qualalor.LindenDale.gfx;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class ImageLoader
{

	public static BufferedImage loadImage(String path)
	{
		try
		{
			return ImageIO.read(ImageLoader.class.getResource(path));
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

}
