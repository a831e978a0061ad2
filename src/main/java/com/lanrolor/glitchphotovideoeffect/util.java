/*
 * Holds one app-wide static flag, which FRIS_View_Video reads to choose where going back leads.
 */
package com.lanrolor.glitchphotovideoeffect;

public class util {
    public static boolean creation;
}
