/*
 * Runs a start screen that lets the user into FRIS_MainActivity only once storage, camera and
 * microphone permissions are granted, and that hosts a toggled popup menu for sharing, rating,
 * finding more apps and opening the privacy screen. onCreate asks for permissions, finds the
 * views, loads a native ad, scales the popup, menu and start views to the screen through
 * setupLayout, and then wires the click handlers. The adaptive banner is loaded later, from the
 * first global layout pass, once the container has a measured width. The start and menu handlers
 * share isShowing to keep the popup and the menu button drawable in step.
 */
package com.lanrolor.glitchphotovideoeffect;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FRIS_StartingActivity extends AppCompatActivity {

    /**
     * Holds the adaptive banner; loadBanner clears it and adds a new PublisherAdView each time it
     * runs, so it never holds more than one banner.
     */
    private FrameLayout adContainerView;
    private PublisherAdView admobadView;
    Button start_btn, pp_btn;
    Button menu_btn, share_btn, more_btn, rate_btn;
    LinearLayout pop_lyt;
    RelativeLayout main_lyt;
    LinearLayout share_ll, more_ll, rate_ll, pp_ll;
    /**
     * Mirrors whether pop_lyt is visible; each place that changes pop_lyt visibility also updates
     * this flag and the menu_btn drawable, so the three stay in agreement.
     */
    boolean isShowing = false;
    InterstitialAd interstitialAd;
    private FrameLayout flNativeAds;
    private UnifiedNativeAdView nativeAdView;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Set by the first global layout callback so that the banner is loaded once, even though the
     * listener is never removed and fires on every later layout pass.
     */
    private boolean initialLayoutComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fris_activity_starting);

        // Asks for any missing permissions as soon as the screen opens; the boolean result is
        // ignored here and checked again when start is tapped.
        take_permissions();

        start_btn = findViewById(R.id.start_btn);

        menu_btn = findViewById(R.id.menu_btn);
        pop_lyt = findViewById(R.id.pop_lyt);
        main_lyt = findViewById(R.id.rl);

        share_btn = findViewById(R.id.share_btn);
        more_btn = findViewById(R.id.more_btn);
        rate_btn = findViewById(R.id.rate_btn);
        pp_btn = findViewById(R.id.pp_btn);

        MobileAds.initialize(this);
        adContainerView = findViewById(R.id.ad_view_container);

        // Triggering adContainerView.getViewTreeObserver().addOnGlobalLayoutListener adds a
        // listener that will be called when the container view is ready.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Later layout passes return here, so a relayout does not build and request a
                // second banner.
                if (initialLayoutComplete) {
                    return;
                }
                initialLayoutComplete = true;
                // getAdSize runs inside the layout callback because adContainerView.getWidth() is
                // still 0 before the first layout, which would force the full-screen-width
                // fallback.
                loadBanner(getAdSize());
            }

        });

        // The native ad views must be found before initNativeAdvanceAds runs, and main_lyt must be
        // set, because the failure callback uses it.
        initNativeAdvanceAds();

        share_ll = findViewById(R.id.share_ll);
        more_ll = findViewById(R.id.more_ll);
        rate_ll = findViewById(R.id.rate_ll);
        pp_ll = findViewById(R.id.pp_ll);

        // Must run after pop_lyt, menu_btn, start_btn and the four menu buttons are found, since
        // setupLayout replaces their layout params.
        setupLayout();

        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // take_permissions returns at once after starting the system request, so the first
                // tap on a fresh install returns false and the user must tap again once they have
                // granted everything.
                boolean granted = take_permissions();
                if (granted) {
                    Intent i = new Intent(FRIS_StartingActivity.this, FRIS_MainActivity.class);
                    startActivity(i);
                    // The popup menu is closed before leaving, so it is not left open on return.
                    pop_lyt.setVisibility(View.GONE);
                    isShowing = false;
                    menu_btn.setBackground(getDrawable(R.drawable.more_unpress));
                }
            }
        });

        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup: a visible popup is hidden with the unpressed drawable, a
                // hidden one is shown with the pressed drawable.
                if (isShowing) {
                    pop_lyt.setVisibility(View.GONE);
                    isShowing = false;
                    menu_btn.setBackground(getDrawable(R.drawable.more_unpress));
                } else {
                    pop_lyt.setVisibility(View.VISIBLE);
                    isShowing = true;
                    menu_btn.setBackground(getDrawable(R.drawable.more_press));
                }
            }
        });

        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rate_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApp();
            }
        });

        pp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The privacy row opens Privacy_Activity directly, without closing the popup or
                // resetting isShowing.
                Intent i = new Intent(FRIS_StartingActivity.this, Privacy_Activity.class);
                startActivity(i);


            }
        });
    }


    /**
     * Sends a plain text message through the system chooser; the message body holds a store
     * listing link built from a fixed package id, and any exception thrown while building or
     * launching it is caught with no further action.
     */
    public void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Video ingtone";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            String shareSub = "\nLet me recommend you this application\n\n";
            shareSub = shareSub + "https://play.google.com/store/apps/details?id=" + "com.lanrolor.glitchphotovideoeffect" + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Opens the store listing for this package, first through the market scheme, which the store
     * app handles.
     */
    public void rateApp() {
        final String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no installed app handles the market scheme; the same listing is opened
            // as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    /**
     * Same two-step launch as rateApp, but as a store search for the publisher's other apps; the
     * web search is tried only when the market search cannot be resolved.
     */
    public void moreApp() {
        String url = "market://search?q=pub:";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url + "Example Studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub:" + "Example Studio")));
        }
    }

    /**
     * Returns true only when all four permissions are held or the device runs a release before
     * Marshmallow (API 23); otherwise it starts a request for all four and returns false without
     * waiting for the answer.
     */
    public boolean take_permissions() {
        // Below API 23 permissions are granted at install time, so the method falls through to
        // return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // All four permissions are requested together with request code 0, even if only
                // one of them is missing; the system shows dialogs only for the ones not yet
                // granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);

                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Sizes each view by scaling pixel dimensions drawn for a 1080 by 1920 screen to the real
     * display, using integer division, so each result is rounded down.
     */
    public void setupLayout() {

        // The test holds only on a width of 1080 to 1082 pixels, where 472*w/1080 rounds down to
        // 472; the height is then fixed at 523 pixels with no scaling.
        if (((472 * getResources().getDisplayMetrics().widthPixels) / 1080) == 472) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((472 * getResources().getDisplayMetrics().widthPixels) / 1080), 523);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pop_lyt.setLayoutParams(layoutParams);
        } else {
            // On screens taller than 1280 pixels, 60 pixels are removed from the height before
            // scaling; at exactly 1280 the else branch scales the full height.
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                // Example for a 1440 by 2560 screen: width 472*1440/1080 = 629, height
                // 523*(2560-60)/1920 = 1307500/1920 = 680.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((472 * getResources().getDisplayMetrics().widthPixels) / 1080), ((523 * (getResources().getDisplayMetrics().heightPixels - 60)) / 1920));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                pop_lyt.setLayoutParams(layoutParams);
            } else {
                // Example for a 720 by 1280 screen: width 472*720/1080 = 314, height 523*1280/1920
                // = 348.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((472 * getResources().getDisplayMetrics().widthPixels) / 1080), ((523 * getResources().getDisplayMetrics().heightPixels) / 1920));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                pop_lyt.setLayoutParams(layoutParams);
            }
        }


        // Same scaling for the menu button, pinned bottom right: 90*w/1080 is w/12, so the fixed
        // branch covers widths 1080 to 1091, and a 720 by 1280 screen gives 60 by 60.
        if (((90 * getResources().getDisplayMetrics().widthPixels) / 1080) == 90) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((90 * getResources().getDisplayMetrics().widthPixels) / 1080), 90);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            menu_btn.setLayoutParams(layoutParams);
        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((90 * getResources().getDisplayMetrics().widthPixels) / 1080), ((90 * (getResources().getDisplayMetrics().heightPixels - 60)) / 1920));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                menu_btn.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((90 * getResources().getDisplayMetrics().widthPixels) / 1080), ((90 * getResources().getDisplayMetrics().heightPixels) / 1920));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                menu_btn.setLayoutParams(layoutParams);
            }
        }


        // One params object is shared by all four menu buttons, centring each in its own parent;
        // on a 720 by 1280 screen each becomes 26 by 26 pixels (39*720/1080 and 40*1280/1920).
        if (((39 * getResources().getDisplayMetrics().widthPixels) / 1080) == 39) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((39 * getResources().getDisplayMetrics().widthPixels) / 1080), 40);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            share_btn.setLayoutParams(layoutParams);
            more_btn.setLayoutParams(layoutParams);
            rate_btn.setLayoutParams(layoutParams);
            pp_btn.setLayoutParams(layoutParams);
        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((39 * getResources().getDisplayMetrics().widthPixels) / 1080), ((40 * (getResources().getDisplayMetrics().heightPixels - 60)) / 1920));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                share_btn.setLayoutParams(layoutParams);
                more_btn.setLayoutParams(layoutParams);
                rate_btn.setLayoutParams(layoutParams);
                pp_btn.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((39 * getResources().getDisplayMetrics().widthPixels) / 1080), ((40 * getResources().getDisplayMetrics().heightPixels) / 1920));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                share_btn.setLayoutParams(layoutParams);
                more_btn.setLayoutParams(layoutParams);
                rate_btn.setLayoutParams(layoutParams);
                pp_btn.setLayoutParams(layoutParams);
            }
        }


        // The start button base is 577 by 480; the fixed branch covers widths 1080 and 1081, and a
        // 1440 by 2560 screen gives 769 by 625.
        if (((577 * getResources().getDisplayMetrics().widthPixels) / 1080) == 577) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((577 * getResources().getDisplayMetrics().widthPixels) / 1080), 480);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            start_btn.setLayoutParams(layoutParams);
        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((577 * getResources().getDisplayMetrics().widthPixels) / 1080), ((480 * (getResources().getDisplayMetrics().heightPixels - 60)) / 1920));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                start_btn.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((577 * getResources().getDisplayMetrics().widthPixels) / 1080), ((480 * getResources().getDisplayMetrics().heightPixels) / 1920));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                start_btn.setLayoutParams(layoutParams);
            }
        }

    }


    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(FRIS_StartingActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }


    /**
     * Looks up the native ad container and registers each asset view on nativeAdView before the
     * load starts, because populateNativeAdView reads these views back and casts them.
     */
    private void initNativeAdvanceAds() {
        flNativeAds = findViewById(R.id.flNativeAds);
        // Kept hidden until an ad is actually populated, so an empty ad frame is never shown.
        flNativeAds.setVisibility(View.GONE);

        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));

        loadNativeAds();

    }


    /**
     * Copies the headline, body and call to action text into the registered views; the casts
     * assume the layout uses TextView, TextView and Button for these.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the ad layout does not
        // shift when an ad has no icon.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the assets are filled in, which hands the ad to the view so the SDK can
        // track impressions and clicks on it.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a loader for one unified native ad, with video starting unmuted, and sends a request
     * from ConsentSDK.getAdRequest.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // Kept in a field because the loaded callback calls adLoader.isLoading() to tell whether
        // more callbacks are still due.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The background switches to the variant drawn for screens with an ad, and
                        // does so on every loaded callback, even one that is not shown.
                        main_lyt.setBackground(getResources().getDrawable(R.drawable.main_bg_text));
                        // An ad delivered while the loader is still busy is not displayed; only
                        // the callback that arrives after loading ends fills and reveals the ad
                        // frame.
                        if (adLoader.isLoading()) {
                            // The AdLoader is still loading ads.
                            // Expect more adLoaded or onAdFailedToLoad callbacks.
                        } else {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure the plain background is used, and flNativeAds keeps the GONE
                        // visibility set in initNativeAdvanceAds.
                        main_lyt.setBackground(getResources().getDrawable(R.drawable.main_bg));
                        Log.e("CANDLUM_MainActivity", "The previous native ad failed to load. Attempting to load another.");
                        adLoader.isLoading();
                    }
                }).withNativeAdOptions(adOptions).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Creates a fresh banner view at the given adaptive size and requests an ad for it, with one
     * device listed as a test device in the request.
     */
    private void loadBanner(AdSize adSize) {
        admobadView = new PublisherAdView(FRIS_StartingActivity.this);
        admobadView.setAdUnitId(getString(R.string.AdaptiveBanner));
        admobadView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clears the container first, so it never holds more than one banner view.
        adContainerView.removeAllViews();
        adContainerView.addView(admobadView);
        // The size is set before loadAd, because the request is made at the size already set on
        // the view.
        admobadView.setAdSizes(adSize);

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        admobadView.loadAd(adRequest);
    }


    /**
     * Works out the banner width in density-independent pixels and asks the SDK for the adaptive
     * banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Fallback from the full display width, for example 1080 pixels at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        // After layout the container's own width is preferred, so margins or padding around the
        // container are left out of the banner width.
        if (adContainerView.getWidth() != 0) {
            adWidth = (int) (adContainerView.getWidth() / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
