// Stand-in for GPUCameraRecorder (not served here): which camera lens to open.
package com.daasuu.gpuv.camerarecorder;

public enum LensFacing {
    BACK,
    FRONT
}
