/*
 * Launches the app the way a home screen would, by resolving the package's launch intent to an
 * activity class, and checks that the start button is laid out and visible. It then draws the
 * whole window into a bitmap and saves it as a PNG for inspection.
 */
package com.lanrolor.glitchphotovideoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, on a 1080x1920 px phone, and writes a screenshot of the
 * start screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAppTest {
    @Test
    public void launcherOpensTheStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this test fails if that
        // entry points elsewhere.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(FRIS_StartingActivity.class, launcher);
        View start = activity.findViewById(R.id.start_btn);
        assertTrue(start.isShown());
        // A nonzero size shows that a layout pass ran, not just that the view was inflated.
        assertTrue(start.getWidth() > 0 && start.getHeight() > 0);

        View root = activity.getWindow().getDecorView();
        // At xxhdpi the 360x640 dp window is 1080x1920 px, which is the size of the bitmap.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
