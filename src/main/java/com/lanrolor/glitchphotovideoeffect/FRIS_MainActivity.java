package com.lanrolor.glitchphotovideoeffect;

import android.os.Bundle;

/**
 * The camera screen that the start button opens. FRIS_BaseCameraActivity holds its logic.
 */
public class FRIS_MainActivity extends FRIS_BaseCameraActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fris_activity_main);
        // A video recorded here opens the viewer, whose back button then goes to the start screen.
        util.creation = false;
        // Runs after setContentView and after the flag is set, so the base setup sees both.
        onCreateActivity();
    }
}
