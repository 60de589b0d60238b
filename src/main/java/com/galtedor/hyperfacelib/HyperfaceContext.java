/*
 * Holds shared state for the native library: the EGL context that other classes check their
 * calling thread against, and a cache budget in kilobytes kept in atomic counters. The static
 * block loads the native library before any native method of this class can run. init sets the
 * budget and precision, attachCurrentGLContext must run on the GL thread before isValidGLContext
 * is used, and callers track cache use through the increase and decrease methods.
 */
package com.galtedor.hyperfacelib;

import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public final class HyperfaceContext {
    static {
        LibraryLoader.loadLibrary();
    }

    public EGLContext glContext;
    public AtomicLong maxCacheSize = new AtomicLong(0); // size is in kilobytes
    public AtomicLong usedCacheSize = new AtomicLong(0); // size is in kilobytes

    public synchronized void init(int maxCacheSizePercent, boolean highpSupported, boolean mediumpSupported) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        int percent = Math.min(100, Math.max(0, maxCacheSizePercent));
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;

        // Dividing by 100.0 keeps the fraction, since integer division would give 0 for any
        // percent under 100; for example, 25 percent of 262144 KB gives 65536 KB.
        maxCacheSize.set((long) (percent / 100.0 * maxMemory));
        usedCacheSize.set(0);

        nativeSetGLPreferredPrecision(highpSupported, mediumpSupported);
    }

    public synchronized void attachCurrentGLContext() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext context = egl.eglGetCurrentContext();
        // Without a current context there is nothing to attach, so the call fails here rather than
        // storing no context.
        if (context == null || context.equals(EGL10.EGL_NO_CONTEXT)) {
            throw new IllegalStateException("HyperfaceContext has to be called on thread with OpenGL context");
        }

        glContext = context;
    }

    public synchronized void detachGLContext() {
        glContext = null;
    }

    public boolean isValidGLContext() {
        // The field is read once into a local, so a detach on another thread between the null
        // check and equals cannot cause a null dereference.
        EGLContext attached = glContext;
        if (attached == null) {
            throw new IllegalStateException("HyperfaceContext.attachCurrentGLContext has to be called. ");
        }

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext ctx = egl.eglGetCurrentContext();
        // Returns false when called on a thread whose current context is not the attached one.
        return attached.equals(ctx);
    }

    public static boolean hasGLContextOnCurrentThread() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext ctx = egl.eglGetCurrentContext();
        return ctx != null && !ctx.equals(EGL10.EGL_NO_CONTEXT);
    }

    public long getAvailableCacheSize() {
        // No floor is applied, so the result is negative once usedCacheSize exceeds maxCacheSize.
        return this.maxCacheSize.get() - this.usedCacheSize.get();
    }

    public long getUsedCacheSize() {
        return this.usedCacheSize.get();
    }

    public long getMaxCacheSize() {
        return this.maxCacheSize.get();
    }

    public long decreaseUsedCacheSize(long cacheSize) {
        // Neither adjuster checks bounds; decreasing by more than was added makes the used size
        // negative.
        return usedCacheSize.addAndGet(-cacheSize);
    }

    public long increaseUsedCacheSize(long cacheSize) {
        return usedCacheSize.addAndGet(cacheSize);
    }

    public static native void nativeSetGLPreferredPrecision(boolean highp, boolean mediump);
}
