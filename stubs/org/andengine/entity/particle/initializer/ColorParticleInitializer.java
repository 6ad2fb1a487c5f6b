// Stand-in for AndEngine's ColorParticleInitializer: plain Java.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ColorParticleInitializer implements IParticleInitializer {
	protected final float mRed, mGreen, mBlue;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.getEntity().setColor(this.mRed, this.mGreen, this.mBlue);
	}
}
