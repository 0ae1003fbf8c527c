/*
 * Carries the screen size, key state, camera, current game state, map and player to the classes
 * given it. The constructor fills only the first four, and the rest stay null until their setters
 * run. Map's constructor adds entities through getGameState(), so the game state must be set
 * before any map is built. Loading a map sets the player.
 */
package dev.qualalor.LindenDale;

import dev.qualalor.LindenDale.entities.Player;
import dev.qualalor.LindenDale.gfx.Camera;
import dev.qualalor.LindenDale.input.KeyManager;
import dev.qualalor.LindenDale.maps.Map;
import dev.qualalor.LindenDale.states.GameState;

/**
 * Hands the shared game objects to the classes that need them.
 */
public class Handler
{

	/**
	 * Side of one square tile in pixels. Tile coordinates times this give world pixels, so tile
	 * column 37 starts at x 2368.
	 */
	public static final int TILEWIDTH = 64;

	private int screenWidth, screenHeight;
	private KeyManager keyManager;
	private Camera camera;
	private GameState gameState;
	private Map map;
	private Player player;

	public Handler(int screenWidth, int screenHeight, KeyManager keyManager, Camera camera)
	{
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.keyManager = keyManager;
		this.camera = camera;
	}

	public int getScreenWidth()
	{
		return screenWidth;
	}

	public int getScreenHeight()
	{
		return screenHeight;
	}

	public KeyManager getKeyManager()
	{
		return keyManager;
	}

	public Camera getCamera()
	{
		return camera;
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public void setGameState(GameState gameState)
	{
		this.gameState = gameState;
	}

	public Map getMap()
	{
		return map;
	}

	public void setMap(Map map)
	{
		this.map = map;
	}

	public Player getPlayer()
	{
		return player;
	}

	public void setPlayer(Player player)
	{
		this.player = player;
	}

}
