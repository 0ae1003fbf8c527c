/*
 * Drives a blob sideways: each call adds 1 when getDirection is true, or -1 when false, until the
 * speed reaches 4 that way; vertical contribution is always 0.
 */
package dev.qualalor.LindenDale.physics;

import dev.qualalor.LindenDale.entities.Blob;

public class BlobControl extends PhysicsComponent
{

	private Blob blob;
	private static final float maxSpeed = 4;
	public BlobControl(Blob blob)
	{
		this.blob = blob;
	}
	
	public float contributeToXVel(float currentXVel)
	{
		if(blob.getDirection() && currentXVel < maxSpeed) return 1;
		else if(!blob.getDirection() && currentXVel > -maxSpeed) return -1;
		else return 0;
	}
	
	public float contributeToYVel(float currentYVel)
	{
		return 0;
	}
	
}
