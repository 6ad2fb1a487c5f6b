/*
 * Reads and writes optional JSON fields. Getters return a default when the key is absent, and
 * putters skip values equal to those defaults, so a missing key reads back as 0 or false.
 */
package com.QualaLor.BallWorlds.g;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	
	public static float getFloat(JSONObject object, String name, float defaultValue) throws JSONException {
		if (object.has(name))
			return (float) object.getDouble(name);
		
		return defaultValue;
	}

	public static int getInt(JSONObject object, String name) throws JSONException {
		return getInt(object, name, 0);
	}

	public static int getInt(JSONObject object, String name, int defaultValue) throws JSONException {
		if (object.has(name))
			return object.getInt(name);
		
		return defaultValue;
	}


	public static Boolean getBoolean(JSONObject object, String name, Boolean defaultValue) throws JSONException {
		if (object.has(name))
			return object.getBoolean(name);
		
		return defaultValue;
	}


	public static float getFloat(JSONObject object, String name) throws JSONException {
		return getFloat(object, name, 0);
	}

	public static void putFloat(JSONObject object, String name, float value) throws JSONException {
		// Values within 0.01 of zero are not written and so read back as 0. Other values are
		// stored as strings with at most two decimals, e.g. 3.14159 becomes "3.14". The comma swap
		// keeps a dot separator under comma locales, so getDouble can parse the value back.
		if (Math.abs(value) > 0.01f) {
			DecimalFormat format = new DecimalFormat("#.##");	
			object.put(name, format.format(value).replace(",", "."));
		}
	}

	public static void putBoolean(JSONObject object, String name, Boolean value) throws JSONException {
		// Only true is written. False is left out and comes back through the false default.
		if (value)
			object.put(name, value);
	}

	public static void putInt(JSONObject object, String name, int value) throws JSONException {
		object.put(name, value);
	}

	public static Boolean getBoolean(JSONObject object, String name) throws JSONException {
		return getBoolean(object, name, false);
	}
	
	/**
	 * Returns null when the key is missing or its value is not a JSON object.
	 */
	public static JSONObject getJsonObject(JSONObject parent, String name) {
		JSONObject result = null; 
		if (parent.has(name)) {
			try {
				result = parent.getJSONObject(name);
			}
			catch (JSONException e) {
				// nothing (we already have default result)
			}
		}
		return result;
	}
}
