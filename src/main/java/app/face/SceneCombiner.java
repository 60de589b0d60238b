package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

import io.reactivex.functions.Function6;

import j2.n;
import j2.y.d.i;

/**
 * Merges six upstream values into a triple of enabled flag, scene and distortion strengths, which
 * DistortionUpdater unpacks.
 */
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
        i.b(eyes, "eyes");
        float f = eyes;
        i.b(cheeks, "cheeks");
        float f2 = cheeks;
        i.b(jaws, "jaws");
        float f3 = jaws;
        i.b(remainings, "remainings");
        float f4 = remainings;
        FaceDistortionProcessor.DistortionStrength strength = new FaceDistortionProcessor.DistortionStrength(f, f2, f3, f4);
        // Triple order matters: DistortionUpdater reads f as the enabled flag, g as the scene and
        // h as the strengths.
        return (R) new n<>(enabled, scene, strength);
    }
}
