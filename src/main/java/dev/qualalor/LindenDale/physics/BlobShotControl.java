/*
 * Same scheme as the blob's control, but a shot keeps accelerating by 1 per call up to speed 10.
 */
package dev.qualalor.LindenDale.physics;

import dev.qualalor.LindenDale.entities.BlobShot;

public class BlobShotControl extends PhysicsComponent
{
	
	private BlobShot shot;
	private static final float maxSpeed = 10;
	
	public BlobShotControl(BlobShot shot)
	{
		this.shot = shot;
	}
	
	public float contributeToXVel(float currentXVel)
	{
		// Once speed is 10 or more in the facing direction, the result is 0.
		if(currentXVel < maxSpeed && shot.getDirection()) return 1;
		else if(currentXVel > -maxSpeed && !shot.getDirection()) return -1;
		
		return 0;
	}
	
	public float contributeToYVel(float currentYVel)
	{
		return 0;
	}
	
}
