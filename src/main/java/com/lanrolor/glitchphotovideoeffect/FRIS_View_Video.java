/*
 * Plays the video named by the "path" intent extra on a SurfaceView through a MediaPlayer, with a
 * custom controller, share, delete and back buttons, and banner and interstitial ads. onCreate
 * sets the data source and registers this activity as the surface callback. surfaceCreated then
 * starts asynchronous preparation, and onPrepared sizes the surface, attaches the controller and
 * starts playback. The MediaPlayerControl methods pass the controller's calls to the player, catch
 * exceptions and fall back to 0 or false. Going back shows a loaded interstitial first, then opens
 * the saved list or the start screen depending on util.creation.
 */
package com.lanrolor.glitchphotovideoeffect;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lanrolor.glitchphotovideoeffect.control.FRIS_VideoControllerView;

import java.io.File;
import java.io.IOException;

public class FRIS_View_Video extends AppCompatActivity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, FRIS_VideoControllerView.MediaPlayerControl {
    /**
     * Location of the video, read from the "path" extra; it is parsed as a Uri for playback and
     * sharing and used as a File path for deletion.
     */
    String path;
    String face_path;
    int option;
    VideoView videoView;
    int text_index;
    String video_path;
    InterstitialAd interstitialAd;
    private PublisherAdView admobadView;
    private FrameLayout adContainerView;
    /**
     * Makes the banner load only on the first global layout pass, when the container first has a
     * width to measure.
     */
    private boolean initialLayoutComplete = false;

    @Override
    public void onBackPressed() {
        // The player is stopped and released here only when it is playing; a paused or unprepared
        // player is released in onDestroy.
        if (player.isPlaying()) {
            player.stop();
            player.release();
        }
        // When the interstitial is ready, the next screen opens from onAdClosed; otherwise it
        // opens at once. finish() runs straight away in every branch, so with an ad showing, the
        // destination is started later from the listener.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // util.creation picks the destination: FRIS_ListSavedActivity when true,
                    // FRIS_StartingActivity otherwise; the non-ad branches below use the same
                    // choice.
                    if (util.creation) {
                        Intent intent = new Intent(FRIS_View_Video.this, FRIS_ListSavedActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(FRIS_View_Video.this, FRIS_StartingActivity.class);
                        startActivity(intent);
                    }

                }
            });
            interstitialAd.show();
        } else if(util.creation) {
            Intent intent = new Intent(this, FRIS_ListSavedActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, FRIS_StartingActivity.class);
            startActivity(intent);
        }finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    private MediaPlayer player;
    // Set once the data source is in; the first surface then prepares the player.
    private boolean unprepared;
    /**
     * Calls back into this activity's MediaPlayerControl methods; it gets its player and anchor
     * only in onPrepared.
     */
    private FRIS_VideoControllerView controller;

    private SurfaceView videoSurface;
    FrameLayout videoSurfaceContainer;
    Button share_video, delete_video, back_btn;
    private MediaController mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fris_activity_view__video);

        Intent i = getIntent();
        path = i.getStringExtra("path");
        option = i.getIntExtra("option", 0);

        text_index = i.getIntExtra("text_index", 0);
        Log.e("text_index", "" + text_index);
        adContainerView = findViewById(R.id.ad_view_container);

        // Requested here so that onBackPressed may find the interstitial loaded.
        loadInterstitial();

        // The adaptive banner needs the container's width, which is known only after layout. This
        // listener is never removed, so initialLayoutComplete stops later layout passes from
        // loading the banner again.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            loadBanner(getAdSize());
                        }
                    }
                });

        share_video = findViewById(R.id.share);
        delete_video = findViewById(R.id.delete);
        videoView = findViewById(R.id.videoview);
        back_btn = findViewById(R.id.back_btn);
        videoSurfaceContainer = findViewById(R.id.videoSurfaceContainer);
        videoSurface = findViewById(R.id.videoSurface);
        SurfaceHolder videoHolder = videoSurface.getHolder();
        // surfaceCreated is what starts preparation, so this callback ties the surface's lifetime
        // to the player.
        videoHolder.addCallback(this);
        player = new MediaPlayer();
        controller = new FRIS_VideoControllerView(this);
        // A failure here is only logged; the player then stays unprepared and nothing is played.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            player.setDataSource(this, Uri.parse(path));
            player.setOnPreparedListener(this);
            unprepared = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The back, share and delete buttons are sized from the screen metrics before share and
        // delete are made visible.
        setupLayout();
        share_video.setVisibility(View.VISIBLE);
        delete_video.setVisibility(View.VISIBLE);
        share_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(path);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share"));
                // recreate() runs right after the chooser is started; it rebuilds this activity,
                // which sets up a new player for the same path in onCreate.
                FRIS_View_Video.this.recreate();
            }
        });
        delete_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File fdelete = new File(path);
                // The path is used both as a Uri (for playback and sharing) and as a file path
                // here; nothing happens if no file exists at that path or it can't be deleted.
                if (fdelete.exists() && fdelete.delete()) {
                    // Scanning the path that no longer exists lets the media index drop its entry.
                    // The callback is null, so nothing waits for the scan before the list screen
                    // opens.
                    MediaScannerConnection.scanFile(FRIS_View_Video.this, new String[]{path}, new String[]{"video/*"}, null);
                    Toast.makeText(FRIS_View_Video.this, "Deleted", Toast.LENGTH_SHORT).show();
                    finish();

                    Intent show = new Intent(FRIS_View_Video.this, FRIS_ListSavedActivity.class);
                    startActivity(show);

                }
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same path as the system back key, so the ad and player handling match.
                onBackPressed();
            }
        });
    }

    /**
     * Builds a new banner on each call and replaces whatever the container holds, so only one
     * banner view is present. It then sets the given adaptive size and requests an ad.
     */
    private void loadBanner(AdSize adSize) {
        admobadView = new PublisherAdView(this);
        admobadView.setAdUnitId(getString(R.string.AdaptiveBanner));
        admobadView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainerView.removeAllViews();
        adContainerView.addView(admobadView);
        admobadView.setAdSizes(adSize);
        PublisherAdRequest adRequest = new
                PublisherAdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        admobadView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * size call takes. Example: a 1080-pixel container at density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Creates one interstitial per activity instance and starts loading it with the request that
     * ConsentSDK builds.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }


    /**
     * Called from onPrepared, once the video's dimensions are known; the fit itself waits for the
     * next layout of the container, whose size is read there.
     */
    private void setVideoSize() {

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        float videoProportion = (float) videoWidth / (float) videoHeight;
        // Single-element arrays let the anonymous listener write these values, because captured
        // locals must be effectively final; the 500 and 600 are always overwritten before they are
        // read.
        final int[] screenWidth = {500};
        final int[] screenHeight = {600};


        ViewTreeObserver vto = videoSurfaceContainer.getViewTreeObserver();

        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first means the fit runs only once for each setVideoSize
                    // call.
                    videoSurfaceContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int viewHeight = videoSurfaceContainer.getHeight();
                    int viewWidth = videoSurfaceContainer.getWidth();
                    screenWidth[0] = viewWidth;
                    screenHeight[0] = viewHeight;

                    float screenProportion = (float) screenWidth[0] / (float) screenHeight[0];

                    // Fit the surface inside the container while keeping the video's aspect ratio
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
                    // A video wider than the container fills the width. Example: a 1920x1080 video
                    // (ratio 1.78) in a 1080x1500 container (0.72) gets a surface 1080 wide and
                    // (int)(1080/1.78) = 607 tall.
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth[0];
                        lp.height = (int) ((float) screenWidth[0] / videoProportion);
                    } else {
                        // Otherwise the height is filled and the width shrinks: a 720x1280 video
                        // (0.5625) in a 1080x1500 container gives 843 by 1500.
                        lp.width = (int) (videoProportion * (float) screenHeight[0]);
                        lp.height = screenHeight[0];
                    }

                    // Centering splits the leftover space evenly on both sides of the surface.
                    lp.gravity = Gravity.CENTER;
                    videoSurface.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * Scales each button from its size on a 1080 by 1920 reference screen, using the same
     * three-way choice for the back, share and delete buttons.
     */
    public void setupLayout() {
        {
            // With integer division this holds for widths 1080 to 1091 only; those screens keep a
            // fixed height of 90 pixels.
            if (getResources().getDisplayMetrics().widthPixels * 90 / 1080 == 90) {
                RelativeLayout.LayoutParams params_backbtn = new RelativeLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels * 90 / 1080, 90);
                params_backbtn.addRule(RelativeLayout.CENTER_IN_PARENT);
                params_backbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                back_btn.setLayoutParams(params_backbtn);
            } else {
                // Screens taller than 1280 pixels take 60 off the height before scaling: a
                // 720x1600 screen gives a back button 60 by (1540*90/1920) = 72.
                if (getResources().getDisplayMetrics().heightPixels > 1280) {

                    RelativeLayout.LayoutParams params_backbtn = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 90 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 90 / 1920);
                    params_backbtn.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_backbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    back_btn.setLayoutParams(params_backbtn);

                } else {

                    // Screens up to 1280 pixels tall scale the full height: 720x1280 gives 60 by
                    // 60.
                    RelativeLayout.LayoutParams params_backbtn = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
                    params_backbtn.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_backbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    back_btn.setLayoutParams(params_backbtn);

                }
            }


            // Share and delete scale from 171 by 148; this first branch is taken for widths 1080
            // to 1086, where width*171/1080 still truncates to 171.
            if (getResources().getDisplayMetrics().widthPixels * 171 / 1080 == 171) {
                RelativeLayout.LayoutParams params_share = new RelativeLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels * 171 / 1080, 148);
                params_share.addRule(RelativeLayout.CENTER_IN_PARENT);
                params_share.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                share_video.setLayoutParams(params_share);
            } else {
                if (getResources().getDisplayMetrics().heightPixels > 1280) {
                    RelativeLayout.LayoutParams params_share = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 171 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 148 / 1920);
                    params_share.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_share.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    share_video.setLayoutParams(params_share);
                } else {
                    RelativeLayout.LayoutParams params_share = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 171 / 1080, getResources().getDisplayMetrics().heightPixels * 148 / 1920);
                    params_share.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_share.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    share_video.setLayoutParams(params_share);
                }
            }

            // Sized exactly as share, but aligned to the parent's left instead of its right.
            if (getResources().getDisplayMetrics().widthPixels * 171 / 1080 == 171) {
                RelativeLayout.LayoutParams params_delete = new RelativeLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels * 171 / 1080, 148);
                params_delete.addRule(RelativeLayout.CENTER_IN_PARENT);
                params_delete.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                delete_video.setLayoutParams(params_delete);
            } else {
                if (getResources().getDisplayMetrics().heightPixels > 1280) {
                    RelativeLayout.LayoutParams params_delete = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 171 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 148 / 1920);
                    params_delete.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_delete.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    delete_video.setLayoutParams(params_delete);
                } else {
                    RelativeLayout.LayoutParams params_delete = new RelativeLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels * 171 / 1080, getResources().getDisplayMetrics().heightPixels * 148 / 1920);
                    params_delete.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params_delete.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    delete_video.setLayoutParams(params_delete);
                }
            }

        }
    }

    /**
     * Runs after prepareAsync from surfaceCreated. Playback starts on its own here, and anchoring
     * the controller to the surface container gives onTouchEvent's show() a place to appear.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {

        setVideoSize();
        controller.setMediaPlayer(this);
        controller.setAnchorView(findViewById(R.id.videoSurfaceContainer));

        player.start();
    }


    /**
     * These control methods catch every exception, so a call on a released or wrong-state player
     * only logs and does nothing.
     */
    public void start() {
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports 0 when the player can't give a duration, without logging, unlike the other getters.
     */
    public int getDuration() {
        try {
            return player.getDuration();
        } catch (Exception e) {
            return 0;
        }
    }

    public int getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void seekTo(int pos) {
        try {
            player.seekTo(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False is returned both when the player is paused and when the call throws.
     */
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Buffering is not tracked; 0 is always reported.
     */
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * Pause and seeking in both directions are always allowed, whatever the source.
     */
    public boolean canPause() {
        return true;
    }

    public boolean canSeekBackward() {
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }

    /**
     * Full-screen is not supported here, and the toggle does nothing.
     */
    public boolean isFullScreen() {
        return false;
    }

    public void toggleFullScreen() {
    }

    /**
     * The display must be set before preparing. Preparation starts only once a surface exists, so
     * onPrepared can always size and draw to it; a surface created again is only handed to the
     * player.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
        if (unprepared) {
            unprepared = false;
            player.prepareAsync();
        }
    }

    /**
     * Size changes are ignored; the surface is sized only by setVideoSize.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Any touch that reaches the activity shows the controller; returning false leaves the event
     * unconsumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        controller.show();
        return false;
    }
}
