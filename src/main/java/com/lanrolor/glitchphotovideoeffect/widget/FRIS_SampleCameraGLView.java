package com.lanrolor.glitchphotovideoeffect.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The camera preview surface. Each touch-down is handed to the listener with the view's measured
 * size, so that it can be turned into a focus point.
 */
public class FRIS_SampleCameraGLView extends GLSurfaceView {
    private TouchListener touchListener;

    public FRIS_SampleCameraGLView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is passed on, with the view's measured size. With no listener set,
        // touches are dropped.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchListener != null) {
            touchListener.onTouch(event, getMeasuredWidth(), getMeasuredHeight());
        }
        // Returning false leaves the gesture unconsumed, so Android delivers no later move or up
        // events of it to this view.
        return false;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }
}
