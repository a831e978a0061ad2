// Stand-in for GPUCameraRecorder (not served here). There is no camera, encoder or GL renderer on
// this host: no preview is drawn, and a recording is an empty file at the given path. The
// callbacks come in the order a real recorder gives them; the back lens has a flash, the front
// lens none.
package com.daasuu.gpuv.camerarecorder;

import android.os.Handler;
import android.os.Looper;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GPUCameraRecorder {
    private final CameraRecordListener listener;
    private final LensFacing lensFacing;
    private GlFilter filter;
    private FileOutputStream output;
    private boolean flashOn;

    GPUCameraRecorder(CameraRecordListener listener, LensFacing lensFacing) {
        this.listener = listener;
        this.lensFacing = lensFacing;
        listener.onGetFlashSupport(isFlashSupport());
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public GlFilter getFilter() {
        return filter;
    }

    public LensFacing getLensFacing() {
        return lensFacing;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void start(String filePath) {
        try {
            output = new FileOutputStream(new File(filePath));
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        listener.onRecordStart();
    }

    public void stop() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException e) {
            listener.onError(e);
        }
        output = null;
        listener.onRecordComplete();
        listener.onVideoFileReady();
    }

    /** The camera thread ends later, as a real one does, and then reports it on the main looper. */
    public void release() {
        new Handler(Looper.getMainLooper()).post(listener::onCameraThreadFinish);
    }

    public boolean isFlashSupport() {
        return lensFacing == LensFacing.BACK;
    }

    public void switchFlashMode() {
        if (isFlashSupport()) {
            flashOn = !flashOn;
        }
    }

    /**
     * Both focus calls do nothing here; the real recorder refocuses the camera.
     */
    public void changeAutoFocus() {
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
    }
}
