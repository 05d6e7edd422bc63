/*
 * Shows one wallpaper full screen and offers actions on it. On create it picks the entry at
 * AppConfig.position from WallpaperListFragment.wallpapers and, when online, downloads it through
 * BitmapLoader behind a progress dialog, with imageTask guarded by lock so that a new load first
 * cancels the old one. The floating buttons share clickListener to set the wallpaper, share, share
 * to WhatsApp or save, and each reads the picture from the view's drawing cache. A Facebook banner
 * is always requested, and one of two interstitials, chosen by random parity, is loaded and shown
 * after a save.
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

import unnamed.WallpaperListFragment;
import unnamed.AppConfig;
import unnamed.AdMobBannerView;
import unnamed.AdMobListener;
import unnamed.AdMobRequest;

public class Full_Image extends Activity {

    private ImageView mainImage;
    private URL imageUrl;
    /**
     * The one download in flight, or null; only changed while holding lock.
     */
    private AsyncTask<URL, Void, Bitmap> imageTask;

    /**
     * Guards imageTask so that cancelling the old load and starting a new one happen together.
     */
    private Object lock = new Object();

    private WallpaperManager wallpaperManager;
    private ProgressDialog progressDialog;
 private FloatingActionMenu actionMenu;
 private FloatingActionButton saveButton,wallpaperButton,shareButton,whatsAppButton;
 private LinearLayout offlineLayout;
 private RelativeLayout onlineLayout;
 private ImageView backButton,shareImageView;
    /**
     * File URI of the last image saveImage wrote.
     */
    private Uri savedUri;

    private AdView bannerAd;
    private InterstitialAd facebookInterstitial;
    private AdMobBannerView adMobInterstitial;
    private Random random;
    /**
     * Random value whose parity picks which interstitial is loaded and later shown.
     */
    private int adChoice;

    public void loadImage(URL url) {
        synchronized (lock) {
            // Cancelling first means at most one loader updates the image; the nested lock on the
            // same object is reentrant, so this call does not block.
            cancelLoad();

            // The BitmapLoader constructor shows the progress dialog; it is dismissed when an
            // uncancelled task delivers its result, or when the screen is destroyed.
            imageTask = new BitmapLoader(mainImage).execute(url);
        }
    }

    /**
     * Shares the bitmap with one given app. The bitmap is first inserted into the media store's
     * images, then the package is looked up; a missing package throws, which the catch reports as
     * not installed, by which point the image is already stored.
     */
    public void shareToApp(String packageName, Bitmap imageBitmap){
        PackageManager pm=getPackageManager();
        try{
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), imageBitmap, "Title", null);
            Uri uri = Uri.parse(path);
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // setPackage limits the share to that app, so the chooser only lists its targets.
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share with"));

        }catch (Exception e)
        {
            Log.e("Error on sharing", e + " ");
            Toast.makeText(getApplicationContext(), "App not Installed" , Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelLoad() {
        synchronized (lock) {
            if (imageTask != null) {
                // cancel(true) may interrupt the worker, and BitmapLoader.onCancelled then closes
                // its stream; nulling the field makes a later cancel a no-op.
                imageTask.cancel(true);
                imageTask = null;
            }
        }
    }
/**
 * Shares what the image view currently draws. The PNG goes to the app's external cache under a
 * fixed name, so each share replaces the last file; it is made readable for everyone and sent as a
 * file URI.
 */
public void shareImage(){
    wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
    mainImage.setDrawingCacheEnabled(true);
    final Bitmap bmap = Bitmap.createBitmap(mainImage.getDrawingCache());

    try{
        File output=new File(getExternalCacheDir(),"STATUS"+".png");
        FileOutputStream outStream=new FileOutputStream(output);
        bmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        outStream.flush();
        outStream.close();
        output.setReadable(true,false);

        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(output));
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent,"Share image via"));

    }catch (Exception e){
        e.printStackTrace();
    }
}

    /**
     * Takes the picture from the view's drawing cache, sets it as the system wallpaper and
     * suggests the screen size held by MainActivity; an IOException is only logged, without a
     * toast.
     */
    public void setAsWallpaper() {

        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        mainImage.setDrawingCacheEnabled(true);
        final Bitmap bmap = Bitmap.createBitmap(mainImage.getDrawingCache());
        mainImage.setDrawingCacheEnabled(false);
        try {
            wallpaperManager.setBitmap(bmap);
            wallpaperManager.suggestDesiredDimensions( MainActivity.width , MainActivity.height);
            Toast.makeText(Full_Image.this, "Set Wallpaper successfully", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes to STATUS under external storage as STATUS_<n>.png, with n random in 0..999, for
     * example STATUS_42.png. A taken name moves on to the next free number, so no earlier file is
     * replaced. The saved file is registered in the media store's images.
     */
    public void saveImage(){

        FileOutputStream fos = null;
        mainImage.setDrawingCacheEnabled(true);
        final Bitmap bmap = Bitmap.createBitmap(mainImage.getDrawingCache());
        mainImage.setDrawingCacheEnabled(false);
        // The folder is created on the first save, parent folders included.
        File file = new File(Environment.getExternalStorageDirectory() + "/STATUS");
        if (!file.exists())
            file.mkdirs();
        Random rand = new Random();
        int id = rand.nextInt(1000);
        File newFile = new File(file, String.format("%s_%d.png", "STATUS",  id));
        while (newFile.exists()) {
            newFile = new File(file, String.format("%s_%d.png", "STATUS",  ++id));
        }
        try {
            fos = new FileOutputStream(newFile);
            bmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            savedUri = Uri.fromFile(newFile.getAbsoluteFile());

            // The media scanner enters the file among the media store's images.
            MediaScannerConnection.scanFile(this, new String[]{newFile.getAbsolutePath()}, new String[]{"image/png"}, null);
            System.out.println("imageFile"+newFile);
            Toast.makeText(this, "Save Image to : "+ newFile, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {

        }
    }

    /**
     * Loads one AdMob ad with a default request; the listener's callbacks do nothing, and the save
     * button shows the ad only once it reports loaded.
     */
    public void loadAdMobInterstitial(){
        adMobInterstitial=new AdMobBannerView(this);
        adMobInterstitial.setAdUnitId(AppConfig.adMobUnitId);
        adMobInterstitial.loadAd(new AdMobRequest.Builder().build());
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
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * The listener is set before loadAd; its callbacks do nothing, and the save button shows the
     * ad once isAdLoaded is true.
     */
    public void loadFacebookInterstitial(){
        facebookInterstitial=new InterstitialAd(this, AppConfig.fbInterstitialPlacementId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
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
        facebookInterstitial.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back closes this screen as usual.
        super.onBackPressed();
    }

    /** The load in flight and its dialog end with the screen. */
    @Override
    protected void onDestroy() {
        cancelLoad();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_full_view);

        // A 50dp-high Facebook banner is added to the banner container and requested at once.
        bannerAd=new AdView(Full_Image.this, AppConfig.fbBannerPlacementId,AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        random=new Random();
        // Parity picks one interstitial per screen: even loads the AdMob one, odd loads the Facebook
        // one. A negative odd value such as -7 gives -7 % 2 == -1, which also goes to the Facebook
        // branch.
        adChoice=random.nextInt();
        if (adChoice%2==0){
            loadAdMobInterstitial();
        }else {
           loadFacebookInterstitial();
        }

        mainImage = findViewById( R.id.imageView );
        shareImageView = findViewById(R.id.imageoptions);
        backButton = findViewById( R.id.imgbckbt );
        // One dialog serves every load: BitmapLoader shows it, and it is dismissed after a result
        // or in onDestroy.
        progressDialog = new ProgressDialog(this);

        offlineLayout=findViewById(R.id.offline_layout);
        onlineLayout=findViewById(R.id.online_layout);
        actionMenu=findViewById(R.id.menu_red);
        wallpaperButton=findViewById(R.id.fab0);
        shareButton=findViewById(R.id.fab1);
        whatsAppButton=findViewById(R.id.fab2);
        saveButton=findViewById(R.id.fab4);

        // Online shows the image and the action menu; offline shows only the offline layout, and
        // the action buttons get no listeners.
        if (AppConfig.isNetworkAvailable(this)){
            onlineLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            shareImageView.setVisibility(View.VISIBLE);
            // The picked wallpaper is the entry at AppConfig.position in the list fragment's
            // static list.
            String url= WallpaperListFragment.wallpapers.get(AppConfig.position).getImageUrl();
            try {
                // A malformed URL is only logged, so no loader starts and the dialog never shows.
                imageUrl = new URL(url);
                loadImage(imageUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            actionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens or closes the menu with animation.
                    actionMenu.toggle(true);
                }
            });

            wallpaperButton.setOnClickListener(clickListener);
            shareButton.setOnClickListener(clickListener);
            whatsAppButton.setOnClickListener(clickListener);
            saveButton.setOnClickListener(clickListener);

        }else {
            onlineLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            shareImageView.setVisibility(View.GONE);

        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 shareImage();
            }
        });



    }
    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * onCreate hands it to the buttons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case reads the image from the view, so until the download ends they act on
            // whatever the view shows.
            switch (v.getId()) {

                case R.id.fab0:
                    setAsWallpaper();
                    break;

                case R.id.fab1:

                    shareImage();
                    break;

                case R.id.fab2:

                    // The drawing cache is on only while the bitmap is created, then turned off
                    // again.
                    mainImage.setDrawingCacheEnabled(true);
                    final Bitmap bmap = Bitmap.createBitmap(mainImage.getDrawingCache());
                    mainImage.setDrawingCacheEnabled(false);
                    shareToApp("com.whatsapp",bmap);
                    break;

                case R.id.fab4:

                    saveImage();
                    // Same parity test as in onCreate, so the interstitial checked here is the one
                    // that was loaded.
                    if (adChoice%2==0){
                        if (adMobInterstitial.isLoaded()&&adMobInterstitial!=null){
                            adMobInterstitial.show();
                        }
                    }else {
                        if (facebookInterstitial!=null&&facebookInterstitial.isAdLoaded()){
                            facebookInterstitial.show();
                        }
                    }


                    break;



                default:
                    break;
            }
        }
    };

    /* Bitmaploader code */
    class BitmapLoader extends AsyncTask<URL, Void, Bitmap> {

        /**
         * The view that receives the decoded bitmap.
         */
        private final ImageView target;

        /**
         * Shared between the worker and onCancelled, so either can close it; each sets it back to
         * null after closing.
         */
        private InputStream stream;

        /**
         * Set on the main thread by onCancelled; onPostExecute checks it before touching the view.
         */
        private boolean isCancelled = false;

        /**
         * Runs on the thread that builds the task, the main thread in loadImage, so the dialog can
         * be shown here.
         */
        private BitmapLoader(ImageView target) {
            progressDialog.setMessage("Loading....");
            progressDialog.show();
            this.target = target;
        }

        @Override
        protected Bitmap doInBackground(URL... params) {
            return downloadBitmap(params);
        }

        /**
         * Only the first URL is read. The response may be served from cache; a stream that does
         * not decode gives null, and so does an IOException.
         */
        protected Bitmap downloadBitmap(URL... params) {

            try {
                URL url = params[0];
                URLConnection con = url.openConnection();
                con.setUseCaches(true);
                stream = con.getInputStream();
                return BitmapFactory.decodeStream(stream);
            } catch (IOException ignored) {
                return null;
            }finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignore) {
                    } finally {
                        stream = null;
                    }
                }
            }

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null bitmap clears the view; either way the dialog is dismissed.
            if (!isCancelled) {
                target.setImageBitmap(result);
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            // Closing the stream here can end a read the worker is blocked in; the outer finally
            // still calls the parent method.
            isCancelled = true;
            try {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignore) {
                    } finally {
                        stream = null;
                    }
                }
            } finally {
                super.onCancelled();
            }
        }
    }
    /* Bitmaploader code ends here*/

}
