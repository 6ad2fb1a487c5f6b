/*
 * Mutable axis-aligned rectangle stored as four edges, with size and centre worked out on demand;
 * inset assumes top lies above bottom, so it moves both pairs of edges toward the centre.
 */
package com.QualaLor.BallWorlds.resources;

/**
 * Границы
 */
public class Bounds {
	public float left,top,right,bottom;
	
	public Bounds() {
	}
	
	public Bounds(Bounds other) {
		left=other.left;
		top=other.top;
		right=other.right;
		bottom=other.bottom;
	}
	
	public final float getWidth(){
		return Math.abs(right-left);
	}
	
	public final float getHalfWidth(){
		return getWidth()*0.5f;
	}

	public final float getHalfHeight(){
		return getHeight()*0.5f;
	}
	
	public final float getHeight(){
		return Math.abs(top-bottom);
	}
	
	public final float getCenterX(){
		return (left+right)*0.5f;
	}
	
	public final float getCenterY(){
		return (top+bottom)*0.5f;
	}

	/**
	 * Moves each edge inward, so left 0 and right 10 with inset(2,0) become 2 and 8, width 6.
	 * Insetting past the centre makes left exceed right, and getWidth's abs then reports a
	 * positive width again.
	 */
	public void inset(float x,float y){
		left+=x;
		right-=x;
		bottom+=y;
		top-=y;
	}
	
	public void set(float left, float top, float right, float bottom) {
		this.left=left;
		this.top=top;
		this.right=right;
		this.bottom=bottom;
	}
	
	public void set(Bounds other) {
		this.left=other.left;
		this.top=other.top;
		this.right=other.right;
		this.bottom=other.bottom;
	}
}
