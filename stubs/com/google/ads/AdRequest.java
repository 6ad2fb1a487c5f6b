// Stand-in for the legacy Google AdMob SDK's AdRequest: an empty request.
package com.google.ads;

public class AdRequest {
}
