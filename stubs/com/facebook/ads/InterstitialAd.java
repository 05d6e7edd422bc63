/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: nothing goes over a
 * network and no ad is shown. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad: loadAd() reports a load at once, and show() shows nothing. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        return false;
    }
}
