// Stand-in for the in-app billing helper's purchase-finished listener (obfuscated name kept).
package com.a.a.a.a;

public interface h {
	void a(k result, m purchase);
}
