// Stand-in for the in-app billing helper's result class (obfuscated name kept): a response code and a
// message. a() is the code (0 = success; Play codes 1..8; helper codes -1000..-1008).
package com.a.a.a.a;

public class k {
	private final int code;
	private final String message;

	public k(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int a() {
		return code;
	}

	public String b() {
		return message;
	}

	public boolean c() {
		return code == 0;
	}

	public boolean d() {
		return !c();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + code + ")";
	}
}
