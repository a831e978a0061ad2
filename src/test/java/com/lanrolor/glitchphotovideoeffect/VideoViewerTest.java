/*
 * Tests the video viewer and the saved-videos list that opens it, using Robolectric's media player
 * shadow. video() creates empty files that the shadow treats as 10-second videos. open() starts
 * the viewer with the extras the camera screen passes. createSurface() fires the surface callbacks
 * by hand, which is what starts playback. The static util.creation flag is set by the list and
 * read by the viewer's back button, so it is reset after each test.
 */
package com.lanrolor.glitchphotovideoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The video viewer (play, delete, back, share) and the saved list that opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoViewerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetCreation() {
        // util.creation is static and outlives each activity, so a test that sets it would
        // otherwise change the back-button target in later tests.
        util.creation = false;
    }

    /** Saves an empty .mp4 in the app's videos folder, known to the player as a 10 s video. */
    private File video(String name) throws Exception {
        File file = new File(FRIS_BaseCameraActivity.getAndroidMoviesFolder(), name);
        // createNewFile returns false if the file already exists, so this also catches leftovers
        // from an earlier test.
        assertTrue(file.createNewFile());
        // MediaInfo(10000, 0) gives a 10000 ms duration with no preparation delay. The key is
        // built from the path as a Uri, so the viewer must set its source from that same path for
        // the info to match.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(file.getPath())),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        return file;
    }

    /** Opens the viewer as the camera screen does. */
    private ActivityController<FRIS_View_Video> open(String path) {
        // The camera screen passes the full path in both the path and name extras.
        Intent intent = new Intent(context, FRIS_View_Video.class).putExtra("path", path).putExtra("name", path);
        return Robolectric.buildActivity(FRIS_View_Video.class, intent).setup();
    }

    /** The viewer's surface comes up, as it does when the screen is shown or shown again. */
    private static void createSurface(FRIS_View_Video viewer) {
        // The player is a private field, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(viewer, "player");
        // EMULATE makes calls in an invalid state behave as on a device instead of throwing inside
        // the shadow.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) viewer.findViewById(R.id.videoSurface)).getFakeSurfaceHolder();
        // The fake holder does not fire its callbacks by itself, so each registered callback is
        // told the surface exists. idle() then runs the preparation and start that follow.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowMediaPlayer.State playerState(FRIS_View_Video viewer) {
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(viewer, "player")).getState();
    }

    @Test
    public void playsPausesAndSeeksThroughTheController() throws Exception {
        FRIS_View_Video viewer = open(video("a.mp4").getPath()).get();
        createSurface(viewer);
        MediaPlayer player = ReflectionHelpers.getField(viewer, "player");
        assertTrue(player.isPlaying());

        viewer.findViewById(R.id.pause).performClick();
        assertFalse(player.isPlaying());

        SeekBar bar = viewer.findViewById(R.id.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Dragging to progress 250 ends at 2500 ms of the 10 s video once the seek completes on
        // the looper.
        listener.onProgressChanged(bar, 250, true);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2500, player.getCurrentPosition());

        // Bringing the surface up again, as on returning to the screen, keeps the position instead
        // of restarting.
        createSurface(viewer);
        assertEquals(2500, player.getCurrentPosition());
    }

    @Test
    public void deleteRemovesTheFileAndOpensTheListOnlyWhenAFileIsThere() throws Exception {
        File file = video("a.mp4");
        ActivityController<FRIS_View_Video> controller = open(file.getPath());
        FRIS_View_Video viewer = controller.get();
        createSurface(viewer);
        viewer.findViewById(R.id.delete).performClick();
        assertFalse(file.exists());
        assertEquals(FRIS_ListSavedActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        // Destroying the viewer releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, playerState(viewer));

        // The file is gone now, so delete has nothing to remove and neither opens the list nor
        // closes the viewer.
        FRIS_View_Video missing = open(file.getPath()).get();
        missing.findViewById(R.id.delete).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertFalse(missing.isFinishing());

        // No media info is registered for this path, so the player cannot prepare and nothing
        // plays.
        FRIS_View_Video unreadable = open(new File(file.getParentFile(), "none.mp4").getPath()).get();
        createSurface(unreadable);
        assertFalse(unreadable.isPlaying());
    }

    @Test
    public void backOpensTheStartScreenOrTheSavedList() throws Exception {
        String path = video("a.mp4").getPath();
        ActivityController<FRIS_View_Video> controller = open(path);
        FRIS_View_Video viewer = controller.get();
        // When util.creation is false, back goes to the start screen.
        viewer.findViewById(R.id.back_btn).performClick();
        assertEquals(FRIS_StartingActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, playerState(viewer));

        // The list sets this flag when it opens a video, and then back returns to the list
        // instead.
        util.creation = true;
        viewer = open(path).get();
        viewer.findViewById(R.id.back_btn).performClick();
        assertEquals(FRIS_ListSavedActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheVideoInAChooser() throws Exception {
        String path = video("a.mp4").getPath();
        FRIS_View_Video viewer = open(path).get();
        createSurface(viewer);
        viewer.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing releases the player before the chooser is shown.
        assertEquals(ShadowMediaPlayer.State.END, playerState(viewer));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void savedListShowsNewestFirstAndOpensTheTappedVideo() throws Exception {
        File older = video("older.mp4");
        File newer = video("newer.mp4");
        // The modification times fix the order, with newer.mp4 last modified.
        assertTrue(older.setLastModified(1_000_000L) && newer.setLastModified(2_000_000L));
        Activity list = Robolectric.buildActivity(FRIS_ListSavedActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.saved_list);
        assertEquals(2, lv.getAdapter().getCount());
        // Items are file names sorted by modification time, newest first.
        assertEquals("newer.mp4", lv.getAdapter().getItem(0));
        assertEquals("older.mp4", lv.getAdapter().getItem(1));

        // Tapping position 1 opens the older file with its absolute path in both extras. It also
        // sets util.creation and finishes the list.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(FRIS_View_Video.class.getName(), opened.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), opened.getStringExtra("path"));
        assertEquals(older.getAbsolutePath(), opened.getStringExtra("name"));
        assertTrue(util.creation);
        assertTrue(list.isFinishing());
    }
}
