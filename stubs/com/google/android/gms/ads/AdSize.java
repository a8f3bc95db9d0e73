// Stand-in for the ad service's AdSize (stubs/): the called members only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
