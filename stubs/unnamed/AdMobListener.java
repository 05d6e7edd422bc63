/* Stand-in for the Google AdMob SDK, which is not rebuilt here: nothing goes over a network and
 * no ad is shown. */
package unnamed;

/** Told what happens to an {@link AdMobBannerView}. */
public interface AdMobListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
