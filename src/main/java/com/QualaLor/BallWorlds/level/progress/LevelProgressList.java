/*
 * Raw ArrayList of LevelProgress entries that saves and restores each level's result in one JSON
 * object keyed by level name. It also totals completion and time, and loads or releases all level
 * files at once.
 */
package com.QualaLor.BallWorlds.level.progress;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.g.TextUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelProgressList extends ArrayList {	
	public int countCompleted() {
		int cnt = 0;
		for (int i = 0; i < this.size(); i++ ) {
			if (((LevelProgress)get(i)).isCompleted())
				cnt++;
		}
		return cnt;
	}
	
	public LevelProgress findByName(String aName) {
		for (int i = 0; i < this.size(); i++ ) {
			// Case-insensitive; the first matching name wins, and null means no level matched.
			if (((LevelProgress)get(i)).getName().equalsIgnoreCase(aName))
				return (LevelProgress)get(i);
		}

		return null;
	}
	
	public void writeTo(JSONObject aJSON) throws JSONException {
		for (int i = 0; i < this.size(); i++ ) {
			JSONObject aNewJSON = new JSONObject();
			((LevelProgress)get(i)).writeTo(aNewJSON);
			// Entries are keyed by getName, so two levels with the same name share one key and the
			// later one overwrites the earlier.
			if (aNewJSON.length() > 0)
				aJSON.put(((LevelProgress)get(i)).getName(), aNewJSON);
		}		
	}
	
	public String getProgressText() {
		// For example "3/10" when three of ten levels are completed.
		return String.valueOf(countCompleted()) + "/" + String.valueOf(size());
	}
	
	public void readFrom(JSONObject aJSON) throws JSONException {
		for (int i = 0; i < this.size(); i++ ) {
			JSONObject json = JsonHelper.getJsonObject(aJSON, ((LevelProgress)get(i)).getName()); 
			// Levels with no stored entry keep their current values.
			if (json != null)
				((LevelProgress)get(i)).readFrom(json);
		}		
	}
	
	public boolean isAllCompleted() {
		// An empty list counts as all completed, since 0 equals 0.
		return countCompleted() == size();
	}
	
	public float getTotalTime() {
		float time = 0;
		for (int i = 0; i < this.size(); i++ ) {
			time += ((LevelProgress)get(i)).getTime();
		}
		
		return time;
	}
	
	public String getTotalTimeText() {
		return TextUtil.formatTime(getTotalTime());
	}

	public void loadAll() {
		for (int i = 0; i < this.size(); i++ ) {
			((LevelProgress)get(i)).load();
		}
	}

	public void releaseAll() {
		for (int i = 0; i < this.size(); i++ ) {
			((LevelProgress)get(i)).release();
		}
	}
}
