/*
 * Wraps a native scene built from a HyperfaceSceneProvider and exposes its parts as lazily created
 * Java wrappers. Each getter asks native code for a handle on first use, wraps it and caches the
 * wrapper in a field, so later calls return the same object. A zero handle or null array yields
 * null and is not cached, so the next call asks native code again. dispose clears the handle of
 * every cached wrapper before deleting the native scene and zeroing handle, and it requires the
 * attached GL context when the calling thread has any context.
 */
package com.galtedor.hyperfacelib;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class HyperfaceScene {
    public long handle;
    public long handleSrc;
    public final String key;
    public HyperfaceContext context;
    public Background background;
    public EdgeFilter edgeFilter;
    public UnifiedFilter filter;
    public List<HeadGear> headGears;
    public List<Light> lights;
    public Mask mask;
    public FaceDistorter faceDistorter;
    public List<Sticker> stickers;
    public FaceMapping faceMapping;
    public FrameMode frameMode;
    public EnumSet<FaceInfoType> faceInfoTypeSet;

    public HyperfaceScene(HyperfaceContext context, HyperfaceSceneProvider sceneProvider, String key) {
        // Native code returns two handles: index 0 is the scene handle passed to every later
        // native call, and index 1 is only kept for getHandleSrc.
        long[] result = nativeCreate(context, sceneProvider);
        this.handle = result[0];
        this.handleSrc = result[1];
        this.context = context;
        this.key = key;
    }

    public Mask getMask() {
        if (this.mask != null) {
            return this.mask;
        }
        long maskHandle = nativeGetMask(this.handle);
        if (maskHandle == 0) {
            return null;
        } else {
            // The plain Mask is built only to read the type; the same handle is then wrapped again
            // by the matching subclass.
            String maskType = new Mask(maskHandle).getType();
            if (maskType.equals("image")) {
                this.mask = new ImageMask(maskHandle);
            } else if (maskType.equals("segmentation")) {
                this.mask = new SegmentationMask(maskHandle);
            }
            return this.mask;
        }
    }

    public long getHandle() {
        return this.handle;
    }

    public Background getBackground() {
        if (this.background != null) {
            return this.background;
        }
        long backgroundHandle = nativeGetBackground(this.handle);
        if (backgroundHandle == 0) {
            return null;
        } else {
            String backgroundType = new Background(backgroundHandle).getType();
            // Only the equirectangle type produces a wrapper; any other type returns null without
            // caching.
            if (backgroundType.equals("equirectangle")) {
                this.background = new EquirectangleBackground(backgroundHandle);
            }
            return this.background;
        }
    }

    public int getZOrder() {
        return nativeGetZOrder(this.handle);
    }

    public void setZOrder(int value) {
        nativeSetZOrder(this.handle, value);
    }

    public UnifiedFilter getFilter() {
        if (this.filter != null) {
            return this.filter;
        }
        // The local handle shadows the field, and this.handle is still the scene passed to native
        // code.
        long handle = nativeGetFilter(this.handle);
        if (handle == 0) {
            return null;
        } else {
            this.filter = new UnifiedFilter(handle);
            return this.filter;
        }
    }

    public EdgeFilter getEdgeFilter() {
        if (this.edgeFilter != null) {
            return this.edgeFilter;
        }
        long handle = nativeGetEdgeFilter(this.handle);
        if (handle == 0) {
            return null;
        } else {
            this.edgeFilter = new EdgeFilter(handle);
            return this.edgeFilter;
        }
    }

    public List<Sticker> getStickers() {
        if (this.stickers != null) {
            return this.stickers;
        }

        long[] temp = nativeGetStickers(this.handle);
        // A null array leaves the field null and returns null. Zero entries are skipped, so an
        // array of {5, 0, 7} gives a list of two stickers.
        if (temp != null) {
            this.stickers = new ArrayList<>();
            for (long handle : temp) {
                if (handle != 0) {
                    this.stickers.add(new Sticker(handle));
                }
            }
        }

        return this.stickers;
    }

    public List<HeadGear> getHeadGears() {
        if (this.headGears != null) {
            return this.headGears;
        }

        long[] temp = nativeGetHeadGears(this.handle);
        // Same rules as getStickers: a null array is not cached and zero handles are dropped.
        if (temp != null) {
            this.headGears = new ArrayList<>();
            for (long handle : temp) {
                if (handle != 0) {
                    this.headGears.add(new HeadGear(handle));
                }
            }
        }

        return this.headGears;
    }

    public List<Light> getLights() {
        if (this.lights != null) {
            return this.lights;
        }

        long[] temp = nativeGetLights(this.handle);
        // Same rules as getStickers: a null array is not cached and zero handles are dropped.
        if (temp != null) {
            this.lights = new ArrayList<>();
            for (long handle : temp) {
                if (handle != 0) {
                    this.lights.add(new Light(handle));
                }
            }
        }

        return this.lights;
    }

    public FaceMapping getFaceMapping() {
        if (this.faceMapping != null) {
            return this.faceMapping;
        }
        long handle = nativeGetFaceMapping(this.handle);
        if (handle == 0) {
            return null;
        } else {
            this.faceMapping = new FaceMapping(handle);
            return this.faceMapping;
        }
    }

    public FaceDistorter getFaceDistorer() {
        if (this.faceDistorter != null) {
            return this.faceDistorter;
        }
        long handle = nativeGetFaceDistorter(this.handle);
        if (handle == 0) {
            return null;
        } else {
            this.faceDistorter = new FaceDistorter(handle);
            return this.faceDistorter;
        }
    }

    public FrameMode getFrameMode() {
        if (this.frameMode != null) {
            return this.frameMode;
        }
        long handle = nativeGetFrameMode(this.handle);
        if (handle == 0) {
            return null;
        } else {
            this.frameMode = new FrameMode(handle);
            return this.frameMode;
        }
    }

    public void dispose() {
        // The context check applies only when this thread has a current context. On a thread with
        // none, dispose goes ahead; otherwise isValidGLContext also throws if nothing was
        // attached.
        if (HyperfaceContext.hasGLContextOnCurrentThread() && !this.context.isValidGLContext()) {
            throw new IllegalStateException("HyperfaceScene.dispose() has to be called on the same GL context as HyperfaceContext.attachCurrentGLContext()");
        }

        // Every cached wrapper has clearHandle called, and its field is nulled, before
        // nativeDelete below, because each wrapper holds a handle obtained from the scene being
        // deleted.
        if (this.mask != null) {
            this.mask.clearHandle();
        }
        this.mask = null;

        if (this.background != null) {
            this.background.clearHandle();
        }
        this.background = null;

        if (this.edgeFilter != null) {
            this.edgeFilter.clearHandle();
        }
        this.edgeFilter = null;

        if (this.filter != null) {
            this.filter.clearHandle();
        }
        this.filter = null;

        if (this.faceMapping != null) {
            this.faceMapping.clearHandle();
        }
        this.faceMapping = null;

        if (this.faceDistorter != null) {
            this.faceDistorter.clearHandle();
        }
        this.faceDistorter = null;

        if (this.headGears != null) {
            for (HeadGear headGear : this.headGears) {
                headGear.clearHandle();
            }
            this.headGears = null;
        }

        if (this.stickers != null) {
            for (Sticker sticker : this.stickers) {
                sticker.clearHandle();
            }
            this.stickers = null;
        }

        if (this.lights != null) {
            for (Light light : this.lights) {
                light.clearHandle();
            }
            this.lights = null;
        }

        if (this.frameMode != null) {
            this.frameMode.clearHandle();
            this.frameMode = null;
        }

        // Deletion comes last, after every wrapper has been cleared, and the handle is then set to
        // zero.
        nativeDelete(this.handle);
        this.handle = 0;
    }

    public String getKey() {
        return key;
    }

    public void initialize() {
        nativeInitialize(this.handle);
    }

    public boolean isInitialized() {
        return nativeIsInitialized(this.handle);
    }

    public boolean isFinished() {
        return nativeIsFinished(this.handle);
    }

    public void setDebuggingMode(boolean enabled) {
        nativeSetDebuggingMode(this.handle, enabled);
    }

    public boolean needsFaceTracking() {
        return nativeNeedsFaceTracking(this.handle);
    }

    public EnumSet<FaceInfoType> needsFaceInfoTypeSet() {
        if (this.faceInfoTypeSet != null) {
            return this.faceInfoTypeSet;
        }
        // Bit 0 maps to Position, bit 1 to Orientation, bit 2 to Shape2d, bit 3 to Shape3d and bit
        // 4 to Pupil. For example, a flag of 19 (binary 10011) gives Position, Orientation and
        // Pupil, and bits above bit 4 are ignored. Unlike the other getters, an empty result is
        // cached too.
        long faceInfoFlag = nativeNeedsFaceInfoFlag(this.handle);
        this.faceInfoTypeSet = EnumSet.noneOf(FaceInfoType.class);
        // The order of this array defines which bit maps to which type, so reordering it changes
        // the mapping.
        for (FaceInfoType faceInfoType : new FaceInfoType[]{FaceInfoType.Position, FaceInfoType.Orientation, FaceInfoType.Shape2d, FaceInfoType.Shape3d, FaceInfoType.Pupil}) {
            if ((faceInfoFlag & 0x01) == 0x01) {
                this.faceInfoTypeSet.add(faceInfoType);
            }
            // Shifting moves the next bit into position 0 for the following type.
            faceInfoFlag = faceInfoFlag >> 1;
        }

        return this.faceInfoTypeSet;
    }

    public boolean needsDeviceMotionTracking() {
        return nativeNeedsDeviceMotionTracking(this.handle);
    }

    public boolean needsSegmentationTracking() {
        return nativeNeedsSegmentationTracking(this.handle);
    }

    public String serialize() {
        return nativeSerializeScene(this.handle);
    }

    public void resetState() {
        nativeResetState(this.handle);
    }

    public void setAnimLoopedDisappear(boolean loopedDisappear) {
        nativeSetAnimLoopedDisappear(this.handle, loopedDisappear);
    }

    public long getHandleSrc() {
        return this.handleSrc;
    }

    public static native long[] nativeCreate(HyperfaceContext ctx, HyperfaceSceneProvider sceneProvider);

    public static native void nativeDelete(long scene);

    public static native long nativeGetMask(long scene);

    public static native long nativeGetBackground(long scene);

    public static native int nativeGetZOrder(long scene);

    public static native void nativeSetZOrder(long scene, int value);

    public static native long nativeGetFilter(long scene);

    public static native long nativeGetEdgeFilter(long scene);

    public static native long[] nativeGetHeadGears(long scene);

    public static native long[] nativeGetStickers(long scene);

    public static native long[] nativeGetLights(long scene);

    public static native long nativeGetFaceMapping(long scene);

    public static native long nativeGetFaceDistorter(long scene);

    public static native long nativeGetFrameMode(long scene);

    public static native void nativeInitialize(long scene);

    public static native boolean nativeIsInitialized(long scene);

    public static native boolean nativeIsFinished(long scene);

    public static native void nativeSetDebuggingMode(long scene, boolean enabled);

    public static native boolean nativeNeedsFaceTracking(long scene);

    public static native long nativeNeedsFaceInfoFlag(long scene);

    public static native boolean nativeNeedsSegmentationTracking(long scene);

    public static native boolean nativeNeedsDeviceMotionTracking(long scene);

    public static native String nativeSerializeScene(long scene);

    public static native void nativeResetState(long scene);

    public static native void nativeSetAnimLoopedDisappear(long scene, boolean loopedDisappear);
}
