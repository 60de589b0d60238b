/*
 * Allocates GL texture names in one call, then configures each texture in turn. A current GL
 * context is needed on the calling thread.
 */
package app.face;

import android.opengl.GLES20;

/**
 * Generates 2D textures set up for framebuffer use: linear filtering, edges clamped.
 */
public final class GlTextures {

    private GlTextures() {
    }

    public static int[] generate(int count) {
        int[] textures = new int[count];
        // A count of 0 yields an empty array.
        GLES20.glGenTextures(count, textures, 0);
        for (int texture : textures) {
            // Parameters apply to the bound texture; on return, the last texture stays bound.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Clamped edges and no mipmap filter let textures of any size work under GLES 2.0.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        return textures;
    }
}
