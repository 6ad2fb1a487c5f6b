// Stand-in for AndEngine's IUpdateHandler (GLES2-AnchorCenter): plain Java, no GL.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
