package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;

/**
 * Фабрика модели представления
 * @see GameObject#view
 */
public interface ObjectViewFactory {
	/**
	 * May return null; the object then has no view.
	 */
	public CallbackBurstEffect createView();
}
