/*
 * Shows a grid of wallpapers fetched from a JSON endpoint, keeping the parsed list in the static
 * wallpapers field and a Gson copy in the default SharedPreferences. onCreateView adds a banner
 * and calls loadWallpapers, which reuses the in-memory list, starts a JsonFetchTask when a network
 * is connected, or falls back to the cached copy; it also registers a NetworkReceiver whose
 * broadcasts schedule delayed fetches through fetchDelayed. JsonFetchTask shows a loader dialog,
 * downloads on a background thread, then rebuilds the list, caches it and rebinds the grid, and
 * tapping a cell stores its index in AppConfig.position and starts Full_Image.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldalia.intelligence.Full_Image;
import com.peldalia.intelligence.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperListFragment extends Fragment {
    private GridView gridView;
    private WallpaperAdapter adapter;
    private LinearLayout loadingView;
    /**
     * Preference key under which saveCache writes the list and readCache reads it back.
     */
    public String listCacheKey = "applistmain";

    private AdView adView;
    private RelativeLayout adContainer;

    String dataKey = "data";
    String imageUrlKey = "image_url";
    String thumbUrlKey = "img_thumb_url";

    /**
     * Static, so it outlives the fragment's view: a recreated view finds it non-empty and shows it
     * without fetching again.
     */
    public static ArrayList<ImageItem> wallpapers = new ArrayList<>();
    /**
     * Becomes true once parseResult receives a non-null JSON object; fetchDelayed starts a fetch
     * only while it is false.
     */
    boolean fetched = false;
    boolean pendingLoad = false;

    /**
     * Returns null when nothing is stored under key, because Gson gives null for a null JSON
     * string. loadWallpapers uses that null to choose between the loading view and the cached
     * list.
     */
    public static ArrayList<ImageItem> readCache(Context context, String key){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = pref.getString(key,null);
        Type type = new TypeToken<ArrayList<ImageItem>>(){}.getType();
        return gson.fromJson(json,type);
    }

    String link = "http://app-server.example/GetData/get_data_wallpaper";

    private void loadWallpapers(){
        pendingLoad = true;
        try{
            // Order of preference: the in-memory list first, then a network fetch, then the cache.
            // When offline with no cache, the loading view stays visible until a broadcast
            // triggers a fetch.
            if(wallpapers.size()!=0){
                showWallpapers(getActivity());
                loadingView.setVisibility(View.GONE);
            }else {
                try{
                    if(AppConfig.isNetworkAvailable(getActivity())){
                        (new JsonFetchTask(this.link,getActivity())).execute(new String[0]);
                        loadingView.setVisibility(View.GONE);
                    }else{
                        fetched = false;
                        if ((readCache(getActivity(),listCacheKey) == null)){
                            loadingView.setVisibility(View.VISIBLE);
                        }else {
                            showSavedWallpapers(getActivity());
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                    //no code
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new receiver is registered on every call, and unregistered when the view is destroyed.
        networkReceiver = new NetworkReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Both the Wi-Fi state action and the connectivity action are registered, so one network
        // change can deliver several broadcasts, each calling fetchDelayed.
        getContext().registerReceiver(networkReceiver,filter);
    }

    /**
     * Overwrites the whole stored value with the current contents of list. commit writes
     * synchronously on the calling thread, which is the main thread when called from
     * onPostExecute.
     */
    void saveCache(Context context,ArrayList<ImageItem> list, String key){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        edit.putString(key,json);
        edit.commit();
    }

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_fragment, container, false);

        // Facebook banner configuration
        adView = new AdView(getContext(), AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the layout
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);

        bannerContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        gridView = rootView.findViewById(R.id.gridView);
        loadingView = rootView.findViewById(R.id.loadingView);

        adContainer = rootView.findViewById(R.id.nativeAdContainer);
        adContainer.setVisibility(View.GONE);

        // Must run after gridView and loadingView are assigned, since loadWallpapers uses both.
        loadWallpapers();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The tapped index goes into AppConfig.position; the intent carries no extras.
                AppConfig.position = pos;
                Intent intent = new Intent(getContext(),Full_Image.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the single registration made by loadWallpapers, which runs once per
        // onCreateView.
        getContext().unregisterReceiver(networkReceiver);
        super.onDestroyView();
    }

    void showWallpapers(Context context){
        // A new adapter is built on each call, and it wraps the static list object itself.
        adapter = new WallpaperAdapter(context,wallpapers);
        gridView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);
    }



    /**
     * After 4000 ms, fetches only if nothing has been fetched, a connection is up and the list is
     * still empty. Broadcasts that come close together can still start overlapping fetches; each
     * result replaces the list.
     */
    public void fetchDelayed(final Context context){
        // new Handler() binds to the calling thread's looper; onReceive runs on the main thread,
        // so the Runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!fetched){
                    if(AppConfig.isNetworkAvailable(context)){
                        try{
                            // The empty check skips the fetch when the list was already filled
                            // during the delay.
                            if(wallpapers.size()==0){
                                (new JsonFetchTask(link,context)).execute(new String[0]);
                            }
                        }catch (Exception e){
                            //no code here
                        }

                    }
                }
            }
        },4000);
    }

    void showSavedWallpapers(Context context){
        // Shows the cached list without copying it into wallpapers, so wallpapers stays empty and
        // a later broadcast can still start a fetch.
        adapter = new WallpaperAdapter(context, readCache(getActivity(),listCacheKey));
        gridView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Raw AsyncTask: the URL comes from the constructor, the string arguments passed to execute
     * are ignored, and the result passes between threads as Object.
     */
    class JsonFetchTask extends AsyncTask{
        private Dialog dialog;
        Context context;
        String url;
        JSONArray items = new JSONArray();
        JsonFetchTask(String url, Context context){
            this.url = url;
            this.context = context;
        }
        protected JSONObject fetchJson(String...inputs){
            return new JsonFetcher().getJsonFromUrl(url);
        }

        /**
         * Given {"data":[{"image_url":"a","img_thumb_url":"b"}]}, this adds one ImageItem with
         * imageUrl a and thumbUrl b, while title and detail stay null. A missing key throws
         * JSONException, which ends the loop, keeps the items parsed so far and still rebinds the
         * grid.
         */
        protected void parseResult(JSONObject jsonObject){
            if(jsonObject==null) return;
            fetched = true;
            // Each result replaces the list, also when fetches started by several broadcasts
            // overlap.
            wallpapers.clear();
            try {
                items = jsonObject.getJSONArray(dataKey);
                for (int i=0;i<items.length();i++){
                    ImageItem imageItem = new ImageItem();
                    JSONObject object = items.getJSONObject(i);

                    String imageUrl = object.getString(imageUrlKey);
                    String thumbUrl = object.getString(thumbUrlKey);

                    imageItem.setImageUrl(imageUrl);
                    imageItem.setThumbUrl(thumbUrl);

                    wallpapers.add(imageItem);

                    // Called once per item, each time writing the list parsed so far; after the
                    // loop ends, the stored copy matches the whole list.
                    saveCache(context, wallpapers,listCacheKey);
                }
            }catch (JSONException ex){
                ex.printStackTrace();
            }
            showWallpapers(context);
        }

        @Override
        protected Object doInBackground(Object[] ob) {
            return fetchJson((String[])ob);
        }
        protected void onPostExecute(Object jsonObject){
            parseResult((JSONObject)jsonObject);
            dialog.dismiss();
        }
        protected void onPreExecute(){
            super.onPreExecute();
            // The list stays empty while the download runs, so a fetchDelayed that fires in the
            // meantime passes its size check.
            wallpapers.clear();
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_loader);

            dialog.show();
        }
    }

    BroadcastReceiver networkReceiver;
    public class NetworkReceiver extends BroadcastReceiver{
        /**
         * Held per receiver instance. The first broadcast only flips it and sets pendingLoad, and
         * the checks below run on every broadcast, including the first.
         */
        boolean firstCall = true;
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            if (firstCall){
                firstCall=false;
                pendingLoad= true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network type may be missing on a device
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())){
                Log.d("Network Available ", "Flag No 1");
                if (AppConfig.isNetworkAvailable(getActivity())){
                    Log.d("Network Available ", "Flag No 2");
                    fetchDelayed(context);
                    pendingLoad = false;
                    // Reset right after posting, so the Runnable 4000 ms later sees false unless a
                    // fetch completed in between.
                    fetched = false;

                }
            }
        }
    }
}
