package com.QualaLor.BallWorlds.particle;

import com.QualaLor.BallWorlds.resources.Bounds;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.shape.Shape;

/**
 * Expires particles that leave the bounds. Untagged, a particle expires as soon as it is outside.
 * Tagged, entity tag 0 means "not yet inside" and 1 means "has been inside", and only a tag-1
 * particle expires, so particles that start outside can travel in first.
 */
public class ParticleBoundsModifier implements IParticleModifier
{

	private Bounds bounds;
	private boolean tagged;

	public ParticleBoundsModifier(Bounds bounds, boolean tagged) {
		this.bounds = bounds;
		this.tagged = tagged;
	}

	public void onInitializeParticle(Particle pParticle) {
	}

	public void onUpdateParticle(Particle pParticle) {

		// Reset any tag other than 0 (not yet inside) or 1 (has been inside).
		if (tagged && pParticle.getEntity().getTag() != 0 && pParticle.getEntity().getTag() != 1)
			pParticle.getEntity().setTag(0);

		boolean outBoundsY = false;
		boolean outBoundsX = false;
		float halfHeight = pParticle.getEntity().getHeight() * 0.5f;

		// Check the bottom bound
		if ( pParticle.getEntity().getY()+ halfHeight < bounds.bottom )
			outBoundsY = true;
		else if (pParticle.getEntity().getY() - halfHeight > bounds.top)
			outBoundsY = true;
		else {
			// The horizontal test runs only when the vertical test passed, and one failing axis is
			// enough.
			float halfWidth = pParticle.getEntity().getWidth() * 0.5f;
			if (pParticle.getEntity().getX() - halfWidth > bounds.right)
				outBoundsX = true;
			else if (pParticle.getEntity().getX() + halfWidth < bounds.left)
				outBoundsX = true;
		}

		// Tag 1 once the particle has been inside the bounds
		boolean outBoundsTotal = (outBoundsY || outBoundsX);
		if (tagged) {
			if (pParticle.getEntity().getTag() == 0) {
				if (!outBoundsTotal)
					pParticle.getEntity().setTag(1);
				else
					pParticle.getEntity().setTag(0);
			}
		}

		// If it was marked as visible before, now it can be discarded
		if (tagged) {
			if (pParticle.getEntity().getTag() == 1) {
				if (outBoundsTotal) {
					pParticle.setExpired(true);
					// Expiring leaves the tag at 0, the "not yet inside" state.
					pParticle.getEntity().setTag(0);
				}
			}
		} else if (outBoundsTotal) {
			pParticle.setExpired(true);
			pParticle.getEntity().setTag(0);
		}

	}

}
