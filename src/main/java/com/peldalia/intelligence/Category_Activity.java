/*
 * Loads the wallpaper list for the selected category from a JSON endpoint and shows the thumbnails
 * in a grid; tapping one stores its index and opens Cat_Full_Image. The parsed items go into the
 * static wallpapers list, which the full-image screen reads by that index, so grid positions and
 * list indexes must stay in step. CategoryLoadTask does the fetch: onPreExecute clears the list
 * and shows a progress dialog the user cannot cancel, doInBackground fetches, and onPostExecute
 * parses, fills the grid and closes the dialog.
 */
package com.peldalia.intelligence;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ImageItem;
import unnamed.JsonFetcher;
import unnamed.WallpaperAdapter;

public class Category_Activity extends Activity {

    private ImageView backButton;
    private TextView titleView;
    private WallpaperAdapter adapter;
    /**
     * Cleared at the start of each load and filled in onPostExecute, both on the UI thread.
     */
    public static ArrayList<ImageItem> wallpapers = new ArrayList<>();
    private LinearLayout loadingLayout;
    private GridView gridView;
    private AdView bannerAd;
    String url;
    /**
     * Field names read from the response: an object whose data array holds items, each with
     * image_url and img_thumb_url strings.
     */
    String dataKey = "data";
    String imageUrlKey = "image_url";
    String thumbUrlKey = "img_thumb_url";
    /**
     * Skips super and brings MainActivity forward with CLEAR_TOP and SINGLE_TOP instead of
     * finishing this screen.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        bannerAd = new AdView(Category_Activity.this, AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.category_name);
        titleView.setText(AppConfig.categoryNames[AppConfig.selectedCategory]);
        // Only categories 0 and 1 assign url; any other index leaves it null when the task is
        // built.
        if(AppConfig.selectedCategory==0) {
            url ="http://wallpaper.example/GetData/get_category_data_wallpaper/13";
        }
        if(AppConfig.selectedCategory==1) {
            url ="http://wallpaper.example/GetData/get_data_wallpaper";
        }
        gridView = findViewById(R.id.gridView);
        loadingLayout = findViewById(R.id.offline_layout);

        // execute() runs onPreExecute on this thread before it returns, so the list is already
        // empty and the dialog already showing when the visibility lines run.
        if (AppConfig.isNetworkAvailable(getApplicationContext())) {
            new CategoryLoadTask(url,getApplicationContext()).execute();
            loadingLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes wallpapers directly, which holds because
                // populateGrid builds the adapter over that same list.
                AppConfig.position = position;
                startActivity(new Intent(getApplicationContext(), Cat_Full_Image.class));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

     class CategoryLoadTask extends AsyncTask<String, Void, JSONObject> {
        String requestUrl;
        Context context;
        JSONArray items = new JSONArray();
        private Dialog dialog;

        CategoryLoadTask(String requestUrl, Context context) {
            this.requestUrl = requestUrl;
            this.context = context;
        }

        /**
         * Ignores its arguments, since execute() is called with none, and fetches the requestUrl
         * given to the constructor.
         */
        protected JSONObject fetchJson(String... args) {
            JsonFetcher fetcher = new JsonFetcher();
            return fetcher.getJsonFromUrl(requestUrl);
        }

        /**
         * Runs on the UI thread from onPostExecute. A missing key or malformed item throws
         * JSONException and stops the loop, keeping the items added before it, and the grid is
         * still filled. A null response skips both parsing and the grid.
         */
        protected void parseWallpapers(JSONObject json) {
            if (json != null) {
                try {
                    items = json.getJSONArray(dataKey);
                    for (int i = 0; i < items.length(); i++) {
                        ImageItem wallpaper = new ImageItem();
                        JSONObject item = items.getJSONObject(i);
                        String imageUrl = item.getString(imageUrlKey);
                        String thumbUrl = item.getString(thumbUrlKey);
                        wallpaper.setImageUrl(imageUrl);
                        wallpaper.setThumbUrl(thumbUrl);
                        wallpapers.add(wallpaper);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                populateGrid(context);
            }
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            return fetchJson(params);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            parseWallpapers(json);
            // Dismissed after parsing whether or not the response was null, so the dialog closes
            // once the task completes.
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            wallpapers.clear();
            dialog = new Dialog(Category_Activity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.progressbar_gifimageview);
            dialog.show();
        }
    }

    /**
     * Builds a new adapter over the shared list and hides the layout that onCreate shows when
     * offline.
     */
    void populateGrid(Context context) {
        adapter = new WallpaperAdapter(context, wallpapers);
        gridView.setAdapter(adapter);
        loadingLayout.setVisibility(View.GONE);
    }
}
