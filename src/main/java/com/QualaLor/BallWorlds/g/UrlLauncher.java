/*
 * Opens links with a VIEW intent. open lets a missing handler's ActivityNotFoundException reach
 * the caller, while openStore catches it and returns false.
 */
package com.QualaLor.BallWorlds.g;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlLauncher {

	public static void open(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens the app's page in the store. False when no app can show it.
	 */
	public static boolean openStore(Activity activity) {
		try {
			open(activity, "market://details?id=" + activity.getPackageName());
			return true;
		} catch (ActivityNotFoundException ex) {
			return false;
		}
	}
}
