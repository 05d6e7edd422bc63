/*
 * Robolectric tests for the full image screen opened from the main screen's wallpaper grid,
 * against the rule's sample feed: loading, setting the wallpaper, sharing, saving, offline and
 * back. openFromGrid taps a cell and opens the started screen. tapMenuButton, sharedIntent,
 * installWhatsApp and assertSaves are shared with CategoryActivityTest, which runs the same checks
 * on its own image screen.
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

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ImageItem;
import unnamed.WallpaperListFragment;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {
    @Rule
    public FeedServerRule feed = new FeedServerRule();

    /** Taps the wallpaper at position in the main screen's grid and opens what that starts. */
    static Full_Image openFromGrid(int position) {
        MainActivity main = MainActivityTest.launch();
        GridView grid = MainActivityTest.grid(main, R.id.wallpaper_fragment);
        // The main screen's wallpaper grid shows three items from the sample feed, so positions 0
        // to 2 are valid.
        idleUntil(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return openStarted(main, Full_Image.class);
    }

    /** Taps the button that opens the menu: the one that the menu itself adds, with no id. */
    static void tapMenuButton(FloatingActionMenu menu) {
        // The menu's own toggle button has no id while the item buttons carry ids, so clicking
        // each id-less button opens the menu without touching an item.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) {
                child.performClick();
            }
        }
        // A second of looper time lets the opening finish before isOpened is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent sharedIntent(Intent chooser, String title) {
        // Unwraps the chooser: its title must match, and the wrapped ACTION_SEND intent must carry
        // a stream; that inner intent is returned for further checks.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installs a bare com.whatsapp package in the shadow package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Taps save where a file stands in the STATUS folder's place, which must be reported, and then
     * with the folder free. Gives the file saved, which must be registered as an image.
     */
    static File assertSaves(Activity activity, View save) throws IOException {
        File status = new File(Environment.getExternalStorageDirectory(), "STATUS");
        status.getParentFile().mkdirs();
        // createNewFile must succeed, so no STATUS entry exists yet; a plain file there blocks the
        // folder and the save must report failure.
        assertTrue(status.createNewFile());
        save.performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // Removing the file frees the name for the second save.
        assertTrue(status.delete());

        save.performClick();
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast.startsWith("Save Image to : "));
        // The toast carries the path: for Save Image to : .../STATUS/STATUS_42.png the file is
        // STATUS_42.png in the STATUS folder, and the name must have one to three digits.
        File saved = new File(toast.substring("Save Image to : ".length()));
        assertEquals(status, saved.getParentFile());
        assertTrue(saved.getName().matches("STATUS_\\d{1,3}\\.png"));
        assertTrue(saved.length() > 0);
        // The media scanner must have seen exactly this one path, as image/png.
        assertEquals(Set.of(saved.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(Set.of("image/png"), ShadowMediaScannerConnection.getSavedMimeTypes());
        return saved;
    }

    @Test
    public void opensWithTheTappedWallpaperLoaded() {
        Full_Image activity = openFromGrid(1);
        // AppConfig.position records the tapped cell.
        assertEquals(1, AppConfig.position);

        ImageView image = activity.findViewById(R.id.imageView);
        assertEquals(180, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The loading dialog carried Loading.... and is dismissed once the bitmap is in the view.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading....", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());

        FloatingActionMenu menu = activity.findViewById(R.id.menu_red);
        tapMenuButton(menu);
        assertTrue(menu.isOpened());
    }

    @Test
    public void setsTheShownImageAsWallpaper() {
        Full_Image activity = openFromGrid(0);
        // fab0 sets the shown bitmap as the system wallpaper.
        activity.findViewById(R.id.fab0).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheImageFromTheButtonAndTheIcon() {
        Full_Image activity = openFromGrid(0);
        File written = new File(activity.getExternalCacheDir(), "STATUS.png");

        activity.findViewById(R.id.fab1).performClick();
        Intent send = sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share image via");
        // The shared stream is a file URI for STATUS.png in the external cache, and the file is
        // not empty.
        assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(written.length() > 0);

        // Deleting it first shows the share icon writes the file again.
        assertTrue(written.delete());
        activity.findViewById(R.id.imageoptions).performClick();
        sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share image via");
        assertTrue(written.exists());
    }

    @Test
    public void whatsAppNeedsTheAppInstalled() {
        Full_Image activity = openFromGrid(0);
        activity.findViewById(R.id.fab2).performClick();
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());

        installWhatsApp();
        activity.findViewById(R.id.fab2).performClick();
        Intent send = sharedIntent(shadowOf(activity).getNextStartedActivity(), "Share with");
        assertEquals("com.whatsapp", send.getPackage());
    }

    @Test
    public void savesTheImageUnderStatusAndKeepsEarlierSaves() throws IOException {
        Full_Image activity = openFromGrid(2);
        View save = activity.findViewById(R.id.fab4);
        File saved = assertSaves(activity, save);

        long size = saved.length();
        // Every other name from STATUS_0 to STATUS_999 gets a one-byte file: with the first save
        // at STATUS_7, files 0 to 6 and 8 to 999 are made, so all 1000 names of up to three digits
        // are then taken.
        for (int n = 0; n < 1000; n++) {
            File earlier = new File(saved.getParentFile(), "STATUS_" + n + ".png");
            if (!earlier.equals(saved)) {
                Files.write(earlier.toPath(), new byte[1]);
            }
        }
        save.performClick();
        // The next save must move to STATUS_1000, past the names assertSaves accepts.
        assertEquals("Save Image to : " + new File(saved.getParentFile(), "STATUS_1000.png"), ShadowToast.getTextOfLatestToast());
        // No earlier file may be overwritten: the first save keeps its size, every filler its one
        // byte.
        for (int n = 0; n < 1000; n++) {
            File earlier = new File(saved.getParentFile(), "STATUS_" + n + ".png");
            assertEquals(earlier.equals(saved) ? size : 1, earlier.length());
        }
    }

    @Test
    public void noLoadRunsForABadAddressNorOutlivesTheScreen() {
        ImageItem item = new ImageItem();
        // A relative address: the screen must start no load and show no dialog.
        item.setImageUrl("images/night.png");
        WallpaperListFragment.wallpapers.add(item);
        AppConfig.position = 0;
        Robolectric.buildActivity(Full_Image.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        item.setImageUrl("http://app-server.example/images/night.png");
        // An executor that drops its work leaves the load unfinished, so the dialog is still
        // showing when destroy must dismiss it; this replaces the rule's executor for the rest of
        // the test.
        ShadowPausedAsyncTask.overrideExecutor(work -> { });
        ActivityController<Full_Image> screen = Robolectric.buildActivity(Full_Image.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void offlineShowsTheOfflineLayoutOnly() {
        MainActivity main = MainActivityTest.launch();
        GridView grid = MainActivityTest.grid(main, R.id.wallpaper_fragment);
        idleUntil(() -> grid.getChildCount() == 3);
        // The network goes away only after the grid has loaded, so the tap still works and the
        // image screen opens offline.
        MainActivityTest.setNetwork(null);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Full_Image activity = openStarted(main, Full_Image.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.online_layout).getVisibility());
        // Offline, only the offline layout shows; the online layout and share icon are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.imageoptions).getVisibility());
    }

    @Test
    public void backLeavesTheScreen() {
        Full_Image activity = openFromGrid(0);
        // The back button must finish the screen.
        activity.findViewById(R.id.imgbckbt).performClick();
        assertTrue(activity.isFinishing());
    }
}
