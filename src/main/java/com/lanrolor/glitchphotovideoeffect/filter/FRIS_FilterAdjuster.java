/*
 * Contract for tuning a GlFilter from an integer percentage.
 */
package com.lanrolor.glitchphotovideoeffect.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;

public interface FRIS_FilterAdjuster {
    void adjust(GlFilter filter, int percentage);
}
