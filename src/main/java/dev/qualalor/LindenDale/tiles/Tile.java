package dev.qualalor.LindenDale.tiles;

import dev.qualalor.LindenDale.Handler;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * A tile with a texture is solid. A map's empty cells are a tile with none.
 */
public class Tile
{

	private BufferedImage texture;
	private int id;

	public Tile(BufferedImage texture, int id)
	{
		this.texture = texture;
		this.id = id;
	}

	public boolean isSolid()
	{
		return texture != null;
	}

	public void render(Graphics g, int x, int y)
	{
		if (texture != null) g.drawImage(texture, x, y, Handler.TILEWIDTH, Handler.TILEWIDTH, null);
	}

}
