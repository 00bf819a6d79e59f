// Stand-in for an ad request.
package com.google.ads;

public class d {
}
