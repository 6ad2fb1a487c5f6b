/*
 * Level asset that reads a JSON file from the app's assets, keeps the parsed object under a
 * reference count, and loads its "Model" node into a PhysicsScene's world state.
 */
package com.QualaLor.BallWorlds.level.progress;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.andengine.util.exception.AndEngineRuntimeException;
import org.json.JSONObject;

public class LevelFile {
	private JSONObject json = null;
	private int refCount = 0;
	public String path;
	
	public LevelFile(String aPath) {
		path = aPath;
	}
	
	public void load() {
		try {
			// If the asset cannot be opened, parse is never reached, so json and refCount keep
			// their old values.
			parse(AppContext.activity.getAssets().open(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void applyTo(PhysicsScene scene) {
		JSONObject modelNode;
		try {
			scene.worldState.reset();
			
			// Without parsed JSON the scene is only reset; a missing "Model" node or any load
			// error is rethrown as an unchecked exception.
			if (json != null) {		
				modelNode = json.getJSONObject("Model");
				scene.worldState.loadFrom(modelNode, scene.sceneData);
				scene.worldState.attachTo(scene);
			}
		} catch (Exception e) {
			throw new AndEngineRuntimeException(e);
		} 
	}
	
	public void unref(boolean force) {
		refCount--;
		// Example: two successful parses give refCount 2; the first release leaves 1 and keeps
		// json, the second clears it. force clears it at once.
		if (force || refCount == 0) 
			json = null;
	}
	
	public boolean parse(InputStream st) {
		BufferedReader buffreader = null;
		InputStreamReader inputreader;
		String line;
		String result = "";
		json = null;
		
		try {
			try {
				inputreader = new InputStreamReader(st);
				buffreader = new BufferedReader(inputreader);
				// Lines are joined with no separator.
				while (( line = buffreader.readLine()) != null) {
					result += line;
				}
				
				try {
					if (result.length() != 0)
						json = new JSONObject(result);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				// Counted once reading completes, even if the text was empty or not valid JSON;
				// parse returns false in those cases.
				refCount++;
			} finally {
				if (buffreader != null)
					buffreader.close();
			}
		} catch (Exception e) {
			json = null;
			e.printStackTrace();
		}

		return json != null;
	}
	
	public void release() {
		unref(false);
	}
	
}
