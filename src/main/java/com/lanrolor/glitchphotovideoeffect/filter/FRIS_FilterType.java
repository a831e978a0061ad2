package com.lanrolor.glitchphotovideoeffect.filter;

import android.content.Context;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Available filter types.
 */

public enum FRIS_FilterType {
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
     * Returns a fixed-size list in declaration order, which is the order the adapter shows. add
     * and remove throw UnsupportedOperationException.
     */
    public static List<FRIS_FilterType> createFilterList() {
        return Arrays.asList(FRIS_FilterType.values());
    }

    /**
     * Builds a filter whose shader source has the "BEETONZ" placeholder replaced by value. Types
     * not handled here get a plain GlFilter, so value is ignored for them.
     */
    public static GlFilter createGlFilter(final FRIS_FilterType type, final String value, Context context) {
        switch (type) {
            case MAGIC_WAVE:
                // String.replace swaps every match literally, so value is inserted exactly as
                // given.
                final String wave = FRIS_FILTERS.Magic_Wave.replace("BEETONZ",value);
                return new GlFilter(wave);
            case BLUSHING:
                final String blushing = FRIS_FILTERS.Blushing.replace("BEETONZ",value);
                return new GlFilter(blushing);
            case POPULAR:
                final String popular = FRIS_FILTERS.Popular.replace("BEETONZ",value);
                return new GlFilter(popular);
            case MIRROR_MATRIX_1:
                final String mirror = FRIS_FILTERS.Mirror_Matrix_1.replace("BEETONZ",value);
                return new GlFilter(mirror);
            case MIRROR_MATRIX_2:
                final String mirror2 = FRIS_FILTERS.Mirror_Matrix_2.replace("BEETONZ",value);
                return new GlFilter(mirror2);
            case WAVE:
                final String wave2 = FRIS_FILTERS.Wave.replace("BEETONZ",value);
                return new GlFilter(wave2);
            case CENTRAL_WAVE:
                final String darkWave = FRIS_FILTERS.Central_Wave.replace("BEETONZ",value);
                return new GlFilter(darkWave);
            case NAGATIVE:
                // value holds two comma-separated replacements
                String negative = FRIS_FILTERS.Negative;
                // Needs at least one comma in value, or parts[1] throws
                // ArrayIndexOutOfBoundsException; anything after a second comma is ignored.
                String [] parts=value.split(",") ;
                // replaceAll treats both arguments as regex patterns, so a "$" or "\" in a part is
                // read as a group reference or escape. Replacing "BEETONZ_1" before "BEETONZ_2"
                // keeps the two placeholders apart.
                String frag=negative.replaceAll("BEETONZ_1",parts[0]);
                String frag2=frag.replaceAll("BEETONZ_2",parts[1]);
                return new GlFilter(frag2);
            case Paper:
                final String Paper = FRIS_FILTERS.Paper.replace("BEETONZ",value);
                return new GlFilter(Paper);
            case SPYGLASS:
                final String spyGlass = FRIS_FILTERS.Spy_Glass.replace("BEETONZ",value);
                return new GlFilter(spyGlass);
            case SHADO_TV:
                // The "_ver" constant is passed first here while the ASCIART and FROSTED cases
                // pass their "_ver" string first under a different local name. The argument order
                // to GlFilter decides which string is used as which shader.
                final String frag3=FRIS_FiltresVertex.Shado_Tv_ver.replace("BEETONZ",value);
                final String vert=FRIS_FiltresVertex.Shado_Tv_frag;
                return new GlFilter(frag3,vert);
           case ASCIART:
               final  String vert2 = FRIS_FiltresVertex.AsciArt_ver;
               final String frag4 = FRIS_FiltresVertex.AsciArt_frag;
                // Unlike String.replace above, replaceAll reads "$" and "\" in value as regex
                // replacement syntax.
                final String newFrag4=frag4.replaceAll("BEETONZ",value);
                return new GlFilter(vert2,newFrag4);
            case BOX:
                String frag5 = FRIS_FiltresVertex.Box_ver;
                // Here the placeholder is in the "_frag" string, which is passed as the second
                // argument.
                String vert5 =  FRIS_FiltresVertex.Box_frag.replaceAll("BEETONZ",value);
                return new GlFilter(frag5,vert5);


            default:
                return new GlFilter();
        }
    }

    /**
     * Builds filters that need no value. Types handled only by the value overload fall to default
     * and come back unfiltered.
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
                return new GlFilter(FRIS_FILTERS.filter_1);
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
                final String vert7 = FRIS_FiltresVertex.Frosted_ver;
                final String frag7 = FRIS_FiltresVertex.Frosted_frag;
                return new GlFilter(vert7,frag7);
            case BEVELED:
                final String vert8 = FRIS_FiltresVertex.Beveled_ver;
                final String frag8 = FRIS_FiltresVertex.Beveled_frag;
                return new GlFilter(vert8,frag8);
            case THERMAL:
                final String vert9 = FRIS_FiltresVertex.Thermal_ver;
                final String frag9 = FRIS_FiltresVertex.Thermal_frag;
                return new GlFilter(vert9,frag9);
            case HIGH_SPEED:
                final String vert10 = FRIS_FiltresVertex.High_Speed_ver;
                final String frag10 = FRIS_FiltresVertex.High_Speed_frag;
                return new GlFilter(vert10,frag10);
            case RED:
                final String vert11 = FRIS_FiltresVertex.Red_ver;
                final String frag11 = FRIS_FiltresVertex.Red_frag;
                return new GlFilter(vert11,frag11);
            case DEFAULT_1:
                return new GlFilter();
            default:
                return new GlFilter();
        }
    }

    /**
     * Every type currently returns null, so callers must handle a missing adjuster.
     */
    public static FRIS_FilterAdjuster createFilterAdjuster(final FRIS_FilterType type) {
        switch (type) {
            default:
                return null;
        }
    }

    /**
     * Maps a 0–100 percentage onto the range from start to end. For example, 25 with start 0 and
     * end 2 gives 0.5. Percentages outside 0–100 extrapolate beyond that range.
     */
    private static float range(final int percentage, final float start, final float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
