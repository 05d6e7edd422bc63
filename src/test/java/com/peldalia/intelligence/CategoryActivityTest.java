/*
 * Robolectric tests for the category screen and its full image screen, each run against the sample
 * feed that FeedServerRule serves. openCategory starts from the main screen and taps a category
 * cell, and openImage goes one step further into a wallpaper; both open each next screen from the
 * intent the tap started. assertShowsFeed and assertBackTo hold the checks several tests share,
 * and the share, com.whatsapp and save checks reuse FullImageTest's helpers.
 */
package com.peldalia.intelligence;

import static com.peldalia.intelligence.FeedServerRule.idleUntil;
import static com.peldalia.intelligence.FeedServerRule.openStarted;
import static com.peldalia.intelligence.FullImageTest.installWhatsApp;
import static com.peldalia.intelligence.FullImageTest.sharedIntent;
import static com.peldalia.intelligence.FullImageTest.tapMenuButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    /**
     * A new rule per test: a fresh server and proxy, emptied wallpaper lists, and a Picasso
     * instance dropped afterwards.
     */
    @Rule
    public FeedServerRule feed = new FeedServerRule();

    /** Taps category i on the main screen and opens what that starts. */
    static Category_Activity openCategory(int category) {
        MainActivity main = MainActivityTest.launch();
        GridView categories = MainActivityTest.grid(main, R.id.category_fragment);
        // The grid fills after layout, so the wait for both cells makes getChildAt(category) valid
        // for 0 and 1.
        idleUntil(() -> categories.getChildCount() == 2);
        categories.performItemClick(categories.getChildAt(category), category, category);
        // The click only records the intent; openStarted builds and settles the screen it names.
        return openStarted(main, Category_Activity.class);
    }

    /** Opens category 0 and taps its second wallpaper. */
    static Cat_Full_Image openImage() {
        Category_Activity category = openCategory(0);
        GridView grid = category.findViewById(R.id.gridView);
        // Category 0 shows two wallpapers, so position 1 is its second and last.
        idleUntil(() -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return openStarted(category, Cat_Full_Image.class);
    }

    static void assertShowsFeed(Category_Activity activity, String title, int count, String firstImage) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.category_name)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridView);
        // Waits until count cells show, then checks the static list behind the grid starts with
        // the expected image address.
        idleUntil(() -> grid.getChildCount() == count);
        assertEquals(firstImage, Category_Activity.wallpapers.get(0).getImageUrl());
        // The loading dialog must be dismissed and the offline layout hidden once the feed
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.offline_layout).getVisibility());
    }

    /** Back goes to the screen below, which is kept, rather than to a new copy of it. */
    static void assertBackTo(Activity activity, Class<?> below) {
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(below.getName(), back.getComponent().getClassName());
        // Masking keeps just these two flags, so others may also be set: CLEAR_TOP | SINGLE_TOP |
        // NEW_TASK masked gives CLEAR_TOP | SINGLE_TOP and passes, while CLEAR_TOP alone fails.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
    }

    @Test
    public void theFirstCategoryShowsItsOwnFeed() {
        assertShowsFeed(openCategory(0), "INTELLIGENCE", 2, "http://wallpaper.example/images/ocean.png");
    }

    @Test
    public void theSecondCategoryShowsTheWallpaperFeed() {
        // Category 1 takes its feed from the other host, which the same local server answers
        // through the proxy.
        assertShowsFeed(openCategory(1), "OTHER", 3, "http://app-server.example/images/night.png");
    }

    @Test
    public void aFailedFetchLeavesNoLoadingDialog() {
        // With the proxy at port 1, where the rule's server does not listen, the fetch fails; the
        // rule's after clears this property again.
        System.setProperty("http.proxyPort", "1");
        // The screen is built directly, not from a tap, so the category is chosen by hand.
        AppConfig.selectedCategory = 0;
        Robolectric.buildActivity(Category_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTheCategoryAndTheImageShowTheOfflineLayout() {
        MainActivityTest.setNetwork(null);
        Category_Activity category = openCategory(1);
        assertEquals(View.VISIBLE, category.findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.gridView).getVisibility());

        // Built with no intent, the image screen must still see the missing network and hide its
        // content and share icon.
        Cat_Full_Image image = Robolectric.buildActivity(Cat_Full_Image.class).setup().get();
        assertEquals(View.VISIBLE, image.findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.shareIcon).getVisibility());
    }

    @Test
    public void backFromTheCategoryReturnsToTheMainScreen() {
        Category_Activity activity = openCategory(0);
        // Both the back button and a full back key press, down then up, must return to the kept
        // main screen.
        activity.findViewById(R.id.back_button).performClick();
        assertBackTo(activity, MainActivity.class);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertBackTo(activity, MainActivity.class);
    }

    @Test
    public void theImageOpensLoadedAndBackReturnsToTheCategory() {
        Cat_Full_Image activity = openImage();
        assertEquals(1, AppConfig.position);
        ImageView image = activity.findViewById(R.id.imageView);
        // openStarted has already run the load to the end: the view holds a BitmapDrawable 180
        // pixels wide and the dialog is gone.
        assertEquals(180, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        FloatingActionMenu menu = activity.findViewById(R.id.fab_menu);
        tapMenuButton(menu);
        assertTrue(menu.isOpened());

        activity.findViewById(R.id.back_button).performClick();
        assertBackTo(activity, Category_Activity.class);
    }

    @Test
    public void setsTheImageAsWallpaper() {
        Cat_Full_Image activity = openImage();
        activity.findViewById(R.id.wallpaper_button).performClick();
        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesFromTheButtonAndTheIcon() {
        Cat_Full_Image activity = openImage();
        File written = new File(activity.getExternalCacheDir(), "STATUS.png");
        activity.findViewById(R.id.share_button).performClick();
        sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share image via");
        // Deleting the written file after the first share shows that the icon's share writes it
        // again.
        assertTrue(written.delete());

        activity.findViewById(R.id.shareIcon).performClick();
        sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share image via");
        assertTrue(written.exists());
    }

    @Test
    public void whatsAppNeedsTheAppInstalled() {
        Cat_Full_Image activity = openImage();
        activity.findViewById(R.id.whatsapp_button).performClick();
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());

        // Until com.whatsapp is installed in the shadow package manager the tap only toasts;
        // afterwards the send intent targets that package.
        installWhatsApp();
        activity.findViewById(R.id.whatsapp_button).performClick();
        Intent send = sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share with");
        assertEquals("com.whatsapp", send.getPackage());
    }

    @Test
    public void savesTheImageUnderStatus() throws IOException {
        Cat_Full_Image activity = openImage();
        // Covers both a save blocked by a file in the STATUS folder's place and a save into the
        // free folder.
        FullImageTest.assertSaves(activity, activity.findViewById(R.id.download_button));
    }
}
