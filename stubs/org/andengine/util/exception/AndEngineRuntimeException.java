// Stand-in for AndEngine's AndEngineRuntimeException (GLES2-AnchorCenter): plain Java.
package org.andengine.util.exception;

public class AndEngineRuntimeException extends RuntimeException {
	public AndEngineRuntimeException(String pMessage) {
		super(pMessage);
	}

	public AndEngineRuntimeException(String pMessage, Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public AndEngineRuntimeException(Throwable pThrowable) {
		super(pThrowable);
	}
}
