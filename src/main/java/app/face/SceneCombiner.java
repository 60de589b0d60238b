/*
 * Merges the latest tracking flag, scene and four distortion strengths into one kotlin.Triple for
 * DistortionUpdater. Each strength is unboxed from Float, so a null strength throws instead of
 * producing a triple.
 */
package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

import io.reactivex.functions.Function6;


public final class SceneCombiner<T1, T2, T3, T4, T5, T6, R> implements Function6<T1, T2,
        T3, T4, T5, T6, R> {
    @Override
    public final R apply(T1 enabledValue, T2 sceneValue, T3 eyesValue, T4 cheeksValue,
            T5 jawsValue, T6 remainingsValue) {
        Float remainings = (Float) remainingsValue;
        Float jaws = (Float) jawsValue;
        Float cheeks = (Float) cheeksValue;
        Float eyes = (Float) eyesValue;
        HyperfaceScene scene = (HyperfaceScene) sceneValue;
        Boolean enabled = (Boolean) enabledValue;
        // The Intrinsics checks throw on a null strength before it is unboxed.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eyes, "eyes");
        float f = eyes;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cheeks, "cheeks");
        float f2 = cheeks;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jaws, "jaws");
        float f3 = jaws;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remainings, "remainings");
        float f4 = remainings;
        // Strengths are passed in the order eyes, cheeks, jaws, remainings; for example, 0.5, 0.2,
        // 0, 1 keeps those values in their slots.
        FaceDistortionProcessor.DistortionStrength strength = new FaceDistortionProcessor.DistortionStrength(f, f2, f3, f4);
        // Unchecked cast, so the caller's R must accept a kotlin.Triple.
        return (R) new kotlin.Triple<>(enabled, scene, strength);
    }
}
