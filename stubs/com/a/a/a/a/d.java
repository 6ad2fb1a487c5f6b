// Stand-in for the in-app billing helper (obfuscated name kept). This device has no store, so it answers
// unpaid: setup succeeds, the inventory holds no purchase, and a purchase flow ends in the
// "billing unavailable" failure (response 3). Only a test's own call (ownForTest, payForTest) makes a
// product owned or a purchase answer paid. Answers arrive on the main looper, as from a service.
package com.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class d {
	private static final Set<String> owned = new HashSet<String>();
	private static final Set<String> paid = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean disposed;

	public d(Context context, String base64PublicKey) {
	}

	/** Test call: the inventory holds a purchase of this product from now on. */
	public static synchronized void ownForTest(String sku) {
		owned.add(sku);
	}

	/** Test call: the next purchase flows for this product answer paid. */
	public static synchronized void payForTest(String sku) {
		paid.add(sku);
	}

	/** Test call: back to a store that owns and sells nothing. */
	public static synchronized void resetForTest() {
		owned.clear();
		paid.clear();
	}

	/** Disposes the helper. */
	public void a() {
		disposed = true;
	}

	/** Starts the setup. */
	public void a(final i listener) {
		post(new Runnable() {
			public void run() {
				listener.a(new k(0, "Setup successful."));
			}
		});
	}

	/** Queries the inventory. */
	public void a(boolean querySkuDetails, final j listener) {
		final l inventory = new l();
		synchronized (d.class) {
			for (String sku : owned)
				inventory.purchases.put(sku, new m(sku, 0));
		}
		post(new Runnable() {
			public void run() {
				listener.a(new k(0, "Inventory refresh successful."), inventory);
			}
		});
	}

	/** Starts a purchase flow. */
	public void a(Activity activity, final String sku, int requestCode, final h listener, String extraData) {
		final boolean pays;
		synchronized (d.class) {
			pays = paid.contains(sku);
			if (pays)
				owned.add(sku);
		}
		post(new Runnable() {
			public void run() {
				if (pays)
					listener.a(new k(0, "Success"), new m(sku, 0));
				else
					listener.a(new k(3, "Billing service unavailable on device."), null);
			}
		});
	}

	/** Handles an activity result; no purchase activity is ever started here. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void post(Runnable runnable) {
		if (!disposed)
			handler.post(runnable);
	}
}
