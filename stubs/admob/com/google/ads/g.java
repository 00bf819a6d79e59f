// Stand-in for the ad banner's size.
package com.google.ads;

public class g {
	public static final g a = new g();
}
