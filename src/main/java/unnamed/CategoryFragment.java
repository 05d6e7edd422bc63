/*
 * Shows the category grid with a banner ad and picks at random one of two extra ads to load each
 * time the view is created. onCreateView inflates the layout, loads the banner into
 * banner_container, hides the native-ad container, stores adChoice, and loads either the AdMob
 * banner or the interstitial. The item click handler then records the tapped index in
 * AppConfig.selectedCategory, starts Category_Activity, and shows whichever ad adChoice chose if
 * it has finished loading.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.peldalia.intelligence.Category_Activity;
import com.peldalia.intelligence.R;

import java.util.Random;

public class CategoryFragment extends Fragment{
    private GridView gridView;
    private CategoryAdapter adapter;

    private RelativeLayout adContainer;
    /**
     * Each onCreateView replaces it.
     */
    private AdView facebookBanner;
    private AdMobBannerView adMobBanner;
    private InterstitialAd interstitialAd;
    private Random random;
    private int adChoice;

    /**
     * Builds a fresh AdMobBannerView on each call, replacing adMobBanner. loadAd is called before
     * the listener is attached and every callback is empty, so a load result is only seen through
     * isLoaded in the click handler.
     */
    public void loadAdMobBanner(){
        adMobBanner = new AdMobBannerView(getContext());
        adMobBanner.setAdUnitId(AppConfig.adMobBannerUnitId);
        AdMobRequest adMobRequest = new AdMobRequest.Builder().build();
        adMobBanner.loadAd(adMobRequest);


        adMobBanner.setAdListener(new AdMobListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }

    /**
     * Creates the interstitial with the interstitial placement id, attaches an empty listener and
     * starts loading. Nothing waits for the load, so the click handler checks isAdLoaded before
     * showing it.
     */
    public  void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(getContext(), AppConfig.fbInterstitialPlacementId);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.category_fragment, container, false);

        // Facebook banner configuration
        facebookBanner = new AdView(getContext(), AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);

        bannerContainer.addView(facebookBanner);
        facebookBanner.loadAd();

        gridView = rootView.findViewById(R.id.gridView);
        adContainer = rootView.findViewById(R.id.nativeAdContainer);
        adContainer.setVisibility(View.GONE);

        random = new Random();
        // nextInt can be negative, and Java's % keeps the sign of the dividend, so adChoice%2 is
        // 0, 1 or -1. For example, -7%2 is -1, which is not 0, so it takes the interstitial
        // branch.
        adChoice = random.nextInt();

        // The click handler tests the same adChoice, so it only ever tries to show the ad that was
        // loaded here.
        if(adChoice%2==0){
            loadAdMobBanner();
        }else{
            loadInterstitialAd();
        }



        // The adapter gets both parallel AppConfig arrays, so the position passed to the click
        // handler indexes both of them.
        adapter = new CategoryAdapter(getContext(),AppConfig.categoryIcons,AppConfig.categoryNames);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The chosen index goes into AppConfig rather than into the intent, which carries
                // no extras.
                AppConfig.selectedCategory = pos;
                Intent intent = new Intent(getContext(),Category_Activity.class);
                // The ad check runs after startActivity, and an ad that has not loaded yet is
                // skipped rather than waited for.
                startActivity(intent);

                //ads showing
                if(adChoice%2==0){
                    if(adMobBanner.isLoaded() && adMobBanner != null){
                        adMobBanner.show();
                    }
                }else{
                    if(interstitialAd != null && interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    }
                }

            }
        });





        return rootView;
    }
}
