/*
 * Drives MainActivity under Robolectric and checks what its two grids show: the categories, the
 * fetched wallpapers with thumbnails and cell size, the list cached for offline use, a retry after
 * a connectivity broadcast, a feed cut short by an item with no image address, receiver removal on
 * destroy, and category and back navigation. Most tests start the screen through launch() and then
 * poll the main looper with idleUntil until a grid reaches the expected child count.
 * WallpaperListFragment.wallpapers is a static list that outlives a launch, so a test that
 * launches twice empties it in between.
 */
package com.peldalia.intelligence;

import static com.peldalia.intelligence.FeedServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.WallpaperListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Applied around each test; the idleUntil helper the tests poll with comes from the same
     * class.
     */
    @Rule
    public FeedServerRule feed = new FeedServerRule();
    /**
     * Holds the feed folder that the truncated-feed test writes; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts the activity from the package's launch intent, as the launcher would, and takes it
     * through setup() up to visible before returning it.
     */
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Both fragments lay out a grid with the same gridView id, so the fragment's container id is
     * what picks which grid is returned.
     */
    static GridView grid(MainActivity activity, int fragmentId) {
        return activity.getSupportFragmentManager().findFragmentById(fragmentId).getView().findViewById(R.id.gridView);
    }

    static View loadingView(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.wallpaper_fragment).getView().findViewById(R.id.loadingView);
    }

    /** Sets the active network; null is offline. Gives the one it replaced. */
    static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous value is read before it is overwritten, so a caller can put it back.
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return before;
    }

    /** Whether a receiver of the given class is registered. */
    static boolean registered(Class<?> receiver) {
        // isInstance also matches receivers of a subclass of the given class.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> receiver.isInstance(wrapper.getBroadcastReceiver()));
    }

    @Test
    public void showsTheCategoriesAndTheFeedsWallpapers() {
        MainActivity activity = launch();

        GridView categories = grid(activity, R.id.category_fragment);
        // Cells exist only after the adapter is set and the grid has laid out, so the count is
        // polled rather than read at once.
        idleUntil(() -> categories.getChildCount() == 2);
        assertEquals("INTELLIGENCE", ((TextView) categories.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("OTHER", ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getText().toString());

        GridView wallpapers = grid(activity, R.id.wallpaper_fragment);
        idleUntil(() -> wallpapers.getChildCount() == 3);
        assertEquals("http://app-server.example/images/night_thumb.png", WallpaperListFragment.wallpapers.get(0).getThumbUrl());
        ImageView cell = wallpapers.getChildAt(0).findViewById(R.id.imageView);
        // The thumbnail arrives after its cell exists, so the drawable gets its own wait.
        idleUntil(() -> cell.getDrawable() != null);

        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // MainActivity keeps the screen size in static fields. Each cell is half the screen wide,
        // for two columns: a 480 px wide screen gives 240 px cells.
        assertEquals(display.widthPixels, MainActivity.width);
        assertEquals(display.heightPixels, MainActivity.height);
        assertEquals(display.widthPixels / 2, cell.getLayoutParams().width);
    }

    @Test
    public void theFetchedListIsCachedAndShownOffline() {
        GridView online = grid(launch(), R.id.wallpaper_fragment);
        idleUntil(() -> online.getChildCount() == 3);
        // The fetched feed text is stored under the applistmain preference key; finding one
        // thumbnail name in it shows the list was saved.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("applistmain", "").contains("forest_thumb.png"));

        // Emptying the static list makes the second launch take its items from the stored
        // preference instead of from what the first launch left behind.
        WallpaperListFragment.wallpapers.clear();
        setNetwork(null);
        MainActivity activity = launch();
        GridView offline = grid(activity, R.id.wallpaper_fragment);
        idleUntil(() -> offline.getChildCount() == 3);
        assertEquals(View.GONE, loadingView(activity).getVisibility());
    }

    @Test
    public void offlineWithNoCacheTheLoadingViewStays() {
        setNetwork(null);
        MainActivity activity = launch();
        // Five seconds of looper time let any posted work run; with no network and nothing cached,
        // the grid must still have no adapter afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(View.VISIBLE, loadingView(activity).getVisibility());
        assertNull(grid(activity, R.id.wallpaper_fragment).getAdapter());
    }

    @Test
    public void aFailedFetchIsTriedAgainWhenTheConnectionComesBack() {
        // Keeps the current proxy port so it can be put back; pointing the property at port 1
        // makes the first fetch fail to connect.
        String feedPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WallpaperListFragment.wallpapers.isEmpty());
        // getLatestDialog() is dereferenced here, so a dialog must have been created, and it must
        // be hidden again once the fetch has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        System.setProperty("http.proxyPort", feedPort);
        // Two broadcasts arrive in a row, yet the list must end with three items and not six, so a
        // second retry must not append duplicates.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        GridView wallpapers = grid(activity, R.id.wallpaper_fragment);
        idleUntil(() -> wallpapers.getAdapter() != null && wallpapers.getChildCount() == 3);
        // Idling five more seconds lets any late second fetch finish before the size is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, WallpaperListFragment.wallpapers.size());
    }

    @Test
    public void aFeedItemWithNoAddressEndsTheListButTheGridShows() throws Exception {
        // The feed's second item has only a thumbnail and no image_url; reading stops at that
        // item, so the adapter holds one item.
        File feedFile = new File(folder.getRoot(), "GetData/get_data_wallpaper");
        feedFile.getParentFile().mkdirs();
        Files.writeString(feedFile.toPath(), "{\"data\":[{\"image_url\":\"http://app-server.example/images/night.png\","
                + "\"img_thumb_url\":\"http://app-server.example/images/night_thumb.png\"},{\"img_thumb_url\":\"x\"}]}");
        // Port 0 takes a free port, which then goes into http.proxyPort so the app's requests
        // reach this server.
        FeedServer server = new FeedServer(folder.getRoot(), 0);
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            MainActivity activity = launch();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, grid(activity, R.id.wallpaper_fragment).getAdapter().getCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void closingTheScreenUnregistersItsNetworkReceiver() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The wallpaper fragment registers its NetworkReceiver during setup, and destroy() must
        // remove it.
        assertTrue(registered(WallpaperListFragment.NetworkReceiver.class));
        screen.destroy();
        assertFalse(registered(WallpaperListFragment.NetworkReceiver.class));
    }

    @Test
    public void aCategoryTapOpensItsScreenAndBackOpensTheExitScreen() {
        MainActivity activity = launch();
        GridView categories = grid(activity, R.id.category_fragment);
        idleUntil(() -> categories.getChildCount() == 2);

        // Clicking position 1 picks the second category, OTHER; its index is stored in
        // AppConfig.selectedCategory and Category_Activity is started.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        assertEquals(1, AppConfig.selectedCategory);
        assertEquals(Category_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        // getNextStartedActivity() removes each intent it returns, so this gives the intent
        // started by back, not the category intent read above.
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertNotNull(exit);
        assertEquals(Exit_Activity.class.getName(), exit.getComponent().getClassName());
    }
}
