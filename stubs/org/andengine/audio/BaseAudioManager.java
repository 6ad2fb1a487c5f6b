// Stand-in for AndEngine's BaseAudioManager: the list of live sounds or musics.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public class BaseAudioManager<T extends BaseAudioEntity> {
	private final List<T> mAudioEntities = new ArrayList<T>();

	public void add(T pAudioEntity) {
		mAudioEntities.add(pAudioEntity);
	}

	public boolean remove(BaseAudioEntity pAudioEntity) {
		return mAudioEntities.remove(pAudioEntity);
	}

	public List<T> getAll() {
		return mAudioEntities;
	}

	public void releaseAll() {
		for (T entity : new ArrayList<T>(mAudioEntities)) {
			entity.release();
		}
	}
}
