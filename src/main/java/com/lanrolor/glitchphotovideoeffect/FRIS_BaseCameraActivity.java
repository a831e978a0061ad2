/*
 * Runs a full-screen camera screen that previews through a GL view, applies a chosen filter,
 * records square video and saves still snapshots. onResume builds a GL view and a
 * GPUCameraRecorder around it, and onPause tears both down, so gpuCameraRecorder is null between
 * those calls; the flash, filter, seekbar and touch handlers check for that. Filter buttons are
 * created per list index. Tapping one stores its index in currentPosition, and the seekbar
 * listener uses that index to turn its progress into a filter parameter string. Stopping a
 * recording scans the file, shows an interstitial ad if one is ready and then opens the video
 * viewer, while snapshots read pixels on the GL thread and are written as PNG. View sizes are
 * scaled from the screen size against a 1080 by 1920 reference.
 */
package com.lanrolor.glitchphotovideoeffect;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLException;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.daasuu.gpuv.camerarecorder.CameraRecordListener;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder;
import com.daasuu.gpuv.camerarecorder.LensFacing;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.lanrolor.glitchphotovideoeffect.filter.FRIS_FilterAdapter;
import com.lanrolor.glitchphotovideoeffect.filter.FRIS_FilterType;
import com.lanrolor.glitchphotovideoeffect.widget.FRIS_SampleCameraGLView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds camera state shared by the click handlers, the seekbar listener and the recorder
 * callbacks; the recorder callbacks that touch views post that work through runOnUiThread.
 */
public class FRIS_BaseCameraActivity extends AppCompatActivity {
    /**
     * Null before the first onResume and after every releaseCamera; setUpCamera replaces it with a
     * new instance, so never keep this reference across a pause or a camera switch.
     */
    protected GPUCameraRecorder gpuCameraRecorder;

    /**
     * Read only when setUpCamera builds the recorder, so flipping it takes effect on the next
     * build, not on the running camera.
     */
    protected LensFacing lensFacing = LensFacing.BACK;
    /**
     * Camera capture size of 1280 by 720, handed to cameraSize in the builder.
     */
    protected  int cameraWidth = 1280;
    protected  int cameraHeight = 720;
    /**
     * Output size handed to videoSize; 720 by 720 makes recorded clips square.
     */
    protected  int videoWidth = 720;
    protected  int videoHeight = 720;
    private TextView recordBtn;
    LinearLayout bottom_lyt;
    private ListView lv;
    /**
     * Set by the switch-camera button and read in onCameraThreadFinish, where true means the
     * camera should be rebuilt with the new lens; that callback clears it again.
     */
    private boolean toggleClick = false;
    /**
     * Index into the filter list of the last tapped filter button; the seekbar listener switches
     * on this value, so it must follow the same index numbering as the button switch.
     */
    public int currentPosition = 0;
    private FRIS_SampleCameraGLView sampleGLView;

    Button effects_btn,btn_switch_camera,cancel_btn,btn_flash;
    LinearLayout effects_lyt;
    IndicatorSeekBar seekbar;
    /**
     * Mirrors whether the effects strip is shown; the effects button flips it.
     */
    boolean isFilterShowing = false;
    /**
     * True between a start and a stop; the record button uses it to decide which of the two to do.
     */
    boolean isRecording = false;
    /**
     * Only decides which flash icon is shown; switchFlashMode is called separately.
     */
    boolean isFlashOnn = false;

    /**
     * Path of the current or last recording, set when recording starts and read on stop and in
     * onRecordComplete, so it has to keep this recording's path until completion is reported.
     */
    String filepath;

    /**
     * Wires up the whole screen: looks up views, loads the ad, sizes controls and installs every
     * listener. A layout with these ids must already be set, because each found view is used
     * without a null check.
     */
    protected void onCreateActivity() {
        effects_lyt = findViewById(R.id.effects_lyt);
        recordBtn = findViewById(R.id.btn_record);
        seekbar = findViewById(R.id.seekbar);
        lv = findViewById(R.id.filter_list);
        cancel_btn = findViewById(R.id.cancel_btn);
        btn_switch_camera = findViewById(R.id.btn_switch_camera);
        btn_flash = findViewById(R.id.btn_flash);
        effects_btn = findViewById(R.id.effects_btn);
        bottom_lyt = findViewById(R.id.bottom_lyt);

        // setupLayout sizes the views found just above, so it has to run after those lookups; the
        // ad is requested early so it may be loaded by the time a recording ends.
        loadInterstitial();
        setupLayout();

        // One button both starts and stops recording, branching on isRecording.
        recordBtn.setOnClickListener(view -> {
            if (!isRecording) {
                isRecording = true;
                // A new time-stamped path for each recording; filepath keeps it for the stop
                // branch and for onRecordComplete.
                filepath = FRIS_BaseCameraActivity.getVideoFilePath();
                gpuCameraRecorder.start(filepath);
                // The record drawable is shown while recording and the play drawable after it
                // stops.
                recordBtn.setBackground(getDrawable(R.drawable.record));
                // While recording, filter choice is locked: the strip and effects button are
                // hidden and the seekbar disabled, and the stop branch restores all three.
                effects_lyt.setVisibility(View.GONE);
                seekbar.setEnabled(false);
                effects_btn.setVisibility(View.GONE);
            } else {

                isRecording = false;
                // The recorder is stopped before the media scanner is asked to index the file just
                // below.
                gpuCameraRecorder.stop();

                FRIS_BaseCameraActivity.notifyMediaScannerService(getApplicationContext(),filepath);
                recordBtn.setBackground(getDrawable(R.drawable.play));

                effects_lyt.setVisibility(View.VISIBLE);
                seekbar.setEnabled(true);
                effects_btn.setVisibility(View.VISIBLE);


                // When an ad is ready, the viewer opens only after the ad is closed; otherwise it
                // opens at once. Both paths finish this activity, which leads onPause to release
                // the camera.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(),FRIS_View_Video.class);
                            // Both extras carry the full file path.
                            intent.putExtra("path",filepath);
                            intent.putExtra("name",filepath);
                            finish();
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(),FRIS_View_Video.class);
                    intent.putExtra("path",filepath);
                    intent.putExtra("name",filepath);
                    finish();
                    startActivity(intent);
                }

            }
        });
        findViewById(R.id.btn_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips before the support check, so it changes even when no recorder
                // exists or flash is unsupported.
                if (isFlashOnn) {
                    isFlashOnn = false;
                    btn_flash.setBackground(getDrawable(R.drawable.flash_off));
                } else {
                    isFlashOnn = true;
                    btn_flash.setBackground(getDrawable(R.drawable.flash_on));
                }

                // The recorder's flash toggle is reached only with a live recorder that reports
                // flash support.
                if (gpuCameraRecorder == null || !gpuCameraRecorder.isFlashSupport()) {
                    return;
                }
                gpuCameraRecorder.switchFlashMode();
                gpuCameraRecorder.changeAutoFocus();
            }
        });
        findViewById(R.id.btn_switch_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The current camera is torn down first and the lens flipped afterwards; nothing
                 // is rebuilt here. The new camera is built in onCameraThreadFinish, which checks
                 // toggleClick, so the rebuild depends on the flag being true when that callback
                 // runs.
                 releaseCamera();
                if (lensFacing == LensFacing.BACK) {
                    lensFacing = LensFacing.FRONT;
                } else {
                    lensFacing = LensFacing.BACK;
                }
                 toggleClick = true;
            }
        });
        findViewById(R.id.btn_image_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // captureBitmap already calls back on the UI thread, and the Handler defers saving
                // to a later message on that thread. The PNG is written before the scan broadcast,
                // so the scanner sees the finished file. A failed read gives no bitmap to save.
                FRIS_BaseCameraActivity.this.captureBitmap(bitmap -> new Handler().post(() -> {
                    if (bitmap == null) {
                        return;
                    }
                    String bitmapPath = FRIS_BaseCameraActivity.getImageFilePath();
                    saveAsPngImage(bitmap, bitmapPath);
                    exportPngToGallery(getApplicationContext(), bitmapPath);
                }));
            }
        });

        effects_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the strip also hides the seekbar, but opening it leaves the seekbar
                // hidden until an adjustable filter is tapped.
                if (isFilterShowing) {
                    isFilterShowing = false;
                    effects_lyt.setVisibility(View.GONE);
                    seekbar.setVisibility(View.GONE);
                    effects_btn.setBackground(getDrawable(R.drawable.effect_unpress));
                } else {
                    isFilterShowing = true;
                    effects_lyt.setVisibility(View.VISIBLE);
                    effects_btn.setBackground(getDrawable(R.drawable.effect_press));
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the cancel button gets the same ad-then-finish
                // handling as the back key.
                onBackPressed();
            }
        });

        // The same list backs both the ListView adapter and the generated buttons, so list
        // positions and button indexes agree.
        final List<FRIS_FilterType> filterTypes = FRIS_FilterType.createFilterList();
        lv.setAdapter(new FRIS_FilterAdapter(this, R.layout.fris_row_white_text, filterTypes).whiteMode());
        // Hidden until an adjustable filter is picked.
        seekbar.setVisibility(View.GONE);
        // Each filter gets a button inside its own RelativeLayout in effects_lyt. The switch below
        // picks the handler by list index, so the numbered cases assume the order returned by
        // createFilterList.
        for(int i=0;i<filterTypes.size();i++){
            final int finalI = i;
            // The lowercased enum name doubles as a drawable resource name, so each filter needs a
            // drawable named that way.
            String name = filterTypes.get(i).name().toLowerCase();
            Log.e("name", name);

            RelativeLayout relativeLayout = new RelativeLayout(FRIS_BaseCameraActivity.this);
            Button button = new Button(FRIS_BaseCameraActivity.this);
            // Goes through the String overload below; a name with no matching drawable makes
            // getIdentifier return 0, and loading id 0 throws Resources.NotFoundException.
            button.setBackground(getDrawable(name));
            button.setText(filterTypes.get(i).name());
            // adjustable filters show the seekbar and start from a default parameter
            switch (i){
                case 15:
                case 21:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // The starting value 0.1 equals what the seekbar gives for these
                                // indexes at progress 1 (1 times 0.1).
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"0.1", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 17:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // 100.0 is what the seekbar formula for index 17 gives at progress
                                // 0.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"100.0", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 23:
                case 31:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // 0.01 matches the seekbar value at progress 1 for these indexes.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"0.01", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 28:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // Two comma-separated values, an amount and one minus it;
                                // 0.05,0.95 is what the seekbar gives at progress 1.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"0.05,0.95", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 29:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // 10.0 matches progress 1 in the seekbar formula for index 29.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"10.0", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 30:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // 2.5 matches progress 1 in the seekbar formula for index 30.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"2.5", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 18:
                case 19:
                case 20:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // The seekbar formula for these indexes starts at 1.4 for progress
                                // 0, so this 1.0 start is a value the seekbar itself does not
                                // produce at non-negative progress.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"1.0", getApplicationContext()));
                            }
                        }
                    });
                    break;
                case 34:
                case 38:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekbar.setVisibility(View.VISIBLE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                // 0.0001 matches progress 1 in the seekbar formula for these
                                // indexes.
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),"0.0001", getApplicationContext()));
                            }
                        }
                    });
                    break;
                default:
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fixed filters take no parameter, so the seekbar is hidden; the seek
                            // switch has no case for these indexes either, so dragging would
                            // change nothing.
                            seekbar.setVisibility(View.GONE);
                            currentPosition = finalI;
                            if (gpuCameraRecorder != null) {
                                gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(finalI),getApplicationContext()));
                            }
                        }
                    });
                    break;
            }

            relativeLayout.addView(button);

            // The wrapper is added first; the button's size then uses RelativeLayout.LayoutParams
            // because its parent is a RelativeLayout.
            effects_lyt.addView(relativeLayout);
            // The first branch holds only for screen widths of 1080 to 1085 px, where integer
            // division gives exactly 181; those screens get a fixed 188 px height. Otherwise width
            // is scaled by 181/1080 and height by 188/1920, taking 60 px off the screen height
            // when it exceeds 1280. Example: 1440 by 2560 gives 241 by 244 (2500 times 188 over
            // 1920), and 720 by 1280 gives 120 by 125.
            if ((getResources().getDisplayMetrics().widthPixels*181)/1080==181){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*181)/1080),188);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.leftMargin=20;
                button.setLayoutParams(params);
            }
            else if (getResources().getDisplayMetrics().heightPixels>1280){

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*181)/1080),((getResources().getDisplayMetrics().heightPixels-60)*188)/1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.leftMargin=20;
                button.setLayoutParams(params);
            }
            else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*181)/1080),(getResources().getDisplayMetrics().heightPixels*188)/1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.leftMargin=20;
                button.setLayoutParams(params);
            }

        }


        Window window = getWindow();
        // Hides the status bar for the camera screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        // Turns seekbar progress into a parameter string for the filter at currentPosition and
        // builds a new filter on every drag step.
        seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Drags that arrive while the camera is being switched, with no recorder, are
                // ignored.
                if (gpuCameraRecorder == null) {
                    return;
                }

                float value = 0.0f;

                // Indexes without a case, the fixed filters, fall through with no effect.
                switch (currentPosition){
                    case 15:
                    case 21:
                        value = (seekParams.progressFloat*0.1f);
                        Log.e("value", value+"");
                        // The float becomes text by concatenation, so the string takes Java's
                        // float format; for example, progress 5 gives 0.5.
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 17 :
                        // Inverted scale: progress 0 gives 100 and progress 5 gives 50. Results
                        // below 1, such as 0 at progress 10, are clamped to 1.
                        value = 100-(seekParams.progressFloat*10);
                        if (value<1){
                            value=1;
                        }
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 30:
                        // Linear in progress: progress 4 gives 10.0.
                        value = (seekParams.progressFloat*2.5f);
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 29 :
                        // Linear in progress: progress 3 gives 30.0.
                        value = (seekParams.progressFloat*10);
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 18:
                    case 19:
                    case 20:
                        // Offset scale: progress 0 gives 1.4 and progress 10 gives about 2.4, so
                        // for non-negative progress these filters never get less than 1.4 from the
                        // seekbar.
                        value = (seekParams.progressFloat*0.1f)+1+0.4f;
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 28 :
                        // The filter takes two values that sum to 1: progress 2 gives an amount of
                        // 0.1 and sends 0.1,0.9.
                        float amount = seekParams.progressFloat*0.05f;
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),""+amount+","+(1.0f-amount), getApplicationContext()));
                        break;
                    case 23 :
                    case 31 :
                        value = (seekParams.progressFloat*0.01f);
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));
                        break;
                    case 34:
                    case 38:
                        // Java's float-to-text conversion switches to E notation below 0.001, so
                        // progress 1 sends the string 1.0E-4 rather than 0.0001, and
                        // createGlFilter receives that form.
                        value = (seekParams.progressFloat*0.0001f);
                        Log.e("value", value+"");
                        gpuCameraRecorder.setFilter(FRIS_FilterType.createGlFilter(filterTypes.get(currentPosition),value+"", getApplicationContext()));                    }

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    /**
     * onResume builds the view and recorder, and onPause releases both, so each resumed cycle gets
     * a fresh camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseCamera calls stop on any live recorder, so pausing the activity in the middle of
        // a recording stops it too.
        releaseCamera();
    }

    /**
     * Each step checks for null, so a second call, such as onPause after the switch-camera button,
     * does nothing more.
     */
    private void releaseCamera() {
        if (sampleGLView != null) {
            // The GL view is paused before the recorder is stopped and released, and it is removed
            // from the layout only after that.
            sampleGLView.onPause();
        }

        if (gpuCameraRecorder != null) {
            gpuCameraRecorder.stop();
            gpuCameraRecorder.release();
            // Clearing the field is what makes the null checks in the handlers skip their work
            // until setUpCamera runs again.
            gpuCameraRecorder = null;
        }

        if (sampleGLView != null) {
            FrameLayout frameLayout = findViewById(R.id.wrap_view);
            frameLayout.removeView(sampleGLView);
            sampleGLView = null;
        }
    }
    /**
     * Looks up a drawable by resource name in this package; the filter buttons use this String
     * overload for their backgrounds.
     */
    public Drawable getDrawable(String name) {
        final Resources res = getResources();
        final int id = res.getIdentifier(name, "drawable", getPackageName());
        return getResources().getDrawable(id);
    }


    /**
     * Swaps in a fresh GL view inside wrap_view.
     */
    private void setUpCameraView() {
        // setUpCamera calls this from the UI thread, where runOnUiThread runs the block at once,
        // so sampleGLView is assigned before setUpCamera passes it to the builder.
        runOnUiThread(() -> {
            FrameLayout frameLayout = findViewById(R.id.wrap_view);
            // Clears any GL view left from an earlier cycle.
            frameLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new FRIS_SampleCameraGLView(getApplicationContext());
            // Taps become a manual focus point, given together with the view's width and height;
            // taps made before a recorder exists are ignored.
            sampleGLView.setTouchListener((event, width, height) -> {
                if (gpuCameraRecorder == null) {
                    return;
                }
                gpuCameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
            });
            frameLayout.addView(sampleGLView);
        });
    }
    /**
     * Always builds a new view and recorder; it is called from onResume and, after a lens switch,
     * from onCameraThreadFinish.
     */
    private void setUpCamera() {
        setUpCameraView();
        gpuCameraRecorder = new GPUCameraRecorderBuilder(this, sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {
                        // Flash support is reported by the recorder; the flash button is enabled
                        // or disabled on the UI thread to match.
                        runOnUiThread(() -> findViewById(R.id.btn_flash).setEnabled(flashSupport));
                    }

                    @Override
                    public void onRecordComplete() {
                        // Registers the finished file with MediaStore using filepath, which is why
                        // filepath must still hold this recording's path when this fires.
                        exportMp4ToGallery(getApplicationContext(), filepath);
                    }

                    @Override
                    public void onRecordStart() {
                        // Hides the filter ListView once recording has begun.
                        runOnUiThread(() -> lv.setVisibility(View.GONE));
                    }

                    @Override
                    public void onError(Exception exception) {
                        Log.e("GPUCameraRecorder", exception.toString());

                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // Only a lens switch sets toggleClick, so an ordinary pause does not
                        // rebuild the camera here; the flag is cleared whether or not a rebuild
                        // was posted.
                        if (toggleClick) {
                            runOnUiThread(() -> setUpCamera());
                        }
                        toggleClick = false;
                    }

                    @Override
                    public void onVideoFileReady() {
                    }
                }).videoSize(videoWidth,videoHeight).cameraSize(cameraWidth,cameraHeight)
                .lensFacing(lensFacing)
                .build();
    }
    /**
     * Runs the pixel read as a GL-thread event, where the view's EGL context is current, and hands
     * the bitmap, which may be null, back on the UI thread.
     */
    private void captureBitmap(BitmapReadyCallbacks bitmapReadyCallbacks) {
        sampleGLView.queueEvent(() -> {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            GL10 gl = (GL10)egl.eglGetCurrentContext().getGL();
            // Reads the whole view, sized by its measured width and height.
            Bitmap snapshotBitmap = createBitmapFromGLSurface(sampleGLView.getMeasuredWidth(), sampleGLView.getMeasuredHeight(), gl);
            runOnUiThread(() -> bitmapReadyCallbacks.onBitmapReady(snapshotBitmap));
        });
    }
    /**
     * Reads w by h pixels from the current framebuffer and returns them as an ARGB_8888 bitmap, or
     * null if a GLException is thrown.
     */
    private  Bitmap createBitmapFromGLSurface(int w, int h, GL10 gl) {
        // Two w*h int arrays: one for the raw read and one for the converted, flipped copy.
        int bitmapBuffer[] = new int[w * h];
        int bitmapSource[] = new int[w * h];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
        try {
            // glReadPixels fills the ints starting from the bottom row.
            gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
            for (int i = 0; i < h; i++) {
                //remember, that OpenGL bitmap is incompatible with
                //Android bitmap
                //and so, some correction need.
                for (int j = 0; j < w; j++) {
                    int pix = bitmapBuffer[i * w + j];
                    // Read as ints on a little-endian device, each RGBA pixel has red in the low
                    // byte and blue in bits 16 to 23. These lines swap those two bytes and keep
                    // alpha and green. Example: 0xFF0000FF gives pb 0, pr 0x00FF0000 and pix1
                    // 0xFFFF0000, which is opaque red in ARGB.
                    int pb = (pix >> 16) & 0xff;
                    int pr = (pix << 16) & 0x00ff0000;
                    int pix1 = (pix & 0xff00ff00) | pr | pb;
                    // GL row 0 is the bottom row, so row i is written to row h-i-1; with h of 4,
                    // row 0 lands on row 3.
                    bitmapSource[(h - i - 1) * w + j] = pix1;
                }
            }
        } catch (GLException e) {

            Log.e("CreateBitmap", "createBitmapFromGLSurface: " + e.getMessage(), e);

            // The caller receives null, and the image-capture handler then saves nothing.
            return null;
        }

        return Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
    }
    /**
     * Writes the bitmap as PNG, which is lossless, so the quality of 100 has no effect. I/O errors
     * are only printed, and the method returns normally either way.
     */
    public void saveAsPngImage(Bitmap bitmap, String filePath) {
        try {
            File file = new File(filePath);
            FileOutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Inserts a MediaStore video row for the path with MIME type video/mp4, then broadcasts a scan
     * request for the same file URI.
     */
    public static void exportMp4ToGallery(Context context, String filePath) {
        final ContentValues values = new ContentValues(2);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }
    @NonNull
    public   static String getVideoFilePath() {
        // Names are unique only to the second: two recordings started within the same second get
        // the same path.
        return getAndroidMoviesFolder().getAbsolutePath() + "/"
                + "Glitch_"
                + new SimpleDateFormat("yyyy_MM_dd_HHmmss").format(new Date())
                + "_.mp4";
    }
    @NonNull
    public   static File getAndroidMoviesFolder() {
        // A GlitchEffect folder at the external storage root; mkdirs creates it when absent, and
        // its result is ignored, so an existing folder is returned as is.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GlitchEffect/";
        File file = new File(path);
        file.mkdirs();

        return file;
    }
    /**
     * Only asks the media scanner, through a broadcast, to index the file at this path; no
     * MediaStore row is inserted here.
     */
    private static void exportPngToGallery(Context context, String filePath) {
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final File f = new File(filePath);
        final Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
    @NonNull
    public static String getImageFilePath() {
        // Saved in the public Pictures directory under a second-resolution timestamp followed by
        // GPUCameraRecorder.png.
        return  getAndroidImageFolder().getAbsolutePath() + "/"
                + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + "GPUCameraRecorder.png";
    }
    @NonNull
    public static File getAndroidImageFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Sizes the cancel, switch-camera, flash, record and effects buttons and the bottom bar with
     * the same three-branch scaling used for the filter buttons, each with its own reference size.
     */
    public void setupLayout(){
        // Example for the cancel button on a 720 by 1280 screen: the third branch applies, giving
        // a width of 720*111/1080 = 74 and a height of 1280*113/1920 = 75.
        if ((getResources().getDisplayMetrics().widthPixels*111)/1080==111){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*111)/1080),113);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin=20;
            params.topMargin=20;
            cancel_btn.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*111)/1080),((getResources().getDisplayMetrics().heightPixels-60)*113)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin=20;
            params.topMargin=20;
            cancel_btn.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*111)/1080),(getResources().getDisplayMetrics().heightPixels*113)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin=20;
            params.topMargin=20;
            cancel_btn.setLayoutParams(params);
        }

        if ((getResources().getDisplayMetrics().widthPixels*115)/1080==115){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*115)/1080),107);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin=20;
            params.topMargin=20;
            btn_switch_camera.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*115)/1080),((getResources().getDisplayMetrics().heightPixels-60)*107)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin=20;
            params.topMargin=20;
            btn_switch_camera.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*115)/1080),(getResources().getDisplayMetrics().heightPixels*107)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin=20;
            params.topMargin=20;
            btn_switch_camera.setLayoutParams(params);
        }

        // Because the factor is 1080/1080, this first branch holds only when the width is exactly
        // 1080 px; the bar then spans the full width and is 273 px tall.
        if ((getResources().getDisplayMetrics().widthPixels*1080)/1080==1080){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*1080)/1080),273);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            bottom_lyt.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*1080)/1080),((getResources().getDisplayMetrics().heightPixels-60)*273)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            bottom_lyt.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*1080)/1080),(getResources().getDisplayMetrics().heightPixels*273)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            bottom_lyt.setLayoutParams(params);
        }

        if ((getResources().getDisplayMetrics().widthPixels*57)/1080==57){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*57)/1080),86);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            btn_flash.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*57)/1080),((getResources().getDisplayMetrics().heightPixels-60)*86)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            btn_flash.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*57)/1080),(getResources().getDisplayMetrics().heightPixels*86)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            btn_flash.setLayoutParams(params);
        }

        if ((getResources().getDisplayMetrics().widthPixels*163)/1080==163){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*163)/1080),164);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            recordBtn.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*163)/1080),((getResources().getDisplayMetrics().heightPixels-60)*164)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            recordBtn.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*163)/1080),(getResources().getDisplayMetrics().heightPixels*164)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            recordBtn.setLayoutParams(params);
        }

        if ((getResources().getDisplayMetrics().widthPixels*103)/1080==103){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*103)/1080),98);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            effects_btn.setLayoutParams(params);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*103)/1080),((getResources().getDisplayMetrics().heightPixels-60)*98)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            effects_btn.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels*103)/1080),(getResources().getDisplayMetrics().heightPixels*98)/1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            effects_btn.setLayoutParams(params);
        }

    }
    /**
     * Asks MediaScannerConnection to index the path with no MIME type given, so the type is
     * inferred from the file; the completion callback only logs the path and URI it receives.
     */
    public static void notifyMediaScannerService(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[] {path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

   /**
    * Created in loadInterstitial from onCreateActivity, and read when recording stops and on back
    * press.
    */
   InterstitialAd interstitialAd ;

    /**
     * Requests a full-screen ad using the unit id from string resources and a request built by
     * ConsentSDK.
     */
    private void loadInterstitial(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
    @Override
    public void onBackPressed(){
        // super.onBackPressed runs before the ad check. The ad path then finishes when the ad
        // closes, and the other path finishes at once.
        super.onBackPressed();

        if (interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        }
        else
            finish();
    }

    /**
     * Delivers a snapshot bitmap on the UI thread; the bitmap is null when the GL read failed.
     */
    private interface BitmapReadyCallbacks {

        void onBitmapReady(Bitmap bitmap);
    }
}
