/* Stand-in for the Google AdMob SDK, which is not rebuilt here: nothing goes over a network and
 * no ad is shown. */
package unnamed;

import android.content.Context;

/** An AdMob ad: loadAd() reports a load at once, and show() shows nothing. */
public class AdMobBannerView {
    private AdMobListener listener;
    private boolean loaded;

    public AdMobBannerView(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdMobRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
