/*
 * Level file that also holds the player's result for that level, a completed flag and a time,
 * stored in JSON under the keys "completed" and "time".
 */
package com.QualaLor.BallWorlds.level.progress;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.g.TextUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelProgress extends LevelFile {
	private boolean completed;
	private float time;
	
	public LevelProgress(String aFileName) {
		super(aFileName);
	}
	
	public void setTime(float aTime) {
		time = aTime;
	}
	
	/**
	 * A null Boolean throws NullPointerException when unboxed.
	 */
	public void setCompleted(Boolean aCompleted) {
		completed = aCompleted;
	}

	public void writeTo(JSONObject aJSON) throws JSONException {
		JsonHelper.putBoolean(aJSON, "completed", completed);
		JsonHelper.putFloat(aJSON, "time", time);
	}

	public void readFrom(JSONObject aJSON) throws JSONException {
		completed = JsonHelper.getBoolean(aJSON, "completed");
		time = JsonHelper.getFloat(aJSON, "time");
	}
	
	public boolean isCompleted() {
		return completed;
	}
	
	public float getTime() {
		return time;
	}
	
	public String getTimeText() {
		return TextUtil.formatTime(getTime());
	}
	
	public String getName() {
		// Removes the directories and every ".lvl": "levels/w1/3.lvl" gives "3". LevelProgressList
		// uses this name as the JSON key.
		return new File(path).getName().replace(".lvl", "");
	}

}
