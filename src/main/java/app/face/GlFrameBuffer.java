/*
 * Creates and deletes one offscreen GL framebuffer with a color texture and, if requested, a
 * 16-bit depth renderbuffer. initialize builds the objects in order and returns false at the first
 * failure. release deletes whatever exists and clears the initialized flag. Both must run on a
 * thread with a current GL context.
 */
package app.face;

import android.opengl.GLES20;

import app.data.ErrorLog;

/**
 * Helper class to create framebuffers
 */
public class GlFrameBuffer extends FrameBuffer {
    private static final String TAG = "b";

    /**
     * Index into textures and framebuffers used by callers. Only index 0 exists, since one object
     * of each kind is generated.
     */
    public int currentIndex = 0;

    public GlFrameBuffer(int width, int height, int internalFormat, int pixelType, int textureCount, boolean withDepth) {
        super(width, height, internalFormat, pixelType, textureCount, withDepth);
    }

    /**
     * Returns true at once if already set up. Otherwise it rebuilds from scratch, returning false
     * on any GL error, an incomplete framebuffer, or an exception.
     */
    public boolean initialize() {
        if (initialized) {
            return true;
        }
        try {
            // Deletes any objects left from an earlier or partial attempt, so they do not leak
            // before new ones are generated.
            release();
            textures = GlTextures.generate(1);
            // Each generation step checks glGetError. On failure it deletes what that step made
            // and nulls the field, leaving earlier objects for the next release.
            if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures = null;
                return false;
            }

            GLES20.glGenFramebuffers(1, framebuffers = new int[1], 0);
            if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                GLES20.glDeleteFramebuffers(1, framebuffers, 0);
                framebuffers = null;
                return false;
            }

            if (withDepth) {
                GLES20.glGenRenderbuffers(1, renderbuffers = new int[1], 0);
                if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                    GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
                    renderbuffers = null;
                    return false;
                }
            }

            // Binds the framebuffer and allocates the texture storage at width by height with no
            // initial data. It then attaches the texture as color attachment 0, plus the depth
            // buffer when withDepth is set.
            for (int idx = 0; idx < 1; idx++) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[idx]);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[idx]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, width, height, 0,
                        internalFormat, pixelType, null);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, textures[idx], 0);
                if (withDepth) {
                    GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers[idx]);
                    GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16,
                            width, height);
                    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                            GLES20.GL_RENDERBUFFER, renderbuffers[idx]);
                }
                // An incomplete framebuffer returns false with the objects still allocated and
                // initialized still false, so the next initialize starts by releasing them.
                if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    return false;
                }
            }

            initialized = true;
            return true;
        } catch (Exception e) {
            ErrorLog.logError(TAG, "failed to initialize ", e);
            return false;
        }
    }

    /**
     * Unbinds first, then deletes each object that exists. Nulling the arrays means a second call
     * deletes nothing. Clearing initialized makes the next initialize rebuild.
     */
    public void release() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        int[] framebuffers = this.framebuffers;
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            this.framebuffers = null;
        }
        int[] textures = this.textures;
        if (textures != null) {
            GLES20.glDeleteTextures(1, textures, 0);
            this.textures = null;
        }
        int[] renderbuffers = this.renderbuffers;
        if (renderbuffers != null) {
            GLES20.glDeleteRenderbuffers(1, renderbuffers, 0);
            this.renderbuffers = null;
        }
        initialized = false;
    }
}
