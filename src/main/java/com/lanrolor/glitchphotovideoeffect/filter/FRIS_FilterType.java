/*
 * Lists the selectable filters and builds a GlFilter for each one from shader source strings held
 * in FRIS_FILTERS and FRIS_FiltresVertex. createFilterList exposes every constant in declaration
 * order, for example to FRIS_FilterAdapter. One createGlFilter overload splices a caller-supplied
 * value into the shader text in place of a BEETONZ placeholder, and the other uses fixed shader
 * text. A type that the chosen overload does not handle falls through to a plain GlFilter().
 */
package com.lanrolor.glitchphotovideoeffect.filter;

import android.content.Context;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Available filter types.
 */

public enum FRIS_FilterType {
    /**
     * Declaration order is the order in which the filters are listed and shown.
     */
    DEFAULT_1,
    LAZI,
    LINE,
    PIXEL,
    HEARTBEAT,
    XRAY,
    MATRIX_TV,
    OVAL,
    MEMORY,
    NEON_GHOST,
    Diziness_1,
    WAVE_LINE,
    SPIRAL,
    MIRROR_LINES,
    SNOW_TV,
    MAGIC_WAVE,
    BAD_TV,
    BLUSHING,
    POPULAR,
    MIRROR_MATRIX_1,
    MIRROR_MATRIX_2,
    WAVE,
    NOISE_TV,
    CENTRAL_WAVE,
    BLACK,
    GLITCH_TV,
    VIBRATE_TV,
    ERROR_TV,
    NAGATIVE,
    Paper,
    SPYGLASS,
    SHADO_TV,
    BINARY_GLITCH,
    FROSTED,
    ASCIART,
    BEVELED,
    THERMAL,
    HIGH_SPEED,
    BOX,
    RED;


    /**
     * Arrays.asList returns a fixed-size view backed by the values() array, so add or remove on
     * the result throws UnsupportedOperationException.
     */
    public static List<FRIS_FilterType> createFilterList() {
        return Arrays.asList(FRIS_FilterType.values());
    }

    /**
     * Use this overload for the types that take a parameter: MAGIC_WAVE through CENTRAL_WAVE,
     * NAGATIVE, Paper, SPYGLASS, SHADO_TV, ASCIART and BOX.
     */
    public static GlFilter createGlFilter(final FRIS_FilterType type, final String value, Context context) {
        switch (type) {
            case MAGIC_WAVE:
                // String.replace is literal and swaps every BEETONZ occurrence, so value is
                // inserted verbatim as shader text; for example, "0.5" puts the literal 0.5
                // wherever the token appeared.
                return new GlFilter(FRIS_FILTERS.Magic_Wave.replace("BEETONZ",value));
            case BLUSHING:
                return new GlFilter(FRIS_FILTERS.Blushing.replace("BEETONZ",value));
            case POPULAR:
                return new GlFilter(FRIS_FILTERS.Popular.replace("BEETONZ",value));
            case MIRROR_MATRIX_1:
                return new GlFilter(FRIS_FILTERS.Mirror_Matrix_1.replace("BEETONZ",value));
            case MIRROR_MATRIX_2:
                return new GlFilter(FRIS_FILTERS.Mirror_Matrix_2.replace("BEETONZ",value));
            case WAVE:
                return new GlFilter(FRIS_FILTERS.Wave.replace("BEETONZ",value));
            case CENTRAL_WAVE:
                return new GlFilter(FRIS_FILTERS.Central_Wave.replace("BEETONZ",value));
            case NAGATIVE:
                // value holds two comma-separated replacements
                // Needs at least one comma in value, or parts[1] throws
                // ArrayIndexOutOfBoundsException; anything after a second comma is ignored.
                String [] parts=value.split(",") ;
                // replaceAll treats the token as a regex, which is harmless here, and the
                // replacement as a pattern in which $ and \ are special. For example, value
                // "0.3,0.7" puts 0.3 at BEETONZ_1 and 0.7 at BEETONZ_2.
                return new GlFilter(FRIS_FILTERS.Negative.replaceAll("BEETONZ_1",parts[0]).replaceAll("BEETONZ_2",parts[1]));
            case Paper:
                return new GlFilter(FRIS_FILTERS.Paper.replace("BEETONZ",value));
            case SPYGLASS:
                return new GlFilter(FRIS_FILTERS.Spy_Glass.replace("BEETONZ",value));
            case SHADO_TV:
                // Here the value is substituted into the vertex source, while the fragment source
                // is used unchanged.
                return new GlFilter(FRIS_FiltresVertex.Shado_Tv_ver.replace("BEETONZ",value),FRIS_FiltresVertex.Shado_Tv_frag);
           case ASCIART:
                // For ASCIART and BOX, the value goes into the fragment source instead, using
                // replaceAll, so $ or \ in value are interpreted.
                return new GlFilter(FRIS_FiltresVertex.AsciArt_ver,FRIS_FiltresVertex.AsciArt_frag.replaceAll("BEETONZ",value));
            case BOX:
                return new GlFilter(FRIS_FiltresVertex.Box_ver,FRIS_FiltresVertex.Box_frag.replaceAll("BEETONZ",value));


            // Fixed-shader types such as LAZI or RED that are passed to this overload get a plain
            // GlFilter() rather than their shader.
            default:
                return new GlFilter();
        }
    }

    /**
     * Use this overload for the types whose shaders need no value; the two-argument calls pass
     * separate vertex and fragment sources.
     */
    public static GlFilter createGlFilter(final FRIS_FilterType type, Context context) {
        switch (type) {
            case WAVE_LINE:
               return new GlFilter(FRIS_FILTERS.Wave_Line);
            case LAZI:
               return new GlFilter(FRIS_FILTERS.lazi);
            case LINE:
                return new GlFilter(FRIS_FILTERS.Line);
            case PIXEL:
                return new GlFilter(FRIS_FILTERS.Pixel);
            case HEARTBEAT:
                return new GlFilter(FRIS_FILTERS.HeartBeat);
            case XRAY:
                return new GlFilter(FRIS_FILTERS.Xray);
            case MATRIX_TV:
                return new GlFilter(FRIS_FILTERS.Matrix_Tv);
            case OVAL:
                return new GlFilter(FRIS_FILTERS.Oval);
            case MEMORY:
                return new GlFilter(FRIS_FILTERS.Memory);
            case NEON_GHOST:
                return new GlFilter(FRIS_FILTERS.NeonGhost);
            case Diziness_1:
                return new GlFilter(FRIS_FILTERS.Dizziness_1);
            case SPIRAL:
                return new GlFilter(FRIS_FILTERS.Spiral);
            case MIRROR_LINES:
                return new GlFilter(FRIS_FILTERS.Mirror_Lines);
            case SNOW_TV:
                return new GlFilter(FRIS_FILTERS.Snow_Tv);
            case BAD_TV:
                return new GlFilter(FRIS_FILTERS.Bad_Tv);
            case NOISE_TV:
                return new GlFilter(FRIS_FILTERS.Noise_Tv);
            case BLACK:
                return new GlFilter(FRIS_FILTERS.Black);
            case GLITCH_TV:
                return new GlFilter(FRIS_FILTERS.Glitch_Tv);
            case VIBRATE_TV:
                return new GlFilter(FRIS_FILTERS.Vibrate_Tv);
            case ERROR_TV:
                return new GlFilter(FRIS_FILTERS.Error_tv);
            case BINARY_GLITCH:
                return new GlFilter(FRIS_FILTERS.Binary_Glitch);
            case FROSTED:
                return new GlFilter(FRIS_FiltresVertex.Frosted_ver,FRIS_FiltresVertex.Frosted_frag);
            case BEVELED:
                return new GlFilter(FRIS_FiltresVertex.Beveled_ver,FRIS_FiltresVertex.Beveled_frag);
            case THERMAL:
                return new GlFilter(FRIS_FiltresVertex.Thermal_ver,FRIS_FiltresVertex.Thermal_frag);
            case HIGH_SPEED:
                return new GlFilter(FRIS_FiltresVertex.High_Speed_ver,FRIS_FiltresVertex.High_Speed_frag);
            case RED:
                return new GlFilter(FRIS_FiltresVertex.Red_ver,FRIS_FiltresVertex.Red_frag);
            case DEFAULT_1:
                return new GlFilter();
            // Parameterized types such as MAGIC_WAVE or NAGATIVE end up here and also get a plain
            // GlFilter().
            default:
                return new GlFilter();
        }
    }

    public static FRIS_FilterAdjuster createFilterAdjuster(final FRIS_FilterType type) {
        switch (type) {
            default:
                return null;
        }
    }

    /**
     * Maps a percentage linearly onto the range from start to end. For example, percentage 25 with
     * start 0 and end 4 gives 4 × 25 / 100 + 0 = 1.0. Values outside 0–100 extrapolate beyond the
     * range.
     */
    private static float range(final int percentage, final float start, final float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
