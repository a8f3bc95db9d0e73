// Stand-in for the ad service's banner (stubs/): an empty view that takes the called members and
// fetches nothing. AndroidGame shows and hides it through its visibility.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
