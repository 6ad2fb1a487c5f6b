// Stand-in for AndEngine's SimpleBaseGameActivity (GLES2-AnchorCenter): BaseGameActivity with plain create calls.
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
