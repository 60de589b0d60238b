/*
 * Wraps a native scene renderer identified by the long handle that nativeCreate returns. The
 * constructor builds an asset-backed resource provider, creates the native object, wraps its skin
 * smoothing filter and sets the occluder. Scenes are added and removed through native calls, while
 * attachedScenes maps each scene's getHandleSrc() value to its Java object so that the long arrays
 * the native side returns can be turned back into HyperfaceScene lists. Most mutating calls first
 * check that the current GL context is the one HyperfaceContext validates. setCameraParams records
 * the width and height that getRenderHelper needs before it can build its helper, and dispose
 * releases the native object and zeroes handle.
 */
package com.galtedor.hyperfacelib;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HyperfaceSceneRenderer {
    public static final String TAG = HyperfaceSceneRenderer.class.getSimpleName();

    /**
     * Asset name passed to nativeSetOccluder at the end of the constructor, so every renderer gets
     * this same occluder.
     */
    public static final String OCCLUDER_NAME = "occluder_180221.fbx";
    public LightSkinSmoothingFilter skinSmoothingFilter;
    /**
     * Copied from setCameraParams; getRenderHelper refuses to build its helper while this or
     * mHeight is zero or negative.
     */
    public int mWidth;
    public int mHeight;

    public HyperfaceContext context;
    /**
     * Native renderer handle, passed as the first argument of every native call in this class;
     * dispose sets it back to 0.
     */
    public long handle;
    public HyperfaceRenderHelper renderHelper;
    /**
     * Keyed by each scene's getHandleSrc(); the native side reports scenes by the same long
     * values, which are then looked up or removed here.
     */
    public ArrayMap<Long, HyperfaceScene> attachedScenes = new ArrayMap<>();

    public HyperfaceSceneRenderer(HyperfaceContext context, Builder builder) {
        // The provider is handed to nativeCreate. It reads resources from the Android assets of
        // builder.context, returns no JSON metadata and asks for the ONLY_REPEATING sequence image
        // cache.
        HyperfaceSceneProvider provider = new HyperfaceSceneProvider() {
            @Override
            public String provideJsonMetaData() {
                return null;
            }

            @Override
            public byte[] provideResourceData(String resourcePath) {
                if (resourcePath == null) {
                    return null;
                }

                // data stays null if opening or reading fails, so the native side receives null
                // for a null path and for a missing or unreadable asset alike; failures are
                // logged, not thrown.
                InputStream inputStream = null;
                byte[] data = null;
                try {
                    inputStream = builder.context.getAssets().open(resourcePath);
                    data = IOUtil.toByteArray(inputStream);
                } catch (FileNotFoundException e) {
                    Log.e(TAG, resourcePath + " not found ", e);
                } catch (IOException e) {
                    Log.e(TAG, "Failed to load input stream to bytes ", e);
                } finally {
                    // Runs on success and on failure; closeQuietly accepts the null stream left
                    // behind when open() threw.
                    IOUtil.closeQuietly(inputStream);
                }
                return data;
            }

            @Override
            public SequenceImage.CacheType getSequenceImageCacheType() {
                return SequenceImage.CacheType.ONLY_REPEATING;
            }
        };
        this.context = context;
        // The native object has to exist before the skin smoothing filter handle can be fetched
        // from it and before the occluder is set, which fixes this order.
        this.handle = nativeCreate(provider, builder.hintAntiAliasing, builder.delayCameraFrame);
        skinSmoothingFilter = new LightSkinSmoothingFilter(nativeGetSkinSmoothingFilter(handle));
        nativeSetOccluder(handle, OCCLUDER_NAME);
    }

    /**
     * Returns the scenes the native side reports as finished by this addition, each removed from
     * attachedScenes. A null scene, or one whose handle is 0, skips all native work and yields an
     * empty list, though the GL check still runs. Example: with postAR false and nativeAddScene
     * returning {0, 7}, the new scene is not recorded because the array is non-empty, the 0 is
     * skipped, and the entry under 7 is removed and returned.
     */
    public List<HyperfaceScene> addScene(HyperfaceScene scene, boolean postAR) {
        // Only a non-null scene is checked, so null passes through to the empty result.
        if (scene != null && !scene.isInitialized()) {
            throw new IllegalStateException("Scene has to be initialized before being added to the renderer");
        }

        if (!context.isValidGLContext()) {
            throw new IllegalStateException("HyperfaceScene.addScene() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
        }

        ArrayList<HyperfaceScene> finishedScenes = new ArrayList<>();

        if (scene != null && scene.getHandle() != 0) {
            long[] finishedSceneHandles = nativeAddScene(handle, scene.getHandle(), postAR);
            // A post-AR scene is always recorded; any other scene only when no finished handles
            // come back.
            if (postAR) {
                attachedScenes.put(scene.getHandleSrc(), scene);
            } else if (finishedSceneHandles == null || finishedSceneHandles.length == 0) {
                attachedScenes.put(scene.getHandleSrc(), scene);
            }

            if (finishedSceneHandles != null) {
                for (long l : finishedSceneHandles) {
                    // Zero entries in the native array are skipped.
                    if (l != 0) {
                        // Removal comes before the scene is returned, so a finished scene is no
                        // longer found by findAttachedSceneWithKey or by the list getters.
                        HyperfaceScene existingScene = attachedScenes.remove(l);
                        finishedScenes.add(existingScene);
                    }
                }
            }
        }

        return finishedScenes;
    }

    /**
     * The GL context is validated only when the calling thread has one, so disposal from a thread
     * without a GL context goes straight to release. The filter's handle is cleared before the
     * native object is deleted, and handle is zeroed afterwards.
     */
    public void dispose() {
        if (HyperfaceContext.hasGLContextOnCurrentThread()) {
            if (!context.isValidGLContext()) {
                throw new IllegalStateException("HyperfaceSceneRenderer.render() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
            }
        }
        skinSmoothingFilter.clearHandle();
        nativeDelete(handle);
        handle = 0;
    }

    /**
     * Linear scan over attachedScenes; returns the first scene whose getKey() equals key in the
     * map's iteration order, or null when nothing matches or the map is empty.
     */
    public HyperfaceScene findAttachedSceneWithKey(String key) {
        for (HyperfaceScene scene : attachedScenes.values()) {
            if (scene.getKey().equals(key)) {
                return scene;
            }
        }

        return null;
    }

    /**
     * List order and membership come from nativeGetAttachedScenes, each non-zero handle being
     * looked up in attachedScenes; a null array gives an empty list.
     */
    public List<HyperfaceScene> getAttachedScenes() {
        ArrayList<HyperfaceScene> scenes = new ArrayList<>();
        long[] sceneHandles = nativeGetAttachedScenes(handle);
        if (sceneHandles != null) {
            for (long l : sceneHandles) {
                if (l != 0) {
                    scenes.add(attachedScenes.get(l));
                }
            }
        }
        return scenes;
    }

    /**
     * Same lookup as getAttachedScenes over nativeGetFinishedScenes, but unlike addScene it leaves
     * attachedScenes unchanged, so these scenes stay mapped until removed.
     */
    public List<HyperfaceScene> getFinishedScenes() {
        ArrayList<HyperfaceScene> finishedScenes = new ArrayList<>();
        long[] finishedSceneHandles = nativeGetFinishedScenes(handle);
        if (finishedSceneHandles != null) {
            for (long l : finishedSceneHandles) {
                if (l != 0) {
                    HyperfaceScene scene = attachedScenes.get(l);
                    finishedScenes.add(scene);
                }
            }
        }

        return finishedScenes;
    }

    /**
     * Built lazily on the first call with the then-current mWidth and mHeight and cached
     * afterwards, so later setCameraParams calls do not resize it. The first call must run on the
     * valid GL context and after setCameraParams has set positive sizes, otherwise it throws
     * IllegalStateException.
     */
    public HyperfaceRenderHelper getRenderHelper() {
        if (renderHelper == null) {
            if (!context.isValidGLContext()) {
                throw new IllegalStateException("HyperfaceRenderHelper.getRenderHelper() has " +
                        "to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
            }
            if (mWidth <= 0 || mHeight <= 0) {
                throw new IllegalStateException("HyperfaceRenderHelper.getRenderHelper() " +
                        "haven't set width, height values");
            }
            renderHelper = new HyperfaceRenderHelper(context, mWidth, mHeight);
        }
        return renderHelper;
    }

    public LightSkinSmoothingFilter getSkinSmoothingFilter() {
        return skinSmoothingFilter;
    }

    public boolean needsDeviceMotionTracking() {
        return nativeNeedsDeviceMotionTracking(handle);
    }

    /**
     * 현재 추가된 Scene들 중에 얼굴 추적이 필요한 것이 있는지 확인 한다.
     *
     * @return true 얼굴 추적 필요, false 얼굴 추적 불필요
     */
    public boolean needsFaceTracking() {
        return nativeNeedsFaceTracking(handle);
    }

    public boolean needsSegmentationTracking() {
        return nativeNeedsSegmentationTracking(handle);
    }

    /**
     * Native scenes are removed first, then the whole map is cleared, keeping both views empty
     * together.
     */
    public void removeAllScenes() {
        if (!context.isValidGLContext()) {
            throw new IllegalStateException("HyperfaceScene.removeAllScenes() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
        }
        nativeRemoveAllScenes(handle);
        attachedScenes.clear();
    }

    /**
     * The native side gets getHandle() while the map entry is keyed by getHandleSrc(), the same
     * split addScene uses; a null scene is ignored after the GL check.
     */
    public void removeScene(HyperfaceScene scene) {
        if (!context.isValidGLContext()) {
            throw new IllegalStateException("HyperfaceScene.removeScene() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
        }
        if (scene != null) {
            nativeRemoveScene(handle, scene.getHandle());
            attachedScenes.remove(scene.getHandleSrc());
        }
    }

    public void render() {
        if (!context.isValidGLContext()) {
            throw new IllegalStateException("HyperfaceSceneRenderer.render() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
        }
        nativeRender(handle);
    }

    public void resetState() {
        nativeResetState(handle);
    }

    /**
     * Besides forwarding to native code, stores the texture size that getRenderHelper reads;
     * textureOrientation is only forwarded.
     */
    public void setCameraParams(int textureWidth, int textureHeight, int textureOrientation) {
        mWidth = textureWidth;
        mHeight = textureHeight;
        nativeSetCameraParams(handle, textureWidth, textureHeight, textureOrientation);
    }

    public void setCameraTexture(int texture, boolean mirrored, float[] textureTransform) {
        nativeSetCameraTexture(handle, texture, mirrored, textureTransform);
    }

    /**
     * rotation must hold exactly four floats; any other length throws before the native call, and
     * a null array throws NullPointerException at the length check.
     */
    public void setDeviceOrientation(float[] rotation, boolean mirrored) {
        if (rotation.length != 4) {
            throw new IllegalArgumentException("Device orientation quaternion length has to be 4");
        }
        nativeSetDeviceOrientation(handle, rotation, mirrored);
    }

    public void setFaceInfos(FaceInfo[] faceInfos) {
        nativeSetFaceInfos(handle, faceInfos);
    }

    public void setRenderParams(int rotationDegree, boolean xFlip, boolean yFlip) {
        nativeSetRenderParams(handle, rotationDegree, xFlip, yFlip);
    }

    public void setResolutionFactor(float factor) {
        nativeSetResolutionFactor(handle, factor);
    }

    /**
     * Call this API before {@link HyperfaceSceneRenderer#render()} to apply segmentation texture.
     *
     * @param segmentationMaskTexture texture id that contains segmentation mask
     * @see SegmentationMask
     */
    public void setSegmentationMaskTexture(int segmentationMaskTexture) {
        nativeSetSegmentationMaskTexture(handle, segmentationMaskTexture);
    }

    public static native long[] nativeAddScene(long handle, long sceneHandle, boolean postAR);

    public static native long nativeCreate(HyperfaceSceneProvider provider,
                                           boolean hintAntiAliasing, boolean delayCameraFrame);

    public static native void nativeDelete(long handle);

    public static native long[] nativeGetAttachedScenes(long handle);

    public static native long[] nativeGetFinishedScenes(long handle);

    public static native long nativeGetSkinSmoothingFilter(long handle);

    public static native boolean nativeNeedsDeviceMotionTracking(long handle);

    public static native boolean nativeNeedsFaceTracking(long handle);

    public static native boolean nativeNeedsSegmentationTracking(long handle);

    public static native void nativeRemoveAllScenes(long handle);

    public static native void nativeRemoveScene(long handle, long sceneHandle);

    public static native void nativeRender(long handle);

    public static native void nativeResetState(long handle);

    public static native void nativeSetCameraParams(long handle, int textureWidth, int textureHeight,
                                                    int textureOrientation);

    public static native void nativeSetCameraTexture(long handle, int texture, boolean mirrored,
                                                     float[] textureTransform);

    public static native void nativeSetDeviceOrientation(long handle, float[] rotation, boolean mirrored);

    public static native void nativeSetFaceInfos(long handle, FaceInfo[] faceInfos);

    public static native long nativeSetOccluder(long handle, String occluderName);

    public static native void nativeSetRenderParams(long handle, int rotationDegree,
                                                    boolean xFlip, boolean yFlip);

    public static native void nativeSetResolutionFactor(long handle, float factor);

    public static native void nativeSetSegmentationMaskTexture(long handle, int segmentationMaskTexture);

    /**
     * Collects construction options for nativeCreate; hintAntiAliasing starts true and
     * delayCameraFrame false. context is the Android Context whose assets the provider reads.
     */
    public static class Builder {
        public Context context;
        public boolean hintAntiAliasing = true;
        public boolean delayCameraFrame = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The HyperfaceContext argument is the one the renderer later checks GL calls against,
         * while this Builder's own context field supplies assets.
         */
        public HyperfaceSceneRenderer build(HyperfaceContext context) throws RuntimeException {
            return new HyperfaceSceneRenderer(context, this);
        }

        /**
         * Render시에 최신 camera frame 대신 지연된 frame을 그리도록 설정한다.
         *
         * @param delayCameraFrame +default=false
         */
        public Builder delayCameraFrame(boolean delayCameraFrame) {
            this.delayCameraFrame = delayCameraFrame;
            return this;
        }

        public Builder hintAntiAliasing(boolean hintAntiAliasing) {
            this.hintAntiAliasing = hintAntiAliasing;
            return this;
        }
    }
}
