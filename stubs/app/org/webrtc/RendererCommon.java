// Stand-in for the WebRTC Android SDK (org.webrtc, not served): renderer matrix helpers (plain matrix arithmetic).
package org.webrtc;


/**
 * Builds column-major 4x4 texture matrices that fit video to the display aspect, optionally
 * mirrored, scaled about the centre, and converts them to and from 3x3 graphics matrices.
 */
public class RendererCommon {
  public static float[] getLayoutMatrix(boolean mirror, float videoAspectRatio, float displayAspectRatio) {
    float scaleX = 1;
    float scaleY = 1;
    if (displayAspectRatio > videoAspectRatio) {
      scaleY = videoAspectRatio / displayAspectRatio;
    } else {
      scaleX = displayAspectRatio / videoAspectRatio;
    }
    if (mirror) {
      scaleX *= -1;
    }
    float[] matrix = new float[16];
    android.opengl.Matrix.setIdentityM(matrix, 0);
    android.opengl.Matrix.scaleM(matrix, 0, scaleX, scaleY, 1);
    // Scale about the texture centre (0.5, 0.5).
    matrix[12] = (1 - scaleX) / 2;
    matrix[13] = (1 - scaleY) / 2;
    return matrix;
  }

  public static android.graphics.Matrix convertMatrixToAndroidGraphicsMatrix(float[] matrix4x4) {
    float[] values = {
        matrix4x4[0 * 4 + 0], matrix4x4[1 * 4 + 0], matrix4x4[3 * 4 + 0],
        matrix4x4[0 * 4 + 1], matrix4x4[1 * 4 + 1], matrix4x4[3 * 4 + 1],
        matrix4x4[0 * 4 + 3], matrix4x4[1 * 4 + 3], matrix4x4[3 * 4 + 3],
    };
    android.graphics.Matrix matrix = new android.graphics.Matrix();
    matrix.setValues(values);
    return matrix;
  }

  public static float[] convertMatrixFromAndroidGraphicsMatrix(android.graphics.Matrix matrix) {
    float[] values = new float[9];
    matrix.getValues(values);
    return new float[] {
        values[0 * 3 + 0], values[1 * 3 + 0], 0, values[2 * 3 + 0],
        values[0 * 3 + 1], values[1 * 3 + 1], 0, values[2 * 3 + 1],
        0, 0, 1, 0,
        values[0 * 3 + 2], values[1 * 3 + 2], 0, values[2 * 3 + 2],
    };
  }
}
