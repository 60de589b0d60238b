/*
 * Holds an offscreen target's GL object ids, size, texture format, pixel type and depth option. It
 * tracks whether those objects have been created; a subclass creates and deletes them.
 */
package app.face;

public abstract class FrameBuffer {
    public int[] textures;
    public int[] framebuffers;
    public int[] renderbuffers;
    public int width;
    public int height;
    public int internalFormat;
    public int pixelType;
    public boolean initialized;
    public boolean withDepth;

    public FrameBuffer(int width, int height, int internalFormat, int pixelType, int textureCount, boolean withDepth) {
        this.width = width;
        this.height = height;
        this.internalFormat = internalFormat;
        this.pixelType = pixelType;
        initialized = false;
        this.withDepth = withDepth;
    }
}
