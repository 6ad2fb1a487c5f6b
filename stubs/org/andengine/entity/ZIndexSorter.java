// Stand-in for AndEngine's ZIndexSorter (GLES2-AnchorCenter): stable sort by z-index.
package org.andengine.entity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZIndexSorter implements Comparator<IEntity> {
	private static final ZIndexSorter INSTANCE = new ZIndexSorter();

	public static ZIndexSorter getInstance() {
		return INSTANCE;
	}

	public void sort(List<IEntity> pEntities) {
		Collections.sort(pEntities, this);
	}

	@Override
	public int compare(IEntity pEntityA, IEntity pEntityB) {
		return Integer.compare(pEntityA.getZIndex(), pEntityB.getZIndex());
	}
}
