/*
 * Shows one wallpaper full screen, picked from the shared list that the category screen fills, and
 * lets the user set it as wallpaper, share it, send it to one fixed app or save it. The image is
 * fetched by a background task guarded by a lock, so at most one load is referenced at a time, and
 * that task shows and dismisses a progress dialog. Every action reads the bitmap back from the
 * image view's drawing cache, not from the download. A random number picks one of two interstitial
 * ad sources in onCreate, and the download button later shows only that source's ad.
 */
package com.peldalia.intelligence;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

import unnamed.AdMobBannerView;
import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AppConfig;

public class Cat_Full_Image extends Activity {
    private ImageView mainImage;
    private ImageView shareIcon;
    private ImageView backButton;
    private TextView titleView;
    private InterstitialAd fbInterstitial;
    private AdView bannerAd;
    private Uri imageUri;
    private Random random;
    /**
     * Raw result of Random.nextInt(), so it may be negative, and only its parity matters: even
     * values such as 4 or -6 pick the AdMobBannerView, and odd ones such as 7 or -3 (where -3 % 2
     * is -1) pick the Facebook interstitial, both in onCreate and in the download click.
     */
    private int adChoice;
    private WallpaperManager wallpaperManager;
    private ProgressDialog loadingDialog;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton wallpaperButton, shareButton, whatsappButton, downloadButton;
    /**
     * The load in flight, or null; it is read and written only inside synchronized (lock), so
     * loadImage and cancelImageLoad cannot interleave over it.
     */
    private AsyncTask<URL, Void, Bitmap> imageTask;
    private URL imageUrl;
    private Object lock = new Object();
    private RelativeLayout contentLayout;
    private LinearLayout offlineLayout;
    private AdMobBannerView adMobInterstitial;

    /**
     * Cancels any earlier load before starting a new one, so a slower earlier download cannot
     * replace the newer image. The task's constructor shows loadingDialog, so this must run on the
     * UI thread after that dialog is created.
     */
    public void loadImage(URL url) {
        synchronized (lock) {
            cancelImageLoad();
            imageTask = new ImageLoadTask(mainImage).execute(url);
        }
    }

    /**
     * Inserts the bitmap into the media store to get a content URI, then aims the send intent at
     * packageName alone. The image is inserted before the package check, so it stays in the media
     * store even when the app is absent. Any exception in the block ends in the same not-installed
     * toast.
     */
    public void shareBitmapToApp(String packageName, Bitmap bitmap) {
        PackageManager pm = getPackageManager();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri uri = Uri.parse(path);
            // Throws if the target app is not installed
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (Exception e) {
            Log.e("Error on sharing", e + " ");
            Toast.makeText(getApplicationContext(), "App not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * cancel(true) may interrupt the background thread, and a cancelled task gets onCancelled,
     * which closes its stream, instead of onPostExecute. Does nothing when no task is held.
     */
    public void cancelImageLoad() {
        synchronized (lock) {
            if (imageTask != null) {
                imageTask.cancel(true);
                imageTask = null;
            }
        }
    }

    /**
     * Copies what the image view currently shows into STATUS.png in the app's external cache dir,
     * overwriting it each time, and offers it through a chooser as a file URI. setReadable(true,
     * false) lets every app read the file, so the receiving app can open it. Failures are only
     * printed.
     */
    public void shareImage() {
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        mainImage.setDrawingCacheEnabled(true);
        Bitmap bmm = Bitmap.createBitmap(mainImage.getDrawingCache());
        try {
            File file = new File(getExternalCacheDir(), "STATUS" + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bmm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The wallpaper is the view's rendered bitmap, with the view's size and scaling, not the
     * downloaded image. The success toast comes after setBitmap, so an IOException there shows
     * nothing to the user.
     */
    public void setWallpaper() {
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        mainImage.setDrawingCacheEnabled(true);
        Bitmap bmm = Bitmap.createBitmap(mainImage.getDrawingCache());
        mainImage.setDrawingCacheEnabled(false);
        try {
            wallpaperManager.setBitmap(bmm);
            wallpaperManager.suggestDesiredDimensions(MainActivity.width, MainActivity.height);
            Toast.makeText(Cat_Full_Image.this, "Set Wallpaper successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the shown image as a PNG into a STATUS folder at the root of external storage, then
     * has the media scanner index it.
     */
    public void saveImage() {
        mainImage.setDrawingCacheEnabled(true);
        Bitmap bmm = Bitmap.createBitmap(mainImage.getDrawingCache());
        mainImage.setDrawingCacheEnabled(false);
        File myDir = new File(Environment.getExternalStorageDirectory() + "/" + "STATUS");
        if (!myDir.exists())
            myDir.mkdirs();
        // Starts at a random suffix from 0 to 999 and counts up past taken names: if
        // STATUS_417.png exists it tries STATUS_418.png, and the suffix can pass 999.
        Random generator = new Random();
        int n = generator.nextInt(1000);
        File file = new File(myDir, String.format("%s_%d.png", "STATUS", n));
        while (file.exists())
            file = new File(myDir, String.format("%s_%d.png", "STATUS", ++n));
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            imageUri = Uri.fromFile(file.getAbsoluteFile());
            // The media scanner enters the file among the media store's images.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            System.out.println("imageFile" + file);
            Toast.makeText(this, "Save Image to : " + file, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
        }
    }

    /**
     * Builds and loads the ad view that the download button shows when adChoice is even. Its
     * callbacks are empty, so the click checks isLoaded() itself.
     */
    public void loadAdMobInterstitial() {
        adMobInterstitial = new AdMobBannerView(Cat_Full_Image.this);
        adMobInterstitial.setAdUnitId(AppConfig.adMobUnitId);
        AdMobRequest adMobRequest = new AdMobRequest.Builder().build();
        adMobInterstitial.loadAd(adMobRequest);
        adMobInterstitial.setAdListener(new AdMobListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Loads the interstitial used when adChoice is odd; the listener is attached before loadAd,
     * and since its callbacks do nothing the click checks isAdLoaded().
     */
    public void loadFacebookInterstitial() {
        fbInterstitial = new InterstitialAd(Cat_Full_Image.this, AppConfig.fbInterstitialPlacementId);
        fbInterstitial.setAdListener(new InterstitialAdListener() {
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
        fbInterstitial.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Skips super: CLEAR_TOP with SINGLE_TOP brings a running Category_Activity in this task
        // forward and finishes the activities above it, this one included, instead of stacking a
        // new list screen.
        Intent i = new Intent(getApplicationContext(), Category_Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps onPostExecute from reaching a destroyed activity's view; the
        // dialog is then dismissed because a cancelled task leaves it showing.
        cancelImageLoad();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat_full_image);
        bannerAd = new AdView(Cat_Full_Image.this, AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        random = new Random();
        adChoice = random.nextInt();
        if (adChoice % 2 == 0) {
            loadAdMobInterstitial();

        } else {
            loadFacebookInterstitial();
        }
        // Views and loadingDialog are looked up before loadImage below, since ImageLoadTask's
        // constructor shows that dialog and binds mainImage.
        mainImage = findViewById(R.id.imageView);
        shareIcon = findViewById(R.id.shareIcon);
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.category_name);
        loadingDialog = new ProgressDialog(this);
        fabMenu = findViewById(R.id.fab_menu);
        wallpaperButton = findViewById(R.id.wallpaper_button);
        shareButton = findViewById(R.id.share_button);
        whatsappButton = findViewById(R.id.whatsapp_button);
        downloadButton = findViewById(R.id.download_button);
        offlineLayout = findViewById(R.id.offline_layout);
        contentLayout = findViewById(R.id.main_content);
        // Offline, the content and share icon are hidden and the action buttons get no listeners;
        // the back button and share icon listeners below are set in both cases.
        if (AppConfig.isNetworkAvailable(Cat_Full_Image.this)) {
            contentLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            shareIcon.setVisibility(View.VISIBLE);
            // AppConfig.position is the grid index that Category_Activity stores on a tap, and
            // wallpapers is that screen's static list, so the list must still hold the item at
            // that index.
            String url = Category_Activity.wallpapers.get(AppConfig.position).getImageUrl();
            try {
                imageUrl = new URL(url);
                loadImage(imageUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabMenu.toggle(true);
                }
            });
            // clickListener is a field initializer, so it already exists when onCreate runs.
            wallpaperButton.setOnClickListener(clickListener);
            shareButton.setOnClickListener(clickListener);
            whatsappButton.setOnClickListener(clickListener);
            downloadButton.setOnClickListener(clickListener);
        } else {
            contentLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

    }

    /**
     * Downloads and decodes one image off the UI thread and puts it into the given view. The
     * constructor runs on the thread that creates the task, which is why it can show
     * loadingDialog; the dialog closes only after an uncancelled run or in onDestroy.
     */
    class ImageLoadTask extends AsyncTask<URL, Void, Bitmap> {
        private final ImageView imageView;
        private boolean isCancelled = false;

        private ImageLoadTask(ImageView imageView) {
            loadingDialog.setMessage("Loading....");
            loadingDialog.show();
            this.imageView = imageView;
        }

        /**
         * Held in a field so onCancelled can close it from the UI thread while the read is
         * running; both closers set it to null afterwards.
         */
        private InputStream stream;

        /**
         * Uses only the first URL. It returns null on an IOException, and
         * BitmapFactory.decodeStream also returns null for bytes it cannot decode.
         * setUseCaches(true) allows an installed response cache to serve the request.
         */
        protected Bitmap decodeBitmap(URL... params) {
            try {
                URLConnection cn = params[0].openConnection();
                cn.setUseCaches(true);
                this.stream = cn.getInputStream();
                return BitmapFactory.decodeStream(this.stream);
            } catch (IOException e) {
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // Irrelevant
                    } finally {
                        stream = null;
                    }
                }
            }
        }

        @Override
        protected Bitmap doInBackground(URL... params) {
            return decodeBitmap(params);
        }

        @Override
        protected void onCancelled() {
            isCancelled = true;
            try {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // It's OK
                    } finally {
                        stream = null;
                    }
                }
            } finally {
                super.onCancelled();
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result still reaches setImageBitmap, which clears the view, and the dialog is
            // dismissed all the same.
            if (!isCancelled) {
                imageView.setImageBitmap(result);
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Routes the four action buttons by view id. Each action copies whatever the view shows at
     * that moment, so a tap before the load finishes captures the old or empty image.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wallpaper_button:
                    setWallpaper();
                    break;
                case R.id.share_button:
                    shareImage();
                    break;
                case R.id.whatsapp_button:
                    // Copies the rendered bitmap and turns the cache back off before handing it to
                    // shareBitmapToApp, which targets one fixed package.
                    mainImage.setDrawingCacheEnabled(true);
                    Bitmap bmm = Bitmap.createBitmap(mainImage.getDrawingCache());
                    mainImage.setDrawingCacheEnabled(false);
                    shareBitmapToApp("com.whatsapp", bmm);
                    break;
                case R.id.download_button:
                    saveImage();
                    // Uses the same parity test as onCreate, so it only checks the ad object that
                    // onCreate created; the other one stays null.
                    if (adChoice % 2 == 0) {
                        if (adMobInterstitial.isLoaded() && adMobInterstitial != null) {
                            adMobInterstitial.show();
                        }
                    } else {
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        }
                    }
                    break;
            }
        }
    };
}
