/*
 * Checks that every filter button in the camera strip leaves shaders on the recorder that compile
 * and link under the external glslangValidator tool. It also checks how a two-value parameter
 * string fills its two placeholders. Each button is clicked in strip order. Its vertex and
 * fragment sources are written to a temporary folder and validated as one program.
 */
package com.lanrolor.glitchphotovideoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.lanrolor.glitchphotovideoeffect.filter.FRIS_FILTERS;
import com.lanrolor.glitchphotovideoeffect.filter.FRIS_FilterType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Every filter button's shaders, as the camera screen sets them on the recorder, compile and link
 * under glslangValidator (GLSL ES 1.00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FiltersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyFilterButtonSetsShadersThatCompileAndLink() throws Exception {
        FRIS_MainActivity activity = Robolectric.buildActivity(FRIS_MainActivity.class).setup().get();
        ViewGroup strip = activity.findViewById(R.id.effects_lyt);
        // Equal counts let strip index i be named by FRIS_FilterType.values()[i] in the failure
        // messages.
        assertEquals(FRIS_FilterType.values().length, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((ViewGroup) strip.getChildAt(i)).getChildAt(0).performClick();
            GlFilter filter = activity.gpuCameraRecorder.getFilter();
            String name = FRIS_FilterType.values()[i].name();
            // A BEETONZ left anywhere means a parameter was never substituted, and the shader
            // would not compile.
            assertFalse(name, (filter.getVertexShaderSource() + filter.getFragmentShaderSource()).contains("BEETONZ"));
            File vert = write(name + ".vert", filter.getVertexShaderSource());
            File frag = write(name + ".frag", filter.getFragmentShaderSource());
            // -l links the two stages together, so mismatched varyings fail as well as syntax
            // errors. The tool must be on the PATH.
            Process p = new ProcessBuilder("glslangValidator", "-l", vert.getPath(), frag.getPath())
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The exit code decides the result. The merged tool output is put in the message so a
            // failure shows the compiler errors.
            assertEquals(name + ":\n" + out, 0, p.waitFor());
        }
    }

    @Test
    public void negativeTakesItsTwoValuesInOrder() {
        // The comma-separated string is split in order, so 0.125 goes to BEETONZ_1 and 0.875 to
        // BEETONZ_2.
        GlFilter filter = FRIS_FilterType.createGlFilter(FRIS_FilterType.NAGATIVE, "0.125,0.875", null);
        assertEquals(FRIS_FILTERS.Negative.replace("BEETONZ_1", "0.125").replace("BEETONZ_2", "0.875"),
                filter.getFragmentShaderSource());
    }

    private File write(String name, String source) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // glslangValidator picks the stage from the .vert/.frag extension, and the #version 100
        // line makes it check the text as GLSL ES 1.00.
        Files.writeString(file.toPath(), "#version 100\n" + source);
        return file;
    }
}
