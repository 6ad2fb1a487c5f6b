package com.QualaLor.BallWorlds.background;

import java.util.Random;

import org.andengine.entity.Entity;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;

/**
 * Root entity for a world backdrop. Subclasses attach children in draw order, so later children
 * appear on top.
 */
public class BaseBackground extends Entity
{
	protected Bounds camera;
	protected Random random;

	public BaseBackground()
	{
		camera = new Bounds();
		camera.set(ScreenConfig.getViewport());
		random = new Random();
	}

	/**
	 * Starts the item and warms it up by the default of 10.
	 */
	protected void setupItem(BackgroundItem it)
	{
		setupItem(it,10);
	}

	protected void setupItem(BackgroundItem it, float t)
	{
		// The item's constructor has set its fields, so its emitter and system can be built now.
		it.build();
		// start() runs before warmUp(), so the effect is running when it is advanced.
		it.start();
		it.warmUp(t);
	}


	/**
	 * Converts a fraction of the camera width to units, e.g. 0.5 on an 800-wide camera gives 400.
	 */
	protected float widthOf(float x)
	{
		return camera.getWidth() * x;
	}

	protected float heightOf(float x)
	{
		return camera.getHeight() * x;
	}
}
