/*
 * Builds a fixed-size window holding one canvas, then wires the key listener, the shared handler
 * and the game state. It then runs update followed by a triple-buffered render forever, aiming for
 * 60 updates a second. Closing the window exits the process.
 */
package dev.qualalor.LindenDale;

import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.gfx.Camera;
import dev.qualalor.LindenDale.input.KeyManager;
import dev.qualalor.LindenDale.states.GameState;
import dev.qualalor.LindenDale.utils.Utils;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;

/**
 * The start: one window with a Canvas, and a loop of 60 updates a second.
 */
public class Game
{

	// CameraTrack keeps the player 700 px from each side and 300 px from the top and bottom.
	public static final int WIDTH = 1600, HEIGHT = 900;
	/**
	 * Integer division gives 16,666,666 ns, the step added to each update's deadline.
	 */
	private static final long NANOS_PER_UPDATE = 1000000000L / 60;

	public static void main(String[] args) throws InterruptedException
	{
		Frame frame = new Frame("LindenDale");
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		// Keys are listened for on the frame, so the canvas must not take focus away from it.
		canvas.setFocusable(false);
		frame.add(canvas);
		frame.setResizable(false);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		frame.setVisible(true);
		// A buffer strategy can only be created once the canvas is displayable, so this has to
		// come after setVisible.
		canvas.createBufferStrategy(3);

		Assets.init();
		KeyManager keyManager = new KeyManager();
		frame.addKeyListener(keyManager);
		Handler handler = new Handler(WIDTH, HEIGHT, keyManager, new Camera());
		Utils.setHandler(handler);
		GameState gameState = new GameState(handler);

		long nextUpdate = System.nanoTime();
		while (true)
		{
			gameState.update();

			BufferStrategy bs = canvas.getBufferStrategy();
			Graphics g = bs.getDrawGraphics();
			g.clearRect(0, 0, WIDTH, HEIGHT);
			gameState.render(g);
			g.dispose();
			bs.show();

			nextUpdate += NANOS_PER_UPDATE;
			// The deadline advances by a fixed step however late this frame was. A slow frame then
			// sleeps 0 ms, and the next frames run back to back until the schedule catches up.
			Thread.sleep(Math.max(0, (nextUpdate - System.nanoTime()) / 1000000));
		}
	}

}
