// Stand-in for AndEngine's AutoWrap (GLES2-AnchorCenter): how Text breaks long lines.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
