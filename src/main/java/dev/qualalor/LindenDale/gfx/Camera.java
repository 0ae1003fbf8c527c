package dev.qualalor.LindenDale.gfx;

/**
 * The offsets are subtracted from world positions to give screen positions.
 */
public class Camera
{

	private int xOffset, yOffset;

	public void move(int xAmount, int yAmount)
	{
		xOffset += xAmount;
		yOffset += yAmount;
	}

	public int getxOffset()
	{
		return xOffset;
	}

	public void setxOffset(int xOffset)
	{
		this.xOffset = xOffset;
	}

	public int getyOffset()
	{
		return yOffset;
	}

	public void setyOffset(int yOffset)
	{
		this.yOffset = yOffset;
	}

}
