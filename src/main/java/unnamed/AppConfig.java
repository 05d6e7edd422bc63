/*
 * Holds static settings and state shared between screens: server and ad identifiers, the category
 * icons and names for the category grid, and the selectedCategory and position indices that grid
 * click handlers write before starting the next activity.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldalia.intelligence.R;

public class AppConfig {

    public static String appListUrl = "http://app-server.example/getNews/get_app_list";
    public static int position;
    public static String adMobUnitId = "YOUR_ADMOB_UNIT_ID";
    public static String adMobBannerUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";

    public static String fbBannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbOtherPlacementId = "YOUR_FB_OTHER_PLACEMENT_ID";

    public static int selectedCategory;

    /**
     * categoryIcons and categoryNames are parallel arrays, so index i of one pairs with index i of
     * the other and both must keep the same length.
     */
    public static int[] categoryIcons = {R.drawable.intelligence, R.drawable.logo};
    public static String[] categoryNames = {"INTELLIGENCE","OTHER"};

    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that case into false instead of a NullPointerException.
        return activeInfo !=null && activeInfo.isConnected();
    }
}
