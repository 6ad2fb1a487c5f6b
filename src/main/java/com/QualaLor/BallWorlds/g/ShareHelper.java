/*
 * Static helpers that share the site URL from resources. The first two open a Twitter or Facebook
 * share page through UrlLauncher; the third opens the system share chooser.
 */
package com.QualaLor.BallWorlds.g;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.QualaLor.BallWorlds.R;

public class ShareHelper {

	public static void shareTwitter(Context context, String name) {
		// Both values are percent-encoded, so spaces or ampersands in name cannot break the query
		// string.
		UrlLauncher.open(context, "https://twitter.com/intent/tweet?text=" + Uri.encode(name)
				+ "&url=" + Uri.encode(context.getString(R.string.info_site_url)));
	}

	public static void shareFacebook(Context context, String name) {
		UrlLauncher.open(context, "https://www.facebook.com/sharer/sharer.php?u="
				+ Uri.encode(context.getString(R.string.info_site_url)) + "&t=" + Uri.encode(name));
	}

	public static void shareOption(Context context) {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Ball Worlds " + context.getString(R.string.info_site_url));
		context.startActivity(Intent.createChooser(shareIntent, "Share"));
	}
}
