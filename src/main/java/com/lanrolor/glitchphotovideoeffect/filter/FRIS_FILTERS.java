package com.lanrolor.glitchphotovideoeffect.filter;

/**
 * Fragment shaders (GLSL ES 1.00) for GlFilter, paired with its pass-through vertex shader. Each
 * samples only sTexture at vTextureCoord. Params are globals set at the start of main; in the
 * value filters the token BEETONZ (BEETONZ_1 / BEETONZ_2 for Negative) must be replaced by a float
 * literal first. There is no time uniform, so noise is a hash of the texture coordinate.
 */
public class FRIS_FILTERS {

    /**
     * Wavy lines: sine waves (paramAmp 0.02) bend the picture and paramLines (30) dark
     * horizontal lines follow the bend.
     */
    public static String Wave_Line =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramAmp;\n"
        + "highp float paramLines;\n"
        + "void main() {paramAmp = 0.02;paramLines = 30.0;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "uv.y += paramAmp * sin(uv.x * 12.0 + uv.y * 3.0);\n"
        + "uv.x += paramAmp * 0.5 * sin(uv.y * 40.0);\n"
        + "vec4 c = texture2D(sTexture, uv);\n"
        + "float line = smoothstep(0.35, 0.5, abs(fract(uv.y * paramLines) - 0.5));\n"
        + "gl_FragColor = vec4(c.rgb * (1.0 - 0.45 * line), c.a);\n"
        + "}\n";

    /**
     * Lazy smear: in about half of paramBands (18) rows, everything right of a random column is
     * stretched out (paramSmear 0.85) like a dragged pixel streak.
     */
    public static String lazi =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramBands;\n"
        + "highp float paramSmear;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {paramBands = 18.0;paramSmear = 0.85;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "float band = floor(uv.y * paramBands);\n"
        + "float r = rnd(vec2(band, 1.0));\n"
        + "float anchor = rnd(vec2(band, 2.0));\n"
        + "if (r > 0.45 && uv.x > anchor) uv.x = mix(uv.x, anchor, paramSmear);\n"
        + "uv.x -= 0.03 * step(0.8, r);\n"
        + "gl_FragColor = texture2D(sTexture, uv);\n"
        + "}\n";

    /**
     * Line engraving: paramLines (110) horizontal ink lines on paper, thicker where the picture
     * is darker.
     */
    public static String Line =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramLines;\n"
        + "void main() {paramLines = 110.0;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "float l = dot(c.rgb, vec3(0.3, 0.59, 0.11));\n"
        + "float d = abs(fract(vTextureCoord.y * paramLines) - 0.5) * 2.0;\n"
        + "float ink = 1.0 - smoothstep(0.9 - l, 1.0 - l, d);\n"
        + "gl_FragColor = vec4(mix(vec3(0.98, 0.97, 0.92), c.rgb * 0.25, ink), 1.0);\n"
        + "}\n";

    /**
     * Pixelation (PIXEL): paramCells (48) by 48 blocks, each the colour at its centre.
     */
    public static String Pixel =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramCells;\n"
        + "void main() {paramCells = 48.0;\n"
        + "highp vec2 uv = (floor(vTextureCoord * paramCells) + 0.5) / paramCells;\n"
        + "gl_FragColor = texture2D(sTexture, uv);\n"
        + "}\n";

    /**
     * Heartbeat pulse: rings from the centre (paramRings 36 sets spacing) zoom the picture
     * slightly, brighten it and tint it red.
     */
    public static String HeartBeat =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramRings;\n"
        + "void main() {paramRings = 36.0;\n"
        + "highp vec2 d = vTextureCoord - 0.5;\n"
        + "float r = length(d);\n"
        + "float p = pow(0.5 + 0.5 * cos(r * paramRings), 6.0);\n"
        + "vec4 c = texture2D(sTexture, 0.5 + d * (1.0 - 0.08 * p));\n"
        + "c.rgb *= 1.0 + 0.6 * p * (1.0 - r);\n"
        + "gl_FragColor = vec4(c.rgb + vec3(0.3, 0.0, 0.06) * p, c.a);\n"
        + "}\n";

    /**
     * X-ray: inverted, contrast-stretched grey with a faint cold tint.
     */
    public static String Xray =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "void main() {\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "float g = smoothstep(0.05, 0.95, 1.0 - dot(c.rgb, vec3(0.3, 0.59, 0.11)));\n"
        + "gl_FragColor = vec4(vec3(g) * vec3(0.9, 0.97, 1.0), c.a);\n"
        + "}\n";

    /**
     * Green terminal TV: luminance in green, scanlines (paramScan 600 is their frequency) and
     * faint columns.
     */
    public static String Matrix_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramScan;\n"
        + "void main() {paramScan = 600.0;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "float l = dot(c.rgb, vec3(0.3, 0.59, 0.11));\n"
        + "float scan = 0.7 + 0.3 * sin(vTextureCoord.y * paramScan);\n"
        + "float col = 0.85 + 0.15 * step(0.5, fract(vTextureCoord.x * 180.0));\n"
        + "gl_FragColor = vec4(vec3(0.15, 1.0, 0.35) * pow(l, 0.8) * scan * col + vec3(0.0, 0.04, 0.0), 1.0);\n"
        + "}\n";

    /**
     * Oval vignette: a tall soft oval of radius paramRadius (0.48) stays clear, outside fades
     * to black.
     */
    public static String Oval =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramRadius;\n"
        + "void main() {paramRadius = 0.48;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "highp vec2 d = (vTextureCoord - 0.5) * vec2(1.0, 0.8);\n"
        + "float v = 1.0 - smoothstep(paramRadius * 0.6, paramRadius, length(d));\n"
        + "gl_FragColor = vec4(c.rgb * v, c.a);\n"
        + "}\n";

    /**
     * Faded memory: sepia washed 30% towards cream, corners slightly darker.
     */
    public static String Memory =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "void main() {\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "vec3 s = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)));\n"
        + "s = mix(s, vec3(0.85, 0.78, 0.65), 0.3);\n"
        + "highp vec2 d = vTextureCoord - 0.5;\n"
        + "gl_FragColor = vec4(s * (1.0 - 0.8 * dot(d, d)), c.a);\n"
        + "}\n";

    /**
     * Neon edges: a luminance gradient (taps paramStep 0.003 apart) glows cyan to magenta over
     * a dim ghost of the picture.
     */
    public static String NeonGhost =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramStep;\n"
        + "float L(highp vec2 p){return dot(texture2D(sTexture, p).rgb, vec3(0.3, 0.59, 0.11));}\n"
        + "void main() {paramStep = 0.003;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "float gx = L(uv + vec2(paramStep, 0.0)) - L(uv - vec2(paramStep, 0.0));\n"
        + "float gy = L(uv + vec2(0.0, paramStep)) - L(uv - vec2(0.0, paramStep));\n"
        + "float e = clamp(length(vec2(gx, gy)) * 5.0, 0.0, 1.0);\n"
        + "vec3 neon = mix(vec3(0.1, 1.0, 0.9), vec3(1.0, 0.2, 0.9), uv.y);\n"
        + "gl_FragColor = vec4(neon * e * 1.5 + texture2D(sTexture, uv).rgb * 0.15, 1.0);\n"
        + "}\n";

    /**
     * Double vision: half and half with a copy shrunk to 95% and shifted by paramShift (0.035).
     */
    public static String Dizziness_1 =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramShift;\n"
        + "void main() {paramShift = 0.035;\n"
        + "vec4 a = texture2D(sTexture, vTextureCoord);\n"
        + "vec4 b = texture2D(sTexture, 0.5 + (vTextureCoord - 0.5) * 0.95 + vec2(paramShift, paramShift * 0.6));\n"
        + "gl_FragColor = vec4(mix(a.rgb, b.rgb, 0.5), 1.0);\n"
        + "}\n";

    /**
     * Swirl: inside radius 0.5 the picture turns round the centre, up to paramTwist (6) radians
     * at the middle, none at the edge.
     */
    public static String Spiral =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramTwist;\n"
        + "void main() {paramTwist = 6.0;\n"
        + "highp vec2 d = vTextureCoord - 0.5;\n"
        + "float k = max(0.0, 0.5 - length(d)) * 2.0;\n"
        + "float a = paramTwist * k * k;\n"
        + "float s = sin(a), co = cos(a);\n"
        + "gl_FragColor = texture2D(sTexture, 0.5 + vec2(co * d.x - s * d.y, s * d.x + co * d.y));\n"
        + "}\n";

    /**
     * Mirrored stripes: of paramBands (12) horizontal stripes, every other one is flipped left
     * to right, with thin dark seams.
     */
    public static String Mirror_Lines =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramBands;\n"
        + "void main() {paramBands = 12.0;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "if (mod(floor(uv.y * paramBands), 2.0) > 0.5) uv.x = 1.0 - uv.x;\n"
        + "vec4 c = texture2D(sTexture, uv);\n"
        + "float seam = step(0.96, fract(vTextureCoord.y * paramBands));\n"
        + "gl_FragColor = vec4(c.rgb * (1.0 - 0.5 * seam), c.a);\n"
        + "}\n";

    /**
     * Snowy TV: half-grey picture mixed with static (paramSnow 0.45), white flakes, scanlines.
     */
    public static String Snow_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramSnow;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {paramSnow = 0.45;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "vec3 c = texture2D(sTexture, uv).rgb;\n"
        + "float n = rnd(floor(uv * vec2(360.0, 640.0)));\n"
        + "float flake = step(0.82, rnd(floor(uv * vec2(180.0, 320.0)) + 3.0));\n"
        + "c = mix(mix(vec3(dot(c, vec3(0.3, 0.59, 0.11))), c, 0.5), vec3(n), paramSnow) + flake * 0.35;\n"
        + "gl_FragColor = vec4(c * (0.88 + 0.12 * sin(uv.y * 700.0)), 1.0);\n"
        + "}\n";

    /**
     * Bad reception: picture rolled with a dark bar at the seam, wobbling and torn rows, a ghost
     * echo and washed-out colour.
     */
    public static String Bad_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "uv.y = fract(uv.y + 0.2);\n"
        + "uv.x += 0.008 * sin(uv.y * 120.0) + 0.04 * step(0.9, rnd(vec2(floor(uv.y * 60.0), 1.0)));\n"
        + "vec3 c = mix(texture2D(sTexture, uv).rgb, texture2D(sTexture, uv + vec2(0.02, 0.0)).rgb, 0.3);\n"
        + "c = mix(vec3(dot(c, vec3(0.3, 0.59, 0.11))), c, 0.4);\n"
        + "c *= 0.35 + 0.65 * smoothstep(0.0, 0.06, abs(vTextureCoord.y - 0.8));\n"
        + "gl_FragColor = vec4(c * (0.85 + 0.15 * sin(vTextureCoord.y * 900.0)), 1.0);\n"
        + "}\n";

    /**
     * Noisy TV: colour noise of strength paramNoise (0.35) per pixel, with dark interlace lines.
     */
    public static String Noise_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramNoise;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {paramNoise = 0.35;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "highp vec2 p = floor(uv * vec2(480.0, 854.0));\n"
        + "vec3 c = texture2D(sTexture, uv).rgb + (vec3(rnd(p), rnd(p + 17.0), rnd(p + 41.0)) - 0.5) * paramNoise;\n"
        + "gl_FragColor = vec4(c * (0.8 + 0.2 * step(0.33, fract(uv.y * 280.0))), 1.0);\n"
        + "}\n";

    /**
     * Near black: a darkening curve scaled to paramLevel (0.12); only highlights stay faint.
     */
    public static String Black =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramLevel;\n"
        + "void main() {paramLevel = 0.12;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "gl_FragColor = vec4(pow(c.rgb, vec3(1.4)) * paramLevel, c.a);\n"
        + "}\n";

    /**
     * Glitch TV: about a quarter of 28 row bands jump sideways; red and blue split apart, more
     * in the shifted bands; fine scanlines.
     */
    public static String Glitch_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "float b = floor(uv.y * 28.0);\n"
        + "float shift = step(0.72, rnd(vec2(b, 2.0))) * (rnd(vec2(b, 9.0)) - 0.5) * 0.18;\n"
        + "uv.x += shift;\n"
        + "highp vec2 sp = vec2(0.008 + abs(shift) * 0.3, 0.0);\n"
        + "vec3 c = vec3(texture2D(sTexture, uv + sp).r, texture2D(sTexture, uv).g, texture2D(sTexture, uv - sp).b);\n"
        + "gl_FragColor = vec4(c * (0.9 + 0.1 * sin(vTextureCoord.y * 900.0)), 1.0);\n"
        + "}\n";

    /**
     * Vibrating TV: alternate lines jitter sideways by paramJitter (0.012), red and blue split
     * vertically, faint echo to the right.
     */
    public static String Vibrate_Tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramJitter;\n"
        + "void main() {paramJitter = 0.012;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "uv.x += (mod(floor(uv.y * 240.0), 2.0) - 0.5) * paramJitter;\n"
        + "highp vec2 dy = vec2(0.0, paramJitter);\n"
        + "vec3 c = vec3(texture2D(sTexture, uv + dy).r, texture2D(sTexture, uv).g, texture2D(sTexture, uv - dy).b);\n"
        + "vec3 echo = texture2D(sTexture, uv + vec2(paramJitter * 2.5, 0.0)).rgb;\n"
        + "gl_FragColor = vec4(mix(c, echo, 0.3), 1.0);\n"
        + "}\n";

    /**
     * Signal error: on a 12x20 grid some blocks show another spot posterized, a few are solid
     * primaries, thin random rows are inverted.
     */
    public static String Error_tv =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "highp vec2 blk = floor(uv * vec2(12.0, 20.0));\n"
        + "float r = rnd(blk);\n"
        + "if (r > 0.78) uv = fract(uv + (vec2(rnd(blk + 1.0), rnd(blk + 2.0)) - 0.5) * 0.4);\n"
        + "vec3 c = texture2D(sTexture, uv).rgb;\n"
        + "if (r > 0.78) c = floor(c * 3.0 + 0.5) / 3.0;\n"
        + "if (r > 0.93) c = step(0.5, vec3(rnd(blk + 3.0), rnd(blk + 4.0), rnd(blk + 5.0)));\n"
        + "float tear = step(0.985, rnd(vec2(floor(vTextureCoord.y * 300.0), 7.0)));\n"
        + "gl_FragColor = vec4(mix(c, 1.0 - c, tear), 1.0);\n"
        + "}\n";

    /**
     * Binary glitch: blocky pixels thresholded to two colours per row band (black/white or
     * navy/cyan), some bands torn sideways.
     */
    public static String Binary_Glitch =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "float band = floor(uv.y * 40.0);\n"
        + "float t = rnd(vec2(band, 4.0));\n"
        + "uv.x += step(0.8, t) * (rnd(vec2(band, 6.0)) - 0.5) * 0.2;\n"
        + "highp vec2 q = (floor(uv * vec2(90.0, 160.0)) + 0.5) / vec2(90.0, 160.0);\n"
        + "float bit = step(0.35 + 0.3 * t, dot(texture2D(sTexture, q).rgb, vec3(0.3, 0.59, 0.11)));\n"
        + "float odd = mod(band, 2.0);\n"
        + "gl_FragColor = vec4(mix(vec3(0.0, 0.1, 0.2) * odd, mix(vec3(1.0), vec3(0.0, 1.0, 0.8), odd), bit), 1.0);\n"
        + "}\n";

    /**
     * Magic wave: a diagonal two-way wave bends the picture with rainbow shimmer on the crests.
     * BEETONZ (0.0 to 1.0, default 0.1) scales bend and shimmer; 0 leaves the picture as is.
     */
    public static String Magic_Wave =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramAmount;\n"
        + "void main() {paramAmount = BEETONZ;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "uv += 0.06 * paramAmount * vec2(sin(uv.y * 22.0 + uv.x * 9.0), cos(uv.x * 22.0 - uv.y * 9.0));\n"
        + "vec4 c = texture2D(sTexture, uv);\n"
        + "float ph = (uv.x + uv.y) * 18.0;\n"
        + "c.rgb += 0.35 * paramAmount * vec3(sin(ph), sin(ph + 2.1), sin(ph + 4.2));\n"
        + "gl_FragColor = vec4(c.rgb, 1.0);\n"
        + "}\n";

    /**
     * Wave: rows shift sideways on a sine of fixed amplitude 0.025. BEETONZ (0.0 to 1.0, default
     * 0.1) sets the frequency: 1 wave over the height at 0, 25 at 1.
     */
    public static String Wave =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramAmount;\n"
        + "void main() {paramAmount = BEETONZ;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "uv.x += 0.025 * sin(uv.y * (1.0 + paramAmount * 24.0) * 6.2832);\n"
        + "gl_FragColor = texture2D(sTexture, uv);\n"
        + "}\n";

    /**
     * Blush: a pink screen tint with a soft pink glow in the middle. BEETONZ (100 down to 1,
     * default 100) is inverse strength: 100 gives a light 20% blush, 1 the full blush.
     */
    public static String Blushing =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramBlush;\n"
        + "void main() {paramBlush = BEETONZ;\n"
        + "float s = 0.2 + 0.8 * clamp((100.0 - paramBlush) / 99.0, 0.0, 1.0);\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "vec3 pink = vec3(1.0, 0.45, 0.6);\n"
        + "vec3 b = (1.0 - (1.0 - c.rgb) * (1.0 - pink * 0.45)) * vec3(1.05, 0.88, 0.92);\n"
        + "b += pink * 0.15 * (1.0 - smoothstep(0.0, 0.5, length(vTextureCoord - 0.5)));\n"
        + "gl_FragColor = vec4(mix(c.rgb, b, s), c.a);\n"
        + "}\n";

    /**
     * Pop art: boosted saturation and contrast, posterized to 5 levels, warm tint. BEETONZ (1.4
     * to 2.4, default 1.0) drives saturation (x1.3) and contrast.
     */
    public static String Popular =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramPop;\n"
        + "void main() {paramPop = BEETONZ;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "vec3 p = mix(vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), c.rgb, paramPop * 1.3);\n"
        + "p = (p - 0.5) * (0.5 + 0.5 * paramPop) + 0.5;\n"
        + "p = floor(clamp(p, 0.0, 1.0) * 4.0 + 0.5) / 4.0;\n"
        + "gl_FragColor = vec4(p * vec3(1.0, 0.92, 0.8) + vec3(0.05, 0.0, 0.08), c.a);\n"
        + "}\n";

    /**
     * Mirror tiles across: the picture repeats left to right, every other copy flipped.
     * BEETONZ (1.4 to 2.4, default 1.0) times 2 is the number of copies.
     */
    public static String Mirror_Matrix_1 =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramTiles;\n"
        + "void main() {paramTiles = BEETONZ;\n"
        + "highp float t = vTextureCoord.x * paramTiles * 2.0;\n"
        + "gl_FragColor = texture2D(sTexture, vec2(abs(mod(t + 1.0, 2.0) - 1.0), vTextureCoord.y));\n"
        + "}\n";

    /**
     * Mirror grid: tiles in both axes, mirrored outward from the centre like a kaleidoscope.
     * BEETONZ (1.4 to 2.4, default 1.0) times 2 is the tile count per axis.
     */
    public static String Mirror_Matrix_2 =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramTiles;\n"
        + "void main() {paramTiles = BEETONZ;\n"
        + "highp vec2 t = (vTextureCoord - 0.5) * paramTiles * 2.0;\n"
        + "gl_FragColor = texture2D(sTexture, abs(mod(t + 1.0, 2.0) - 1.0));\n"
        + "}\n";

    /**
     * Ripple from the centre: circular waves push the picture in and out, with light and dark
     * rings. BEETONZ (0.0 to 0.1, default 0.01) is the amplitude; 0 means no ripple.
     */
    public static String Central_Wave =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramAmp;\n"
        + "void main() {paramAmp = BEETONZ;\n"
        + "highp vec2 d = vTextureCoord - 0.5;\n"
        + "highp float r = length(d);\n"
        + "float w = sin(r * 70.0);\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord + d / max(r, 0.001) * w * paramAmp * 0.5);\n"
        + "gl_FragColor = vec4(c.rgb * (1.0 + w * paramAmp * 5.0), c.a);\n"
        + "}\n";

    /**
     * Negative band: colours are inverted where vTextureCoord.y lies between BEETONZ_1 and
     * BEETONZ_2 (either order; defaults 0.05 and 0.95, a and 1-a for a from 0 to 0.5).
     */
    public static String Negative =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramStart;\n"
        + "highp float paramEnd;\n"
        + "void main() {paramStart = BEETONZ_1;paramEnd = BEETONZ_2;\n"
        + "vec4 c = texture2D(sTexture, vTextureCoord);\n"
        + "highp float y = vTextureCoord.y;\n"
        + "float band = step(min(paramStart, paramEnd), y) * step(y, max(paramStart, paramEnd));\n"
        + "gl_FragColor = vec4(mix(c.rgb, 1.0 - c.rgb, band), c.a);\n"
        + "}\n";

    /**
     * Paper: half-grey, cream-tinted picture with fine grain and coarse horizontal fibres.
     * BEETONZ (0 to 100, default 10) is the grain strength; 100 adds up to +-0.5.
     */
    public static String Paper =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramGrain;\n"
        + "float rnd(highp vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
        + "void main() {paramGrain = BEETONZ;\n"
        + "highp vec2 uv = vTextureCoord;\n"
        + "vec3 c = texture2D(sTexture, uv).rgb;\n"
        + "vec3 p = mix(vec3(dot(c, vec3(0.3, 0.59, 0.11))), c, 0.45) * vec3(0.97, 0.93, 0.84) + vec3(0.04, 0.035, 0.02);\n"
        + "float n = 0.6 * rnd(floor(uv * 700.0)) + 0.4 * rnd(floor(uv * vec2(90.0, 30.0)));\n"
        + "gl_FragColor = vec4(p + (n - 0.5) * paramGrain / 100.0, 1.0);\n"
        + "}\n";

    /**
     * Spy glass: a rimmed magnifying circle in the centre over a dimmed picture. BEETONZ (0 to
     * 25, default 2.5) sets the zoom, 1 + 0.2*value: 1x at 0, 6x at 25.
     */
    public static String Spy_Glass =
        "precision mediump float;\n"
        + "varying highp vec2 vTextureCoord;\n"
        + "uniform lowp sampler2D sTexture;\n"
        + "highp float paramZoom;\n"
        + "void main() {paramZoom = BEETONZ;\n"
        + "highp float zoom = 1.0 + max(paramZoom, 0.0) * 0.2;\n"
        + "highp vec2 d = vTextureCoord - 0.5;\n"
        + "float r = length(d);\n"
        + "float inside = 1.0 - smoothstep(0.28, 0.29, r);\n"
        + "vec4 c = texture2D(sTexture, mix(vTextureCoord, 0.5 + d / zoom, inside));\n"
        + "float rim = smoothstep(0.27, 0.285, r) * (1.0 - smoothstep(0.295, 0.31, r));\n"
        + "gl_FragColor = vec4(mix(c.rgb * mix(0.55, 1.0, inside), vec3(0.08), rim), 1.0);\n"
        + "}\n";
}
