/*
 * Tile drawn with Assets.box as it is at construction, so building it before Assets.init passes
 * null.
 */
package dev.qualalor.LindenDale.tiles;

import dev.qualalor.LindenDale.gfx.Assets;

public class BoxTile extends Tile
{
	
	public BoxTile(int id)
	{
		super(Assets.box, id);
	}
	
}
