package app.media2;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class YuvTextureUploader {
  public final void uploadYuvTextures(int[] textures, int width, int height, ByteBuffer[] buffer) {
    Intrinsics.checkNotNullParameter(textures, "textures");
    // Full-size Y plane, half-size U and V planes.
    int[] strides = {width, (width + 1) / 2, (width + 1) / 2};
    // Odd sizes round up: a height of 481 gives chroma planes 241 rows high.
    int[] heights = {height, (height + 1) / 2, (height + 1) / 2};
    // Plane i goes to texture unit i, so Y, U and V land on units 0, 1 and 2.
    for (int i = 0; i <= 2; i++) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
      GLES20.glTexImage2D(
          GLES20.GL_TEXTURE_2D,
          0,
          GLES20.GL_LUMINANCE,
          strides[i],
          heights[i],
          0,
          GLES20.GL_LUMINANCE,
          GLES20.GL_UNSIGNED_BYTE,
          buffer[i]);
    }
  }
}
