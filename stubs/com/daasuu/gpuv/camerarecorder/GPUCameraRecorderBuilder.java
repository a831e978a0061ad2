// Stand-in for GPUCameraRecorder (not served here): builds the recorder stand-in.
package com.daasuu.gpuv.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Keeps only the listener and lens; unlike the library, it ignores the activity, the surface view
 * and both sizes.
 */
public class GPUCameraRecorderBuilder {
    private CameraRecordListener listener;
    private LensFacing lensFacing = LensFacing.FRONT;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public GPUCameraRecorderBuilder videoSize(int width, int height) {
        return this;
    }

    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(listener, lensFacing);
    }
}
