/*
 * Base for per-axis velocity contributions; each method gets the current component and returns
 * this object's share.
 */
package dev.qualalor.LindenDale.physics;

public abstract class PhysicsComponent
{
	
	public abstract float contributeToXVel(float currentXVel);
	
	public abstract float contributeToYVel(float currentYVel);
	
}
