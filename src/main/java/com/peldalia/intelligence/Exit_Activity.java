/*
 * Runs an exit screen with a native ad, confirm, cancel and rate buttons, and a grid of other
 * apps. The app list comes from a URL through AppListLoader, is parsed from its data array into
 * apps, cached as Gson JSON in the default shared preferences, and bound to the grid; offline, the
 * cached copy is shown instead. A NetworkReceiver, registered in initialize and unregistered in
 * onDestroy, answers connectivity changes by posting a retry 4 seconds later, and listLoaded
 * decides whether that retry still fetches.
 */
package com.peldalia.intelligence;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageItem;
import unnamed.AppConfig;
import unnamed.JsonFetcher;
import unnamed.ImageTitleAdapter;

public class Exit_Activity extends Activity {
    
    /**
     * Holds the apps parsed from the last server reply; the loader clears and refills it, showApps
     * binds it to the grid, and grid clicks index into it by position.
     */
    public ArrayList<ImageItem> apps = new ArrayList<ImageItem>();
    private ImageTitleAdapter adapter ; 
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    /**
     * Preference key under which saveApps stores, and loadApps reads, the Gson copy of the list.
     */
    public String appListKey = "applist";
    /**
     * Keys read from the server reply: the array under "data", and in each element the name, link
     * and logo URL strings.
     */
    static String KEY_DATA="data";
    static String KEY_LOGO_URL="img_logo_url";
    static String KEY_APP_NAME="app_name";
    static String KEY_APP_LINK="app_link";
    
    BroadcastReceiver networkReceiver;
    /**
     * Set by initialize and by the receiver's first broadcast, and cleared once a retry has been
     * posted.
     */
    boolean networkChanged=false;
    /**
     * True once a loader has handled a non-null reply; the receiver resets it after posting a
     * retry, and the delayed retry only fetches while it is false.
     */
    boolean listLoaded=false;
    private GridView gridView;
    private LinearLayout nativeAdView;

    /**
     * Returns null when nothing is stored under the key, since the missing string reaches Gson as
     * null; otherwise the list is rebuilt from the JSON that saveApps wrote.
     */
    public static ArrayList<ImageItem> loadApps(Context con, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(con);
        String jsonString = mPrefs.getString(key, null);
        Gson gson =new Gson();
        return  gson.fromJson(jsonString, new TypeToken<ArrayList<ImageItem>>(){}.getType());
    }


    /**
     * Inner class so it can reach the activity's flags and retryLoad; initialize registers one
     * instance for Wi-Fi state and connectivity changes.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        /**
         * True until the first broadcast reaches this receiver instance.
         */
        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ","Flag No 11");
            if (firstEvent) {
                firstEvent = false;
                networkChanged=true;
                Log.d("Network Available ","Flag No 22");
            }
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A Wi-Fi or a mobile network must be reported available before the stricter internet
            // check below is tried; with neither, the broadcast does nothing more.
            if ((wifiNetInfo != null && wifiNetInfo.isAvailable()) || (mobNetInfo != null && mobNetInfo.isAvailable())) {
                Log.d("Network Available ","Flag No 1");
                // Now check internet connection
                if (AppConfig.isNetworkAvailable(Exit_Activity.this)) {

                    Log.d("Network Available ", "Flag No 2");
                    // retryLoad only posts a check for 4 seconds later, so the two resets below
                    // take effect first; the delayed run then fetches unless a loader succeeds in
                    // between and sets listLoaded back to true.
                    retryLoad(context);
                    networkChanged=false;
                    listLoaded=false;

                }
            }
        }

    }

    /**
     * Called from onCreate after setContentView, since setupGrid looks up the grid in the inflated
     * layout.
     */
    private void initialize() {
        networkChanged = true;
        setupGrid();

        // apps starts empty on a new activity, so this is the usual branch: online it fetches,
        // offline it falls back to the cached copy if one exists.
        if (apps.size() == 0) {
            //Load from url
            if (AppConfig.isNetworkAvailable(Exit_Activity.this)) {
                // The URL goes to the loader's constructor, so the empty array given to execute
                // carries nothing.
                new AppListLoader(AppConfig.appListUrl,this).execute(new String[0]);
            } else {
                listLoaded=false;
                // A null result means no list was ever saved, and the grid stays empty until a
                // network broadcast triggers a retry.
                if (loadApps(Exit_Activity.this, appListKey) != null) {
                    System.out.println("DD-"+loadApps(Exit_Activity.this, appListKey));
                    showSavedApps(Exit_Activity.this);
                }
            }
        } else {
            showApps(Exit_Activity.this);
        }
        // The receiver is registered after the first load attempt; onDestroy unregisters it.
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Clicks open the clicked app's link with ACTION_VIEW only when online; any failure to look up
     * the item or start the activity is swallowed, so the click then does nothing.
     */
    private void setupGrid() {
        this.gridView = findViewById(R.id.moreapps);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (AppConfig.isNetworkAvailable(Exit_Activity.this)) {
                    try {
                        Uri uri = Uri.parse( apps.get(position).getDetail() );
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }catch (Exception e){

                    }
                } else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Serializes the whole list with Gson and writes it with commit(), which blocks until stored
     * and replaces any earlier value under the key.
     */
    void saveApps(Context con, ArrayList<ImageItem> list, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor ed = mPrefs.edit();
        Gson gson =new Gson();
        String jsonString =gson.toJson(list);
        ed.putString(key, jsonString);
        ed.commit();
    }

    /**
     * Requests one native ad; load errors are ignored and leave the banner area empty. On success
     * the ad layout is inflated into the exit banner container and filled from the ad's metadata.
     */
    public void loadNativeAd() {

        nativeAd = new NativeAd(this, AppConfig.fbOtherPlacementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Clears any view the ad was registered to before, so the registration below is
                // the only one.
                nativeAd.unregisterView();
                adContainer = findViewById(R.id.exit_banner);
                LayoutInflater inflater = LayoutInflater.from(Exit_Activity.this);
                // Add the Ad view into the ad container.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_ex, adContainer, false);
                // Each successful load adds one more ad view to the container.
                adContainer.addView(nativeAdView);
                // Adding the AdChoices icon.
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Exit_Activity.this, nativeAd, true);
                // Index 0 puts the AdChoices icon first in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // request an ad
        nativeAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadNativeAd and initialize, since both find views in it.
        setContentView(R.layout.dialog_exit);
        loadNativeAd();
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity ends the activities below this one in the task, the broadcast
                // reaches any receiver listening for ACTION_CLOSE, and finish ends this screen.
                finishAffinity();
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });
        rateLayout=findViewById(R.id.rate_layout);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }
        });
        initialize();
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(Exit_Activity.this)) {
                    // The market scheme opens the store app's page for this package; when no app
                    // handles it, the catch below opens the same page over HTTP.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags open the store page in a separate task and keep it out of the
                    // history.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
    @Override
    protected void onDestroy() {
        // Balances the registerReceiver in initialize, which every onCreate reaches.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * A new adapter is built over the shared apps list on each call; errors are only logged.
     */
    void showApps(Context con) {
        try {
            adapter = new ImageTitleAdapter(con, apps);
            gridView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void showSavedApps(Context con) {
        try {
            // The cached list is read again here and given to the adapter on its own, so apps
            // itself is not filled by this path.
            adapter = new ImageTitleAdapter(con, loadApps(Exit_Activity.this, appListKey));
            gridView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private RelativeLayout rateLayout;
    /**
     * Called from the receiver on the main thread, so the Handler posts to that thread's looper;
     * the check runs 4000 ms later.
     */
    public void retryLoad(final Context con){
        System.out.println("DD-okok");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when a loader has handled a reply since the broadcast, or when the
                // network has gone again.
                if(!listLoaded){
                    if (AppConfig.isNetworkAvailable(Exit_Activity.this )) {
                        try {
                            // An empty list means no earlier load filled it, so a new fetch
                            // starts; otherwise the existing items are simply bound again.
                            if(apps.size()==0) {

                                new AppListLoader(AppConfig.appListUrl,con).execute(new String[0]);
                            }else {
                                showApps(con);
                            }
                        }catch (Exception e){
                        }
                    }
                }
            }
        }, 4000);



    }
    /**
     * The fetch runs in doInBackground on a worker thread; onPreExecute and onPostExecute run on
     * the main thread, where apps is cleared, refilled and shown.
     */
    class AppListLoader extends AsyncTask {
        Context con;
        String url;
        JSONArray appsJson;
        AppListLoader(String url, Context con){
            this.url=url;
            this.con=con;
            appsJson=new JSONArray();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emptying the list before the fetch means the grid's list has no items until the
            // reply is handled.
            apps.clear();

        }

        /**
         * The arguments are ignored; the URL comes from the constructor.
         */
        protected JSONObject fetch(String... strings) {

            JsonFetcher fetcher = new JsonFetcher();
            return fetcher.getJsonFromUrl(url);
        }

        protected void handleResult(JSONObject obj) {

            // A null reply leaves listLoaded false, so a later retry can fetch again; the grid is
            // still rebound below, with the list empty.
            if (obj != null) {

                listLoaded = true;
                // Each reply replaces the list, also when loaders started by several broadcasts
                // overlap.
                apps.clear();
                try {
                    // Each element of the data array needs app_name, app_link and img_logo_url
                    // strings; a missing key throws and stops the loop. For example, if the second
                    // of three elements lacks app_link, apps keeps only the first.
                    appsJson=obj.getJSONArray(KEY_DATA);

                    for (int i = 0; i < appsJson.length(); i++) {
                        ImageItem appInfo=new ImageItem();
                        JSONObject oneObject = appsJson.getJSONObject(i);


                        // Pulling items from the array
                        String appName = oneObject.getString(KEY_APP_NAME);
                        String appLink = oneObject.getString(KEY_APP_LINK);
                        String logoUrl = oneObject.getString(KEY_LOGO_URL);

                        appInfo.setTitle(appName);
                        appInfo.setDetail(appLink);
                        appInfo.setImageUrl(logoUrl);
                        apps.add(appInfo);

                        // Saved_App_List
                        saveApps(con, apps, appListKey);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs for both a parsed and a null reply.
            showApps(this.con);

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // execute was given a String array, which arrives here as the Object array and can be
            // cast back.
            return fetch((String[])objects);
        }

        @Override
        protected void onPostExecute(Object o) {
             handleResult((JSONObject)o);
        }
    }
}
