// Stand-in for the in-app billing helper's setup-finished listener (obfuscated name kept).
package com.a.a.a.a;

public interface i {
	void a(k result);
}
