package com.peldalia.intelligence;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import feedserver.FeedServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.WallpaperListFragment;

/**
 * Serves the sample feed on 127.0.0.1 and points the app's hosts at it with the JVM's proxy
 * settings, as the README's start command does. The screens' lists are static: each test starts
 * with them empty.
 */
public class FeedServerRule extends ExternalResource {
    private FeedServer server;

    @Override
    protected void before() throws Exception {
        server = new FeedServer(new File("stubs/feedserver/sample"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Each AsyncTask's background work runs as soon as it is started; its result still comes
        // through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallpaperListFragment.wallpapers.clear();
        Category_Activity.wallpapers.clear();
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
        // Picasso keeps one instance for the JVM. A load still in flight would run on into the next
        // test, and a new request for the same image would wait on it: each test gets its own.
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Picasso picasso = (Picasso) singleton.get(null);
            singleton.set(null, null);
            if (picasso != null) {
                picasso.shutdown();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that from started last, as the system would, and lets it settle. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, while background work goes on. The clock
     * moves on as it runs, so that delayed messages (Picasso's batches) come due.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
