// Stand-in for the in-app billing helper's inventory-query-finished listener (obfuscated name kept).
package com.a.a.a.a;

public interface j {
	void a(k result, l inventory);
}
