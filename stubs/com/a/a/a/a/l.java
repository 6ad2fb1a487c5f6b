// Stand-in for the in-app billing helper's inventory class (obfuscated name kept): a(sku) is the
// purchase of that product, or null when it is not owned.
package com.a.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class l {
	final Map<String, m> purchases = new HashMap<String, m>();

	public m a(String sku) {
		return purchases.get(sku);
	}
}
