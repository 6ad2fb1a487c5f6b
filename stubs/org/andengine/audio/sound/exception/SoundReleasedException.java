// Stand-in for AndEngine's SoundReleasedException: thrown by any call on a released Sound.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
