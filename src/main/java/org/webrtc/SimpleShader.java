package org.webrtc;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a full-screen quad with a shared vertex shader and a fragment shader given by the
 * subclass. prepare must run on a thread with a current GL context: it compiles the program on
 * first use, then on every call binds it, calls onInitialize for subclass uniforms, sets the quad
 * attributes and uploads the texture matrix. release deletes the program, so the next prepare
 * compiles it again.
 */
public abstract class SimpleShader {
  /**
   * Passes positions through unchanged and multiplies each texture coordinate by texMatrix before
   * passing it on as interp_tc.
   */
  public static final String VERTEX_SHADER_STRING =
    "varying vec2 interp_tc;\n"
    + "            attribute vec4 in_pos;\n"
    + "            attribute vec4 in_tc;\n"
    + "            uniform mat4 texMatrix;\n"
    + "            void main() {\n"
    + "                gl_Position = in_pos;\n"
    + "                interp_tc = (texMatrix * in_tc).xy;\n"
    + "            }";

  public static final FloatBuffer FULL_RECTANGLE_BUFFER = GlUtil.createFloatBuffer(new float[] {
    // clang-format off
    // left bottom
    -1.0f, -1.0f,
    // right bottom
    1.0f, -1.0f,
    // left top
    -1.0f,  1.0f,
    // right top
    1.0f,  1.0f,
    // clang-format on
  });
  /**
   * Texture coordinates in the same vertex order as FULL_RECTANGLE_BUFFER, covering the texture
   * from 0 to 1.
   */
  public static final FloatBuffer FULL_RECTANGLE_TEXTURE_BUFFER =
          GlUtil.createFloatBuffer(new float[] {
                  // clang-format off
                  // left bottom
                  0.0f, 0.0f,
                  // right bottom
                  1.0f, 0.0f,
                  // left top
                  0.0f, 1.0f,
                  // right top
                  1.0f, 1.0f,
                  // clang-format on
          });

  public String fragmentShader;
  public int texMatrixLocation;
  public int inPosLocation;
  public int inTcLocation;

  public GlShader shader;

  public SimpleShader(String fragmentShader) {
    this.fragmentShader = fragmentShader;
  }

  public void prepare(float[] texMatrix) {
    if (shader == null) {
      shader = new GlShader(VERTEX_SHADER_STRING, fragmentShader);
      // Locations are looked up once per compiled program and reused on later calls.
      shader.useProgram();
      inPosLocation = shader.getAttribLocation("in_pos");
      inTcLocation = shader.getAttribLocation("in_tc");
      texMatrixLocation = shader.getUniformLocation("texMatrix");
    }
    shader.useProgram();
    // Runs after useProgram, so uniforms set by a subclass apply to this program.
    onInitialize(shader);
    // Initialize vertex attributes.
    GLES20.glEnableVertexAttribArray(inPosLocation);
    GLES20.glVertexAttribPointer(
      inPosLocation, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE_BUFFER);
    GLES20.glEnableVertexAttribArray(inTcLocation);
    GLES20.glVertexAttribPointer(
      inTcLocation, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE_TEXTURE_BUFFER);
    // texMatrix must hold at least 16 floats in column-major order, since transpose is false.
    GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
    GlUtil.checkNoGLES2Error("prepare shader");
  }

  public void release() {
    if (shader != null) {
      shader.release();
      shader = null;
    }
  }

  /**
   * Empty by default; subclasses override it to set their own uniforms.
   */
  public void onInitialize(GlShader shader) { }
}
