/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: nothing goes over a
 * network and no ad is shown. */
package com.facebook.ads;

/** Told what happens to an {@link InterstitialAd}. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
