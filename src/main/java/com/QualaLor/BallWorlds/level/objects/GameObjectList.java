/*
 * Raw ArrayList of GameObject instances for one scene, with bulk passes that attach, place,
 * update, activate and destroy them. loadFrom builds the list from JSON by duplicating registry
 * prototypes and mapping their level coordinates to screen pixels; removeDone later destroys and
 * drops the objects whose removed flag is set.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.world.WorldRegistry;

import java.util.ArrayList;

import org.andengine.util.exception.AndEngineRuntimeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameObjectList extends ArrayList {
	/**
	 * Side length of the square level coordinate space that mapToScreen scales onto the bounds.
	 */
	static float worldSize = 1000.0f;
	
	public String name = ""; 
	
	public GameObjectList() {}
	
	public void placeAll() {
		for (int i = 0; i < this.size(); i++) {
			((GameObject)get(i)).setPlaced(true);
		}		
	}
	
	public void updateAll(float lengthInSeconds) {
		for (int i= 0; i < this.size(); i++ ) {
			((GameObject)get(i)).update(lengthInSeconds);
		}
	}
	
	public void attachAll(PhysicsScene aScene) {
		for (int i= 0; i < this.size(); i++ ) {
			((GameObject)get(i)).attachTo(aScene);
		}
	}
	
	// перевести единицы измерения в пикселы
	public void mapToScreen(GameObject aObject, Bounds aBounds) {
		// Margin is 1000/10/4 = 25, so x and y are clamped to [25, 975] before scaling.
		float margin = GameObjectList.worldSize/10 / 4; 
		if (aObject.x < margin)
			aObject.x = margin;
		else if (aObject.x > GameObjectList.worldSize - margin)
			aObject.x = GameObjectList.worldSize - margin;

		if (aObject.y < margin)
			aObject.y = margin;
		else if (aObject.y > GameObjectList.worldSize - margin)
			aObject.y = GameObjectList.worldSize - margin;

		aObject.x = aBounds.left + aBounds.getWidth()/GameObjectList.worldSize*aObject.x;
		// y is flipped: with bottom 0 and height 800, y = 25 gives 800 - 0.8*25 = 780; for x, left
		// 0 and width 480 turn x = 500 into 240.
		aObject.y = aBounds.bottom + aBounds.getHeight() - (aBounds.getHeight() / GameObjectList.worldSize*aObject.y);
		
	}
	
	public void loadFrom(JSONArray aModel, Bounds aBounds) throws JSONException {
		// ArrayList.clear drops the entries without calling destroy on them.
		clear();

		for (int i = 0; i < aModel.length(); i++) {
			JSONObject jobj = aModel.getJSONObject(i);
			int type = JsonHelper.getInt(jobj, "type", -1);
			GameObject obj = WorldRegistry.currentWorld().builder.registry.findById(type);
			GameObject cloned = null;
			// Types missing from the current world's registry are skipped; each kept entry is a
			// duplicate, so the prototype is not changed.
			if (obj != null) {
				cloned = obj.duplicate();
				cloned.readFrom(jobj);
				mapToScreen(cloned, aBounds);
				add(cloned);
			}
		}
	}
	
	// заспанить все объекты
	public void activateAll() {
		for (int i = 0; i < this.size(); i++) {
			if (((GameObject)get(i)).isPlaced())
				((GameObject)get(i)).activate();
		}
	}
    
	public void removeDone() {
		// Walks backwards so remove(i) never shifts an entry not yet visited.
		for (int i = this.size() - 1; i >= 0; i--) {
			if (((GameObject)get(i)).removed) {
				((GameObject)get(i)).destroy();
				remove(i);
			}
		}
	}

	// Удалить все объекты сцены
	public void clearAll() {
		try {
			while (this.size() > 0) {
				((GameObject)get(this.size()-1)).destroy();
				remove(this.size()-1);
			}
		} catch (Exception e) {
			throw new AndEngineRuntimeException("Ошибка удаления объектов со сцены", e);
		}
	}
}
