/*
 * Prototype table for game objects keyed by type id and searched linearly; add refuses an id
 * already present, and findById returns the stored prototype itself, or null.
 */
package com.QualaLor.BallWorlds.level.objects;

import java.util.ArrayList;

import org.andengine.util.exception.AndEngineRuntimeException;

public class GameObjectRegistry {
	private ArrayList entries = new ArrayList();
	
    private boolean containsId(int aId) {
    	boolean res = false;
    	for (int i = 0; i < entries.size(); i++)
    		if (((RegistryEntry)entries.get(i)).id == aId) {
    			res = true;
    			break;
    		}
    	return res;
    }
	
	// поиск по идентификатору
	public GameObject findById(int aId) {
		GameObject rs = null;
		for (int i = 0; i < entries.size(); i++) {
			if (((RegistryEntry)entries.get(i)).id == aId) {
				rs = ((RegistryEntry)entries.get(i)).object;
				break;
			}
		}
		
		return rs;
	}
	
	// зачистить все записи
	public void clear() {
		entries.clear();
	}
	
	// добавить запись в реестр
	public void add(GameObject aObject) { 
		RegistryEntry rec = new RegistryEntry(this, aObject);
		// The id is read from getType at this point; changing the object's type later does not
		// change its entry.
		if (containsId(aObject.getType()))
			throw new AndEngineRuntimeException("Объект с таким идентификатором уже добавлен = " + String.valueOf(aObject.getType()));
		entries.add(rec);
	}
	
}
