// Stand-in for the in-app billing helper's purchase class (obfuscated name kept): b() is the product id,
// c() the purchase state (0 = purchased).
package com.a.a.a.a;

public class m {
	private final String sku;
	private final int state;

	m(String sku, int state) {
		this.sku = sku;
		this.state = state;
	}

	public String b() {
		return sku;
	}

	public int c() {
		return state;
	}
}
