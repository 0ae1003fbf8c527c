package dev.qualalor.LindenDale.input;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Holds which game keys are down: Left and Right arrows, and Space to jump.
 */
public class KeyManager extends KeyAdapter
{

	public boolean left, right, jump;

	public void keyPressed(KeyEvent e)
	{
		setKey(e.getKeyCode(), true);
	}

	public void keyReleased(KeyEvent e)
	{
		setKey(e.getKeyCode(), false);
	}

	private void setKey(int keyCode, boolean down)
	{
		if (keyCode == KeyEvent.VK_LEFT) left = down;
		else if (keyCode == KeyEvent.VK_RIGHT) right = down;
		else if (keyCode == KeyEvent.VK_SPACE) jump = down;
	}

}
