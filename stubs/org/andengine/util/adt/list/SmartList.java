// Stand-in for AndEngine's SmartList (GLES2-AnchorCenter): plain Java list.
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
}
