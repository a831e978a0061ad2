// Stand-in for GPUVideo-android's GlFilter (not served here): holds a filter's two GLSL sources.
// No renderer is rebuilt, so nothing compiles or draws them on this host.
package com.daasuu.gpuv.egl.filter;

/**
 * Holds the two shader sources; unlike the library's GlFilter, it has no setup, draw or release
 * methods and keeps no GL program.
 */
public class GlFilter {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n"
            + "attribute highp vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "gl_Position = aPosition;\n"
            + "vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";

    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private final String vertexShaderSource;
    private final String fragmentShaderSource;

    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(String fragmentShaderSource) {
        this(DEFAULT_VERTEX_SHADER, fragmentShaderSource);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public String getVertexShaderSource() {
        return vertexShaderSource;
    }

    public String getFragmentShaderSource() {
        return fragmentShaderSource;
    }
}
