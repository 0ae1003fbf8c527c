package dev.qualalor.LindenDale.maps;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.Blob;
import dev.qualalor.LindenDale.entities.Entity;
import dev.qualalor.LindenDale.entities.Player;
import dev.qualalor.LindenDale.entities.Spikes;
import dev.qualalor.LindenDale.tiles.BoxTile;
import dev.qualalor.LindenDale.tiles.Tile;
import dev.qualalor.LindenDale.utils.Utils;

import java.awt.Graphics;

/**
 * The file /maps/NAME.txt holds the width and height in tiles, the tile ids row by row (0 empty,
 * 1 box), then "id tileX tileY" for each entity (1 Player, 2 Spikes, 3 Blob), the Player first.
 */
public class Map
{

	public int width, height;

	private Handler handler;
	private Tile empty = new Tile(null, 0);
	private Tile[] tileTypes = { empty, new BoxTile(1) };
	private Tile[][] tiles;

	public Map(String name, Handler handler)
	{
		this.handler = handler;
		String[] tokens = Utils.loadFileAsString("/maps/" + name + ".txt").trim().split("\\s+");
		width = Utils.parseInt(tokens[0]);
		height = Utils.parseInt(tokens[1]);

		tiles = new Tile[width][height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				tiles[x][y] = tileTypes[Utils.parseInt(tokens[2 + y * width + x])];

		for (int i = 2 + width * height; i + 2 < tokens.length; i += 3)
			handler.getGameState().addEntity(createEntity(Utils.parseInt(tokens[i]), Utils.parseInt(tokens[i + 1]) * Handler.TILEWIDTH, Utils.parseInt(tokens[i + 2]) * Handler.TILEWIDTH));
	}

	private Entity createEntity(int id, int x, int y)
	{
		if (id == 1)
		{
			// Blobs read the player from the handler when they are built.
			handler.setPlayer(new Player(x, y, handler));
			return handler.getPlayer();
		}
		if (id == 2) return new Spikes(x, y, handler);
		return new Blob(x, y, handler);
	}

	/**
	 * Cells outside the map are empty.
	 */
	public Tile getTile(int x, int y)
	{
		if (x < 0 || y < 0 || x >= width || y >= height) return empty;
		return tiles[x][y];
	}

	public void render(Graphics g)
	{
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				tiles[x][y].render(g, x * Handler.TILEWIDTH - handler.getCamera().getxOffset(), y * Handler.TILEWIDTH - handler.getCamera().getyOffset());
	}

}
