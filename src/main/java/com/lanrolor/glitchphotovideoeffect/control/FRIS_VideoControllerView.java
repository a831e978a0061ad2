package com.lanrolor.glitchphotovideoeffect.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrolor.glitchphotovideoeffect.R;

import java.util.Locale;

/**
 * Playback bar laid over the bottom of a video: play/pause, rewind, fast-forward, a seek bar with
 * the current and total time, and a full-screen toggle. It stays hidden until show() is called
 * with both a player and an anchor set, and hides itself 3 seconds after the last show().
 */
public class FRIS_VideoControllerView extends FrameLayout {

    private static final int TIMEOUT_MS = 3000;
    private static final int PROGRESS_INTERVAL_MS = 1000;
    private static final int SEEK_STEP_MS = 5000;
    private static final int SEEK_MAX = 1000;

    private MediaPlayerControl player;
    private ViewGroup anchor;
    private ImageButton pauseButton, rewButton, ffwdButton, fullscreenButton;
    private SeekBar progressBar;
    private TextView currentTime, endTime;
    private boolean dragging;

    /**
     * Posting to the main looper keeps both runnables on the UI thread, where the views may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    // Re-posts itself every second while the bar is visible; hide() removes it.
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends once the bar is hidden or has no player, so it never runs on its own
            // after hide().
            if (getVisibility() == VISIBLE && player != null) {
                // While the thumb is being dragged it is not moved back to the player position, so
                // it stays under the finger.
                if (!dragging) {
                    setProgress();
                }
                updatePausePlay();
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    // Shared by the four buttons; every click also restarts the hide timeout.
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks before setMediaPlayer are ignored, and the bar then is not shown either.
            if (player == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.pause) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else if (id == R.id.rew) {
                seekBy(-SEEK_STEP_MS);
            } else if (id == R.id.ffwd) {
                seekBy(SEEK_STEP_MS);
            } else if (id == R.id.fullscreen) {
                player.toggleFullScreen();
            }
            // Also refreshes the play/pause and full-screen icons right after the action.
            show();
        }
    };

    public FRIS_VideoControllerView(Context context) {
        super(context);
        // The bar stays hidden until show() finds both a player and an anchor.
        setVisibility(GONE);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * Inflates the bar into this view and adds this view to the bottom of the given anchor. A
     * second call replaces the previous bar and moves this view to the new anchor.
     */
    public void setAnchorView(ViewGroup view) {
        anchor = view;
        // Clearing first keeps a second call from stacking two bars in this view.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.fris_media_controller, this, true);
        initControllerView();
        // A view can have only one parent, and addView throws if it is still attached to the old
        // anchor.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        anchor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Shows the bar, refreshes it and restarts the 3 second hide timeout. Does nothing until both
     * setMediaPlayer and setAnchorView have been called.
     */
    public void show() {
        if (player == null || anchor == null) {
            return;
        }
        setVisibility(VISIBLE);
        updateButtons();
        setProgress();
        // Removing before posting keeps a single pending progress loop and timeout, however often
        // show() is called.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, TIMEOUT_MS);
    }

    private void hide() {
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }

    private void initControllerView() {
        pauseButton = findViewById(R.id.pause);
        rewButton = findViewById(R.id.rew);
        ffwdButton = findViewById(R.id.ffwd);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.mediacontroller_progress);
        currentTime = findViewById(R.id.time_current);
        endTime = findViewById(R.id.time);
        // A range of 0 to 1000 gives steps of 0.1%. For example, progress 250 of a 120000 ms video
        // is 30000 ms.
        progressBar.setMax(SEEK_MAX);

        pauseButton.setOnClickListener(clickListener);
        rewButton.setOnClickListener(clickListener);
        ffwdButton.setOnClickListener(clickListener);
        fullscreenButton.setOnClickListener(clickListener);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by setProgress() arrive with fromUser false and are ignored.
                if (!fromUser || player == null) {
                    return;
                }
                // The long cast avoids int overflow. duration * 1000 exceeds Integer.MAX_VALUE
                // past 2147483 ms, about 35.8 minutes.
                int position = (int) ((long) player.getDuration() * progress / SEEK_MAX);
                player.seekTo(position);
                currentTime.setText(formatTime(position));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // Showing while dragging keeps the bar up, and show() on release restarts the 3
                // second timeout.
                show();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show();
            }
        });
    }

    /**
     * Seeks by the given offset from the current position, kept within 0 and the duration (the
     * upper bound only applies when the duration is known).
     */
    private void seekBy(int offset) {
        // Clamped at 0 first, so rewinding 5000 ms from 3000 ms lands at 0.
        int position = Math.max(0, player.getCurrentPosition() + offset);
        int duration = player.getDuration();
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        player.seekTo(position);
    }

    private void updateButtons() {
        pauseButton.setVisibility(player.canPause() ? VISIBLE : GONE);
        rewButton.setVisibility(player.canSeekBackward() ? VISIBLE : GONE);
        ffwdButton.setVisibility(player.canSeekForward() ? VISIBLE : GONE);
        updatePausePlay();
        fullscreenButton.setImageResource(player.isFullScreen()
                ? android.R.drawable.ic_menu_crop : android.R.drawable.ic_menu_zoom);
    }

    private void updatePausePlay() {
        pauseButton.setImageResource(player.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Moves the seek bar and the time labels to the player's position. The bar is left as is
     * while the duration is unknown (0 or less).
     */
    private void setProgress() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            // For example, 30000 ms of 120000 ms gives 250.
            progressBar.setProgress((int) ((long) SEEK_MAX * position / duration));
        }
        // The buffer percentage (0 to 100) times 10 matches the 0 to 1000 scale.
        progressBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
    }

    /**
     * Formats milliseconds as m:ss, for example 65000 gives "1:05". Negative values show as 0:00.
     */
    private static String formatTime(int timeMs) {
        // Integer division drops partial seconds, so 65999 ms also shows "1:05".
        int totalSeconds = Math.max(0, timeMs) / 1000;
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * The player operations the controller needs; FRIS_View_Video implements them on top of its
     * MediaPlayer.
     */
    public interface MediaPlayerControl {
        void start();
        void pause();
        int getDuration();
        int getCurrentPosition();
        void seekTo(int pos);
        boolean isPlaying();
        int getBufferPercentage();
        boolean canPause();
        boolean canSeekBackward();
        boolean canSeekForward();
        boolean isFullScreen();
        void toggleFullScreen();
    }
}
