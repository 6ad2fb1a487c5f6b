// Stand-in for AndEngine's IEntityModifier (GLES2-AnchorCenter): plain Java.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	@Override
	IEntityModifier deepCopy();
}
