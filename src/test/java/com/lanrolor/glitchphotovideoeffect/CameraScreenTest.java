/*
 * Tests for the camera screen, driven through the launched FRIS_MainActivity and checked against
 * the state of its gpuCameraRecorder. Each test gets a fresh activity from open(). The helpers
 * click buttons, tap filter-strip cells, and read back either the recorder's fragment shader or
 * the resource a background was inflated from. The tests cover the effects strip and its seek bar,
 * recording into the media store and opening the viewer, flash, lens switching, pause and resume,
 * PNG saving and the filter list's row style.
 */
package com.lanrolor.glitchphotovideoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daasuu.gpuv.camerarecorder.LensFacing;
import com.lanrolor.glitchphotovideoeffect.filter.FRIS_FILTERS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/** The camera screen as the start button opens it, on the recorder stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CameraScreenTest {
    private ActivityController<FRIS_MainActivity> controller;
    private FRIS_MainActivity activity;
    private SeekBar seekbar;
    private View strip;

    @Before
    public void open() {
        // setup() runs create, start and resume, so the recorder already exists; the pause test
        // shows it is only present while resumed.
        controller = Robolectric.buildActivity(FRIS_MainActivity.class).setup();
        activity = controller.get();
        seekbar = activity.findViewById(R.id.seekbar);
        strip = activity.findViewById(R.id.effects_lyt);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Each strip child is a container whose first child is the clickable filter button, so index
     * is the filter's position in the strip.
     */
    private void tapFilter(int index) {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(index)).getChildAt(0).performClick();
    }

    /**
     * The expected strings are FRIS_FILTERS sources with their BEETONZ placeholder replaced, so
     * any difference in the substituted number fails the comparison.
     */
    private String shader() {
        return activity.gpuCameraRecorder.getFilter().getFragmentShaderSource();
    }

    /**
     * Robolectric's drawable shadow records the resource id the background was created from, which
     * tells which icon a button currently shows.
     */
    private static int drawableOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void effectsButtonOpensAndHidesTheStrip() {
        click(R.id.effects_btn);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // 40 cells, one per filter type, as FiltersTest also checks against FRIS_FilterType.
        assertEquals(40, ((ViewGroup) strip).getChildCount());
        // Index 15 is a filter that shows the seek bar, so closing the strip must hide both the
        // strip and the bar.
        tapFilter(15);
        click(R.id.effects_btn);
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.GONE, seekbar.getVisibility());
    }

    @Test
    public void filterButtonsAndSeekBarSetTheShader() {
        tapFilter(1);
        assertEquals(FRIS_FILTERS.lazi, shader());
        assertEquals(View.GONE, seekbar.getVisibility());

        // For this filter the bar maps progress to a tenth: progress 1 gives 0.1, and progress 5
        // gives 0.5.
        tapFilter(15);
        assertEquals(View.VISIBLE, seekbar.getVisibility());
        assertEquals(FRIS_FILTERS.Magic_Wave.replace("BEETONZ", "0.1"), shader());
        seekbar.setProgress(5);
        assertEquals(FRIS_FILTERS.Magic_Wave.replace("BEETONZ", "0.5"), shader());

        tapFilter(17);
        // SeekBar only notifies its listener when the progress actually changes, so moving to 0
        // first makes the move to 5 reach the listener, whatever progress the tap left behind.
        seekbar.setProgress(0);
        seekbar.setProgress(5);
        // This filter has its own mapping: progress 5 gives 50.0 while progress 10 gives 1.0.
        assertEquals(FRIS_FILTERS.Blushing.replace("BEETONZ", "50.0"), shader());
        seekbar.setProgress(10);
        assertEquals(FRIS_FILTERS.Blushing.replace("BEETONZ", "1.0"), shader());
    }

    /** The media store of a legacy-storage device: it keeps what is inserted, _data included. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * The test reads the values back to check that the _data column holds the saved file's
         * path.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The returned row uri ends in the running count, so the first insert gives .../1.
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void recordStartsThenStopsAndOpensTheViewer() {
        LegacyMediaStore mediaStore = new LegacyMediaStore();
        // Registering under MediaStore.AUTHORITY makes the app's content resolver inserts land in
        // this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        click(R.id.btn_record);
        // The first click starts recording. The strip is hidden and the seek bar is disabled while
        // recording.
        assertEquals(R.drawable.record, drawableOf(activity.findViewById(R.id.btn_record)));
        assertEquals(View.GONE, strip.getVisibility());
        assertFalse(seekbar.isEnabled());

        // The second click stops recording. It starts the viewer with the same path in both extras
        // and finishes the camera screen.
        click(R.id.btn_record);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        String path = viewer.getStringExtra("path");
        File video = new File(path);
        assertTrue(video.exists());
        assertEquals(FRIS_BaseCameraActivity.getAndroidMoviesFolder(), video.getParentFile());
        assertTrue(video.getName().startsWith("Glitch_") && path.endsWith(".mp4"));
        assertEquals(path, viewer.getStringExtra("name"));
        assertEquals(FRIS_View_Video.class.getName(), viewer.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(path, mediaStore.inserted.get(0).getAsString(MediaStore.Video.Media.DATA));
    }

    @Test
    public void flashButtonSwitchesTheBackLensFlash() {
        click(R.id.btn_flash);
        assertEquals(R.drawable.flash_on, drawableOf(activity.findViewById(R.id.btn_flash)));
        assertTrue(activity.gpuCameraRecorder.isFlashOn());
        click(R.id.btn_flash);
        assertEquals(R.drawable.flash_off, drawableOf(activity.findViewById(R.id.btn_flash)));
        assertFalse(activity.gpuCameraRecorder.isFlashOn());
    }

    @Test
    public void switchCameraOpensTheFrontLensWithoutFlash() {
        // The bar is shown and then moved after the switch, so lens switching is exercised with a
        // live bar filter. idle() runs the work the switch posts to the main looper.
        tapFilter(15);
        click(R.id.btn_switch_camera);
        seekbar.setProgress(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LensFacing.FRONT, activity.gpuCameraRecorder.getLensFacing());
        assertFalse(activity.findViewById(R.id.btn_flash).isEnabled());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeOpensItAgain() {
        controller.pause();
        assertNull(activity.gpuCameraRecorder);
        controller.resume();
        assertNotNull(activity.gpuCameraRecorder);
    }

    @Test
    public void cancelFinishes() {
        click(R.id.cancel_btn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoIsSavedAsPngInPictures() throws Exception {
        // saveAsPngImage writes into this folder, so it has to exist first.
        FRIS_BaseCameraActivity.getAndroidImageFolder().mkdirs();
        String path = FRIS_BaseCameraActivity.getImageFilePath();
        activity.saveAsPngImage(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), path);
        assertEquals(FRIS_BaseCameraActivity.getAndroidImageFolder(), new File(path).getParentFile());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(path)) {
            // Decoding the written file and checking 30 by 20 shows that real image bytes were
            // stored, not just an empty file.
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(30, saved.getWidth());
        assertEquals(20, saved.getHeight());
    }

    @Test
    public void filterListShowsTheNamesInWhite() {
        ListView list = activity.findViewById(R.id.filter_list);
        // Asks the adapter for row 3 directly, so the check works without the list being laid out.
        TextView row = list.getAdapter().getView(3, null, list).findViewById(R.id.label);
        assertEquals("PIXEL", row.getText().toString());
        assertEquals(0xFFFFFFFF, row.getCurrentTextColor());
    }
}
