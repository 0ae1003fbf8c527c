/*
 * Turns keyboard state into the player's velocity contributions and picks the walking or resting
 * animation to match. contributeToXVel also records which way the player faces. contributeToYVel
 * runs a small jump state machine with canJump and jumpLength, both driven by the ground flag in
 * the shared Physics object.
 */
package dev.qualalor.LindenDale.physics;

import dev.qualalor.LindenDale.entities.components.Animation;
import dev.qualalor.LindenDale.entities.components.Physics;
import dev.qualalor.LindenDale.gfx.Assets;
import dev.qualalor.LindenDale.input.KeyManager;

public class PlayerControl extends PhysicsComponent
{

	private KeyManager manager;
	private Physics physics;
	private Animation animation;
	private float xVel;
	private float speed, jumpLength;
	private boolean canJump, goingRight;

	public PlayerControl(KeyManager manager, Physics physics, Animation animation)
	{
		this.manager = manager;
		this.physics = physics;
		this.animation = animation;
		xVel = 0;
		speed = 5;
		jumpLength = 5;
		canJump = false;
		goingRight = true;
	}

	public float contributeToXVel(float currentXVel)
	{

		// Holding both keys counts as facing right, since right is tested first.
		if (manager.right) goingRight = true;
		else if (manager.left) goingRight = false;

		if (goingRight)
		{
			// The animation follows currentXVel as passed in, not the contribution this call
			// computes below.
			if (physics.getIsOnGround() && currentXVel != 0) animation.setAnimation(Assets.walkRight);
			else animation.setAnimation(Assets.playerRestingRight);
		} else
		{
			if (physics.getIsOnGround() && currentXVel != 0) animation.setAnimation(Assets.walkLeft);
			else animation.setAnimation(Assets.playerRestingLeft);
		}

		xVel = 0;
		// On the ground the result is a fixed ±5, or 0 when both keys cancel; in the air it nudges
		// by 1, only while the current speed that way is under 5.
		if (physics.getIsOnGround())
		{
			if (manager.left) xVel -= speed;
			if (manager.right) xVel += speed;
		} else
		{
			if (manager.left && currentXVel > -speed) xVel -= 1;
			if (manager.right && currentXVel < speed) xVel += 1;
		}

		return xVel;
	}

	public float contributeToYVel(float currentYVel)
	{
		// The jump is re-armed only after the key is released on the ground, so holding it on
		// landing does not jump again.
		if (!manager.jump && physics.getIsOnGround())
		{
			canJump = true;
			jumpLength = 8;
		}
		if (manager.jump && physics.getIsOnGround() && canJump)
		{
			physics.setIsOnGround(false);
			canJump = false;
			return -12;
		} else if (manager.jump && !physics.getIsOnGround() && jumpLength > 0)
		{
			jumpLength--;
			if (jumpLength < 5) return -2;
		}

		// Releasing the key mid-air ends the boost for the rest of that jump.
		if (!manager.jump && !physics.getIsOnGround()) jumpLength = 0;

		return 0;
	}

}
