// Stand-in for AndEngine's Particle (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.entity.particle;

import org.andengine.entity.sprite.Sprite;

/** One live particle: its sprite, age, optional lifetime, velocity and acceleration (px/s, px/s^2). */
public class Particle {
	protected final Sprite mEntity;
	protected float mLifeTime;
	protected float mExpireTime = -1;
	protected boolean mExpired;
	protected float mVelocityX, mVelocityY, mAccelerationX, mAccelerationY;

	public Particle(final Sprite pEntity) {
		this.mEntity = pEntity;
	}

	public Sprite getEntity() {
		return this.mEntity;
	}

	public float getLifeTime() {
		return this.mLifeTime;
	}

	public void setExpireTime(final float pExpireTime) {
		this.mExpireTime = pExpireTime;
	}

	public boolean isExpired() {
		return this.mExpired;
	}

	public void setExpired(final boolean pExpired) {
		this.mExpired = pExpired;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	/** Ages the particle, moves it, and expires it once its lifetime is over. */
	protected void onUpdate(final float pSecondsElapsed) {
		this.mLifeTime += pSecondsElapsed;
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		if (this.mVelocityX != 0 || this.mVelocityY != 0) {
			this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
		}
		if (this.mExpireTime >= 0 && this.mLifeTime >= this.mExpireTime) {
			this.mExpired = true;
		}
	}
}
