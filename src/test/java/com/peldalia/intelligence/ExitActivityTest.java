/*
 * Robolectric tests for the exit screen, reached by pressing back on the main screen. Online, the
 * screen fetches its app list from the rule's sample server, shows it with logos and saves it in
 * the default shared preferences under applist; offline, it shows what was saved, and a
 * connectivity broadcast makes it fetch again. Other tests cover its network receiver's lifetime,
 * app taps, the rate row and the two buttons.
 */
package com.peldalia.intelligence;

import static com.peldalia.intelligence.FeedServerRule.idleUntil;
import static com.peldalia.intelligence.FeedServerRule.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Rule
    public FeedServerRule feed = new FeedServerRule();

    /** Presses back on the main screen and opens what that starts. */
    static Exit_Activity openFromBack() {
        MainActivity main = MainActivityTest.launch();
        // onBackPressed only starts the exit screen, so openStarted builds it from that intent.
        main.onBackPressed();
        return openStarted(main, Exit_Activity.class);
    }

    static GridView apps(Exit_Activity activity) {
        return activity.findViewById(R.id.moreapps);
    }

    static String title(GridView grid, int i) {
        // Reads the title view inside cell i; the cell must already be laid out.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    /** Lets activities with the given scheme handle ACTION_VIEW, and makes a start with no handler fail. */
    static void handleScheme(String scheme) {
        ComponentName handler = new ComponentName("com.example.handler", "com.example.handler.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity is added before its filter, since the filter is attached to a component the
        // package manager must know.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void theAppListIsFetchedShownAndSaved() {
        Exit_Activity activity = openFromBack();
        GridView grid = apps(activity);
        // Titles show with the list, but the logo loads afterwards, so it gets its own wait.
        idleUntil(() -> grid.getChildCount() == 2);
        assertEquals("Compass", title(grid, 0));
        assertEquals("Clock", title(grid, 1));
        ImageView logo = grid.getChildAt(1).findViewById(R.id.imageView);
        idleUntil(() -> logo.getDrawable() != null);
        // The second entry's package in the saved text shows the fetched list reached preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("applist", "").contains("com.example.clock"));

        assertNotNull(activity.findViewById(R.id.native_ad_title));
        assertNotNull(activity.findViewById(R.id.native_ad_call_to_action));
    }

    @Test
    public void offlineTheSavedListShowsAndAConnectionFetchesAgain() {
        // setNetwork gives back the network it replaced, kept here to go online again later.
        NetworkInfo online = MainActivityTest.setNetwork(null);
        Exit_Activity empty = openFromBack();
        // Five seconds of looper time pass and the grid still has no adapter: offline with nothing
        // saved, nothing is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(apps(empty).getAdapter());

        MainActivityTest.setNetwork(online);
        // Two broadcasts, yet after the fetch settles the list holds two apps, not a doubled list.
        empty.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        empty.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> apps(empty).getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, empty.apps.size());

        MainActivityTest.setNetwork(null);
        // A new exit screen, offline again, must show the list saved by the fetch above.
        GridView saved = apps(openFromBack());
        idleUntil(() -> saved.getChildCount() == 2);
        assertEquals("Clock", title(saved, 1));
    }

    @Test
    public void closingTheScreenUnregistersItsNetworkReceiver() {
        ActivityController<Exit_Activity> screen = Robolectric.buildActivity(Exit_Activity.class).setup();
        // The receiver is registered while the screen lives and gone after destroy.
        assertTrue(MainActivityTest.registered(Exit_Activity.NetworkReceiver.class));
        screen.destroy();
        assertFalse(MainActivityTest.registered(Exit_Activity.NetworkReceiver.class));
    }

    @Test
    public void anAppTapOpensItsLinkOnlyOnline() {
        Exit_Activity activity = openFromBack();
        GridView grid = apps(activity);
        idleUntil(() -> grid.getChildCount() == 2);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Online, a tap opens the store link for that entry's package.
        assertEquals(Uri.parse("market://details?id=com.example.compass"), view.getData());

        MainActivityTest.setNetwork(null);
        // Offline, the same tap only toasts and starts nothing.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRateRowOpensTheStoreOrItsWebPage() {
        // checkActivities(true) makes a start with no matching activity throw, so only the
        // registered scheme can open; here market links resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handleScheme("market");
        Exit_Activity activity = openFromBack();
        activity.findViewById(R.id.rate_layout).performClick();
        assertEquals(Uri.parse("market://details?id=com.peldalia.intelligence"), shadowOf(activity).getNextStartedActivity().getData());

        MainActivityTest.setNetwork(null);
        activity.findViewById(R.id.rate_layout).performClick();
        // Offline the rate row toasts instead of starting anything.
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoStoreTheRateRowOpensTheWebPage() {
        // With only http handled, the market link cannot start and the row opens the web address
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handleScheme("http");
        Exit_Activity activity = openFromBack();
        activity.findViewById(R.id.rate_layout).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.peldalia.intelligence"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void yesClosesTheApp() {
        Exit_Activity activity = openFromBack();
        activity.findViewById(R.id.btnYes).performClick();
        // Yes must both finish the screen and broadcast ACTION_CLOSE through the application.
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "ACTION_CLOSE".equals(intent.getAction())));
    }

    @Test
    public void cancelReturnsToTheMainScreen() {
        Exit_Activity activity = openFromBack();
        activity.findViewById(R.id.cancel).performClick();
        // Cancel must start MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
