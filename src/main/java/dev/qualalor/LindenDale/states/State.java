/*
 * Base for game states: each one keeps the shared handler and supplies a per-tick update and a
 * drawing pass.
 */
package dev.qualalor.LindenDale.states;

import dev.qualalor.LindenDale.Handler;

import java.awt.Graphics;

public abstract class State
{

	protected Handler handler;

	public State(Handler handler)
	{
		this.handler = handler;
	}

	public abstract void update();

	public abstract void render(Graphics g);

}
