// Replacement for the IndicatorSeekBar library (not served here): the progress of a seek event.
package com.warkiz.widget;

public class SeekParams {
    public float progressFloat;

    SeekParams(float progressFloat) {
        this.progressFloat = progressFloat;
    }
}
