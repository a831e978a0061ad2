/*
 * Tests for the start screen, each building a fresh FRIS_StartingActivity. click() performs a
 * click and returns the next activity the screen started, or null. The tests cover permission
 * handling before the main screen opens, the popup menu, sharing, store links with their web
 * fallback, the bundled privacy page, the failed native ad path, and the start button's pixel size
 * at two densities.
 */
package com.lanrolor.glitchphotovideoeffect;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.util.Set;

/** The start screen: start, menu, share, rate, more apps, privacy page, ads, sizes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartScreenTest {
    private static final String PKG = "com.lanrolor.glitchphotovideoeffect";
    /**
     * The four permissions the start button asks for before it opens the main screen.
     */
    private static final String[] PERMISSIONS =
            {CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity start() {
        return Robolectric.buildActivity(FRIS_StartingActivity.class).setup().get();
    }

    /** Clicks the view and returns the activity it started, or null. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startAsksForPermissionsThenOpensTheMainScreenAndClosesTheMenu() {
        Activity activity = start();
        // The screen already asks for permissions on launch, so this request is kept only to prove
        // the tap makes a new one.
        PermissionsRequest onLaunch = shadowOf(activity).getLastRequestedPermission();
        // Clears anything launch started, so the null below reflects only the tap.
        shadowOf(activity).clearNextStartedActivities();
        // Without granted permissions, the tap starts nothing and only asks again.
        assertNull(click(activity, R.id.start_btn));
        PermissionsRequest onTap = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(onLaunch, onTap);
        // Compared as sets, so the order of the request does not matter.
        assertEquals(Set.of(PERMISSIONS), Set.of(onTap.requestedPermissions));

        shadowOf(app).grantPermissions(PERMISSIONS);
        // The menu is opened before the permitted start, so the test can check that starting
        // closes it again.
        activity.findViewById(R.id.menu_btn).performClick();
        Intent main = click(activity, R.id.start_btn);
        assertEquals(FRIS_MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.pop_lyt).getVisibility());
    }

    @Test
    public void menuButtonShowsAndHidesThePopup() {
        Activity activity = start();
        View menu = activity.findViewById(R.id.menu_btn);
        View popup = activity.findViewById(R.id.pop_lyt);
        menu.performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The menu button's background switches between the pressed and unpressed images along
        // with the popup.
        assertEquals(R.drawable.more_press, resId(menu.getBackground()));
        menu.performClick();
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(R.drawable.more_unpress, resId(menu.getBackground()));
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = click(start(), R.id.share_ll);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must carry the store page for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PKG));
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrElseTheWebStore() throws Exception {
        Activity activity = start();
        // By default Robolectric does not check that an activity can handle the intent, so the
        // market: links are started as they are.
        assertEquals("market://details?id=" + PKG, click(activity, R.id.rate_ll).getDataString());
        assertTrue(click(activity, R.id.more_ll).getDataString().startsWith("market://search?q=pub:"));

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // With the browser registered and activity checks on, a market: intent has no handler and
        // start fails. The screen then falls back to the web store, using http for rate and https
        // for more apps.
        shadowOf(app).checkActivities(true);
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG,
                click(activity, R.id.rate_ll).getDataString());
        assertTrue(click(activity, R.id.more_ll).getDataString()
                .startsWith("https://play.google.com/store/search?q=pub:"));
    }

    @Test
    public void privacyOpensTheBundledPageWhoseBackButtonCloses() throws Exception {
        Intent intent = click(start(), R.id.pp_ll);
        assertEquals(Privacy_Activity.class.getName(), intent.getComponent().getClassName());
        Activity privacy = Robolectric.buildActivity(Privacy_Activity.class, intent).setup().get();
        WebView web = privacy.findViewById(R.id.web);
        // The page is loaded from the app's assets, and the asset itself is read to check its
        // heading.
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = privacy.getAssets().open("privacy.html")) {
            assertTrue(new String(in.readAllBytes(), UTF_8).contains("<h2>Privacy policy</h2>"));
        }
        privacy.findViewById(R.id.back_btn).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void failedNativeAdKeepsItsFrameHiddenAndShowsTheMainBackground() {
        Activity activity = start();
        // Idling the main looper lets the ad request's failure callback run before the frame and
        // background are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.flNativeAds).getVisibility());
        assertEquals(R.drawable.main_bg, resId(activity.findViewById(R.id.rl).getBackground()));
    }

    /**
     * Compares the layout params in pixels, not the measured size.
     */
    private static void assertStartButtonSize(int width, int height) {
        ViewGroup.LayoutParams params = start().findViewById(R.id.start_btn).getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
    }

    @Test
    public void startButtonIs577x480At1080x1920() {
        // At xxhdpi (3x) the button is 577 by 480 px.
        assertStartButtonSize(577, 480);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startButtonScalesTo384x320At720x1280() {
        // At xhdpi (2x) the same button scales by 2/3: 577*2/3 is 384.67, truncated to 384, and
        // 480*2/3 is 320.
        assertStartButtonSize(384, 320);
    }
}
