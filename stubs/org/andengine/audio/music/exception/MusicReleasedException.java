// Stand-in for AndEngine's MusicReleasedException: thrown by any call on a released Music.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
