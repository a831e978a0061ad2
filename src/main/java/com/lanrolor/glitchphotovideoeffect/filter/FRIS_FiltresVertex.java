/*
 * Supplies OpenGL ES shader source for image effects as public static strings, one vertex and one
 * fragment string per effect. Each vertex string copies aPosition to gl_Position and forwards
 * texture coordinates as varyings. Each fragment string samples sTexture at or around those
 * coordinates and writes gl_FragColor. Settings such as paramIntensity are plain global floats
 * assigned at the top of main, not uniforms, so callers bind only aPosition, aTextureCoord and
 * sTexture, and changing an effect's strength means editing the literal inside the string.
 */
package com.lanrolor.glitchphotovideoeffect.filter;

/**
 * Has no methods or instance state; the fields are non-final, so any code can reassign one before
 * it is compiled.
 */
public class FRIS_FiltresVertex {


    /**
     * Forwards only the xy of aTextureCoord; a fragment string reading vTextureCoord must declare
     * that varying with the same name for the program to link.
     */
    public static String ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Laplacian-style edge pass over a 5x5 neighbourhood. The centre tap (i*5+j == 12, that is i =
     * j = 2) weighs 24 and the other 24 taps weigh -1, so the weights sum to zero and a flat area
     * yields black. Taps are 0.01 apart, reaching ±0.02 from the pixel. With smoothness 0.25, a
     * response whose channel average is below 0.25 becomes black. The result is then blended 75%
     * edge, 25% original, with alpha fixed at 1.
     */
    public static String frag =
             "\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramSmoothness;\n"
            + "highp float paramIntensity;\n"
            + "void main() {paramIntensity = 75.0;paramSmoothness= 25.0;\n"
            + "float intensity = paramIntensity / 100.0;\n"
            + "float smoothness = paramSmoothness / 100.0;\n"
            + "vec4 color = vec4(0.0);\n"
            + "vec4 ts = texture2D(sTexture, vTextureCoord);\n"
            + "float step = .01;\n"
            + "for (int i=0 ; i<5 ; ++i) {\n"
            + "for (int j=0 ; j<5 ; ++j) {\n"
            + "float mult = i*5 + j == 12 ? 24. : -1.;\n"
            + "color += mult * texture2D(sTexture, vTextureCoord + vec2(i-2, j-2)*step);\n"
            + "}\n"
            + "}\n"
            + "vec3 c = (color.r + color.g + color.b) / 3. < smoothness ? vec3(0.) : color.rgb;\n"
            + "gl_FragColor = vec4(mix(ts.rgb, c, intensity), 1.0);\n"
            + "}\n";












    /**
     * Same pass-through text as ver.
     */
    public static String LapLace_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

/**
 * Character-for-character identical to frag, so an edit to one does not carry over to the other.
 */
public static String LapLace_frag =
             "\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramSmoothness;\n"
            + "highp float paramIntensity;\n"
            + "void main() {paramIntensity = 75.0;paramSmoothness= 25.0;\n"
            + "float intensity = paramIntensity / 100.0;\n"
            + "float smoothness = paramSmoothness / 100.0;\n"
            + "vec4 color = vec4(0.0);\n"
            + "vec4 ts = texture2D(sTexture, vTextureCoord);\n"
            + "float step = .01;\n"
            + "for (int i=0 ; i<5 ; ++i) {\n"
            + "for (int j=0 ; j<5 ; ++j) {\n"
            + "float mult = i*5 + j == 12 ? 24. : -1.;\n"
            + "color += mult * texture2D(sTexture, vTextureCoord + vec2(i-2, j-2)*step);\n"
            + "}\n"
            + "}\n"
            + "vec3 c = (color.r + color.g + color.b) / 3. < smoothness ? vec3(0.) : color.rgb;\n"
            + "gl_FragColor = vec4(mix(ts.rgb, c, intensity), 1.0);\n"
            + "}\n";


    public static String Red_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Maps brightness to a colour temperature and shades the pixel with a black-body colour.
     * blackBody turns temperature t into CIE 1960 u,v with rational polynomials, converts to xy
     * chromaticity, scales to XYZ with Y = 1 and applies the XYZ-to-linear-sRGB matrix; vec3 *
     * mat3 dots the vector with each written row despite GLSL's column-major constructor. With
     * paramIntensity 50, tempScale = 2000 + 0.5*4000 = 4000. Rec. 709 luminance 0.5 gives t = 2000
     * and brightness factor pow(0.8, 4) ≈ 0.41, luminance 0 gives black, and luminance 1 gives
     * factor 6.55.
     */
    public static String Red_frag =
             "\n"
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramIntensity;\n"
            + "vec3 blackBody(float t) {\n"
            + "float u = (0.860117757 + 1.54118254e-4*t + 1.28641212e-7*t*t) / (1.0 + 8.42420235e-4*t + 7.08145163e-7*t*t);\n"
            + "float v = (0.317398726 + 4.22806245e-5*t + 4.20481691e-8*t*t) / (1.0 - 2.89741816e-5*t + 1.61456053e-7*t*t);\n"
            + "float x = 3.0 * u / (2.0 * u - 8.0 * v + 4.0);\n"
            + "float y = 2.0 * v / (2.0 * u - 8.0 * v + 4.0);\n"
            + "float z = 1.0 - x - y;\n"
            + "float Y = 1.0;\n"
            + "float X = (Y/y) * x;\n"
            + "float Z = (Y/y) * z;\n"
            + "mat3 XYZtosRGB = mat3(\n"
            + "3.2404542,-1.5371385,-0.4985314,\n"
            + "-0.9692660, 1.8760108, 0.0415560,\n"
            + "0.0556434,-0.2040259, 1.0572252);\n"
            + "vec3 RGB = vec3(X,Y,Z) * XYZtosRGB;\n"
            + "return RGB * pow(0.0004*t, 4.0);\n"
            + "}\n"
            + "void main() {paramIntensity = 50.0;\n"
            + "float tempScale = 2000.0 + (paramIntensity / 100.0)*4000.0;\n"
            + "float lum = dot(texture2D(sTexture, vTextureCoord).rgb, vec3(0.2126, 0.7152, 0.0722));\n"
            + "gl_FragColor = vec4(blackBody(lum * tempScale), 1.0);\n"

            + "}\n";

    /**
     * Same pass-through as ver.
     */
    public static String High_Speed_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Radial warp around the texture centre. intensity = -0.01 - 0.4*0.8 = -0.33 and
     * length(center) ≈ 0.707, so power ≈ -1.47. Because power is not positive, bind is center.y =
     * 0.5; the texel comparison is false since both sizes are 0.01. An output radius r samples
     * from radius 0.5*atan(11.73*r)/atan(5.87). So r = 0.5 maps to itself, while r = 0.1 samples
     * from about 0.31, squeezing outer content toward the middle. Alpha is forced to 1.
     */
    public static String High_Speed_frag =
            "\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float texelWidth;\n"
            + "highp float texelHeight;\n"
            + "highp float paramIntensity;\n"
            + "void main() {texelWidth = 0.01;texelHeight = 0.01;paramIntensity=40.0;\n"
            + "float intensity = -0.01 - (paramIntensity / 100.0)*0.80;\n"
            + "vec2 uv = vTextureCoord;\n"
            + "vec2 center = vec2(0.5, 0.5);\n"
            + "vec2 dist = uv - center;\n"
            + "float power = ( 3.14159265 /  length(center) ) * intensity;\n"
            + "float bind = power > 0.0 ? length(center) : (texelHeight < texelWidth ? center.x : center.y);\n"
            + "uv = center + normalize(dist) * atan(length(dist) * -power * 8.0) * bind / atan(-power * bind * 8.0);\n"
            + "gl_FragColor = vec4(texture2D(sTexture, uv).rgb, 1.0);\n"
            + "}\n";

    public static String Thermal_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Thermal palette driven by the channel average lum. Below 0.5 it blends blue to yellow with
     * weight lum/0.5; otherwise it blends yellow to red with weight (lum-0.5)/0.5. For example,
     * lum 0.25 gives (0.5, 0.5, 0.5) and lum 0.75 gives (1, 0.5, 0). intensity = 0.5*2 = 1, so mix
     * returns the palette colour alone.
     */
    public static String Thermal_frag =
            "\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramIntensity;\n"
            + "void main() {paramIntensity=50.0;\n"
            + "float intensity = (paramIntensity / 100.0)*2.0;\n"
            + "vec4 pixcol = texture2D(sTexture, vTextureCoord);\n"
            + "vec3 color0 = vec3(0.,0.,1.);\n"
            + "vec3 color1 = vec3(1.,1.,0.);\n"
            + "vec3 color2 = vec3(1.,0.,0.);\n"
            + "float lum = (pixcol.r+pixcol.g+pixcol.b)/3.;\n"
            + "int ix = (lum < 0.5) ? 0 : 1;\n"
            + "vec3 tc = mix(ix == 0 ? color0 : color1, ix == 0 ? color1 : color2, (lum-float(ix)*0.5)/0.5);\n"
            + "gl_FragColor = vec4(mix(pixcol.rgb, tc, intensity), 1.0);\n"
            + "}\n";




    public static String Box_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Tiles the image, samples each tile once at its centre, and shades triangular bands along the
     * tile edges. fmod returns the remainder for non-negative coordinates, so pBase is the tile's
     * lower corner and st runs 0 to 1 across the tile. numTiles = 30 + 20000*texelWidth, and size
     * is its reciprocal in texture units. Where st.x or st.y is below 0.15 and st.x < st.y, cTop
     * adds 0.3 to rgb. Where either exceeds 0.85 and st.x > st.y, cBottom subtracts 0.3.
     */
    public static String Box_frag =
             "\n"
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "const vec3 edgeColor = vec3(0.7);\n"
            + "const float threshhold = 0.15;\n"
            + "highp float texelWidth;\n"
            + "highp float paramIntensity;\n"
            + "vec2 fmod(vec2 a, vec2 b) { return abs(fract(abs(a / b)) * abs(b)); }\n"
            + "void main() {texelWidth = BEETONZ;paramIntensity=40.0;\n"
            + "float numTiles = 30.0 + (paramIntensity * texelWidth * 500.0);\n"
            + "vec2 uv = vTextureCoord;\n"
            + "float size = 1.0 / numTiles;\n"
            + "vec2 pBase = uv - fmod(uv, vec2(size));\n"
            + "vec2 pCenter = pBase + vec2(size / 2.0);\n"
            + "vec2 st = (uv - pBase) / size;\n"
            + "vec4 invOff = vec4((1.0 - edgeColor), 1.0);\n"
            + "float threshholdB = 1.0 - threshhold;\n"
            + "vec4 c1 = st.x > st.y ? invOff : vec4(0);\n"
            + "vec4 cBottom = st.x > threshholdB || st.y > threshholdB ? c1 : vec4(0);\n"
            + "c1 = st.x < st.y ? invOff : vec4(0);\n"
            + "vec4 cTop = st.x < threshhold || st.y < threshhold ? c1 : vec4(0);\n"
            + "vec4 tileColor = texture2D(sTexture, pCenter);\n"
            + "gl_FragColor = tileColor + cTop - cBottom;\n"
            + "}";
    public static String Frosted_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Blends each pixel 80% toward a sample shifted by a pseudo-random offset. rand hashes the
     * coordinate with sin and cos of dot products and keeps the fractional part, so each offset
     * component lies in [0, 0.05) and always points toward larger coordinates. rnd_scale = 0.5 +
     * 0.5*9.2 = 5.1 weights the cosine term. Passing yx for the second component gives the two
     * axes different values.
     */
    public static String Frosted_frag =
             "\n"
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramIntensity;\n"
            + "highp float paramSmoothness;\n"
            + "const float rnd_factor = 0.05;\n"
            + "const vec2 v1 = vec2(92.,80.);\n"
            + "const vec2 v2 = vec2(41.,62.);\n"
            + "float rnd_scale;\n"
            + "float rand(vec2 co) {\n"
            + "return fract(sin(dot(co ,v1)) + cos(dot(co ,v2)) * rnd_scale); }\n"
            + "void main() {paramIntensity=80.0;paramSmoothness=50.0;\n"
            + "rnd_scale = 0.5 + (paramSmoothness / 100.0)*9.2;\n"
            + "float intensity = paramIntensity / 100.0;\n"
            + "vec4 tc = texture2D(sTexture, vTextureCoord);\n"
            + "vec2 rnd = vec2(rand(vTextureCoord.xy), rand(vTextureCoord.yx));\n"
            + "gl_FragColor = mix(tc, texture2D(sTexture, vTextureCoord+rnd*rnd_factor), intensity);\n"
            + "}";

    public static String Beveled_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Scales a frame around a centred square. U maps coordinates to [-1, 1], and a, the larger of
     * |x| and |y|, leaves colour unchanged inside a < size = 1 - 0.4*0.8 = 0.68. Outside that
     * square, the diagonals split the frame into four triangles. The x+y > 0 triangles use top (y
     * > x) or right; the others use bottom (y < x) or left. With hor = 0.69π and ver = 0.31π,
     * these are about 0.44, 0.72, 1.28 and 1.56, and alpha is multiplied too.
     */
    public static String Beveled_frag =
            "\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float paramSize;\n"
            + "highp float paramHorEdge;\n"
            + "highp float paramVerEdge;\n"
            + "void main() {paramSize=40.0;paramHorEdge=69.0;paramVerEdge = 31.0;\n"
            + "float PI = 3.1415926535;\n"
            + "float hor = PI*(paramHorEdge / 100.0);\n"
            + "float ver = PI*(paramVerEdge / 100.0);\n"
            + "float size = 1.0 - (paramSize / 100.0)*0.8;\n"
            + "vec2 U = 2.0*vTextureCoord - 1.0;\n"
            + "float x = U.x;\n"
            + "float y = U.y;\n"
            + "float a = max(abs(x),abs(y));\n"
            + "float top = 1.0 - cos(ver);\n"
            + "float right = 1.0 - cos(11.0*hor);\n"
            + "float bottom = 1.0 - cos(11.0*ver);\n"
            + "float left = 1.0 - cos(hor);\n"
            + "float mult = a < size ? 1.0 :  x+y > 0. ? y > x ? top : right : y < x ? bottom : left;\n"
            + "gl_FragColor =  mult * texture2D(sTexture, vTextureCoord);\n"
            + "}\n";


    public static String Green_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";


    /**
     * Draws the image as a grid of 5x5 bit-pattern glyphs tinted with the source colour. A texel
     * size of 0.0008 makes UV span 1250 units. Colour is read once per block of quality = 8 -
     * 0.5*7 = 4.5 units. gray picks the pattern n, and each later threshold overrides the earlier,
     * so the highest threshold passed wins. p = mod(UV/6, 2) - 1 repeats every 12 units. character
     * floors p into a 0..4 cell per axis, rejects cells outside, and returns bit x + 5y of n.
     * intensity 0.975 blends almost fully to the glyph.
     */
    public static String Green_frag =
             "\n"
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float texelWidth;\n"
            + "highp float texelHeight;\n"
            + "highp float paramIntensity;\n"
            + "highp float paramSize;\n"
            + "highp float paramQuality;\n"
            + "float character(float n, vec2 p) {\n"
            + "p = floor(p*vec2(4.0, -4.0) + 2.5);\n"
            + "return clamp(p.x, 0.0, 4.0) == p.x && clamp(p.y, 0.0, 4.0) == p.y && int(mod(n/exp2(p.x + 5.0*p.y), 2.0)) == 1 ? 1.0 : 0.0;\n"
            + "}\n"
            + "void main() { texelWidth = 0.0008;texelHeight = 0.0008;paramIntensity=65.0;paramSize=30.0;paramQuality= 50.0;\n"
            + "float intensity = (paramIntensity / 100.0)*1.5;\n"
            + "float size = 3.0 + (paramSize / 100.0)*10.0;\n"
            + "float quality = 8.0 - (paramQuality / 100.0)*7.0;\n"
            + "vec2 R = vec2(texelWidth, texelHeight);\n"
            + "vec2 UV = vTextureCoord / R;\n"
            + "vec3 ts = texture2D(sTexture, floor(UV/quality)*quality*R).rgb;\n"
            + "float gray = dot(ts, vec3(0.3, 0.59, 0.11));\n"
            + "float n =  4096.0;\n"
            + "n = gray > 0.2 ? 65600.0 : n;\n"
            + "n = gray > 0.3 ? 332772.0 : n;\n"
            + "n = gray > 0.4 ? 15255086.0 : n;\n"
            + "n = gray > 0.5 ? 23385164.0 : n;\n"
            + "n = gray > 0.6 ? 15252014.0 : n;\n"
            + "n = gray > 0.7 ? 13199452.0 : n;\n"
            + "n = gray > 0.8 ? 11512810.0 : n;\n"
            + "vec2 p = mod(UV/size, 2.0) - vec2(1.0);\n"
            + "vec3 to = ts*character(n, p);\n"
            + "gl_FragColor = vec4(mix(ts, to, intensity), 1.0);\n"

            + "}\n";
    public static String AsciArt_ver =
            "attribute vec4 aPosition;\n"
            +"attribute vec4 aTextureCoord;\n"
            +"varying highp vec2 vTextureCoord;\n"
            +"void main() {\n"
            +"gl_Position = aPosition;\n"
            +"vTextureCoord = aTextureCoord.xy;\n"
            +"}\n";

    /**
     * Identical to Green_frag except that texelWidth and texelHeight take the token BEETONZ in
     * place of 0.0008, so block and glyph sizes follow that value.
     */
    public static String AsciArt_frag =
             "\n"
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "highp float texelWidth;\n"
            + "highp float texelHeight;\n"
            + "highp float paramIntensity;\n"
            + "highp float paramSize;\n"
            + "highp float paramQuality;\n"
            + "float character(float n, vec2 p) {\n"
            + "p = floor(p*vec2(4.0, -4.0) + 2.5);\n"
            + "return clamp(p.x, 0.0, 4.0) == p.x && clamp(p.y, 0.0, 4.0) == p.y && int(mod(n/exp2(p.x + 5.0*p.y), 2.0)) == 1 ? 1.0 : 0.0;\n"
            + "}\n"
            + "void main() { texelWidth = BEETONZ;texelHeight = BEETONZ;paramIntensity=65.0;paramSize=30.0;paramQuality= 50.0;\n"
            + "float intensity = (paramIntensity / 100.0)*1.5;\n"
            + "float size = 3.0 + (paramSize / 100.0)*10.0;\n"
            + "float quality = 8.0 - (paramQuality / 100.0)*7.0;\n"
            + "vec2 R = vec2(texelWidth, texelHeight);\n"
            + "vec2 UV = vTextureCoord / R;\n"
            + "vec3 ts = texture2D(sTexture, floor(UV/quality)*quality*R).rgb;\n"
            + "float gray = dot(ts, vec3(0.3, 0.59, 0.11));\n"
            + "float n =  4096.0;\n"
            + "n = gray > 0.2 ? 65600.0 : n;\n"
            + "n = gray > 0.3 ? 332772.0 : n;\n"
            + "n = gray > 0.4 ? 15255086.0 : n;\n"
            + "n = gray > 0.5 ? 23385164.0 : n;\n"
            + "n = gray > 0.6 ? 15252014.0 : n;\n"
            + "n = gray > 0.7 ? 13199452.0 : n;\n"
            + "n = gray > 0.8 ? 11512810.0 : n;\n"
            + "vec2 p = mod(UV/size, 2.0) - vec2(1.0);\n"
            + "vec3 to = ts*character(n, p);\n"
            + "gl_FragColor = vec4(mix(ts, to, intensity), 1.0);\n"
            + "}\n";

    /**
     * Produces two coordinate varyings: gbCoordinate is the unchanged coordinate, and rCoordinate
     * is shifted by (-imageWidthFactor, 0.01). Because the varying names differ from
     * vTextureCoord, it links only with a fragment string reading gbCoordinate and rCoordinate,
     * such as Shado_Tv_frag.
     */
    public static String Shado_Tv_ver = "attribute vec4 aPosition;attribute vec4 aTextureCoord;varying highp vec2 gbCoordinate;varying highp vec2 rCoordinate;highp float imageWidthFactor;highp float imageHeightFactor;void main() {imageWidthFactor = BEETONZ;imageHeightFactor = 0.01;gl_Position = aPosition;mediump vec2 offset = vec2( -imageWidthFactor, imageHeightFactor);gbCoordinate = aTextureCoord.xy;rCoordinate = aTextureCoord.xy + offset;}";

    /**
     * Takes red from the shifted rCoordinate and green and blue from gbCoordinate, so the red
     * channel appears displaced from the rest; alpha is fixed at 1.
     */
    public static String Shado_Tv_frag = "precision highp float;uniform lowp sampler2D sTexture;varying highp vec2 gbCoordinate;varying highp vec2 rCoordinate;void main() {gl_FragColor = vec4(texture2D(sTexture, rCoordinate).r, texture2D(sTexture, gbCoordinate).gb, 1.0);}";
}
