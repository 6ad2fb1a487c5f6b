/*
 * Plane geometry on libGDX vectors: point distance, setting a vector in place from polar form, and
 * the direction angle from one point to another.
 */
package com.QualaLor.BallWorlds.g;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class GeometryUtil {
	
	public static Float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
	
	public static Float distance(Vector2 v1, Vector2 v2) {
		return distance(v1.x, v1.y, v2.x, v2.y);
	}
	
	public static void setPolar(float r, float a, Vector2 v) {
		v.x = (float)(r * Math.cos(a));
		v.y = (float)(r * Math.sin(a));
	}
	
	public static Float angle(Vector2 v1, Vector2 v2) {
		float a = (float) Math.atan2(v2.y - v1.y, v2.x - v1.x);
		// atan2 returns (-π, π], and adding 2π maps this to [0, 2π). For example, (0,0) to (0,-1)
		// gives -π/2, which becomes 3π/2.
		if (a < 0f) a = a + MathUtils.PI2;
		return a;
	}
	
}
