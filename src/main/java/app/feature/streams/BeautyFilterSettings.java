/*
 * Holds the current beauty filter and face-beauty effect as two process-wide BehaviorSubjects,
 * each seeded from the default SharedPreferences and falling back to BEAUTY and AUTO. The getters
 * and setters do not touch the subjects directly: they go through one SubjectDelegate per
 * property. Each delegate call passes the matching property reference. The two option lists give
 * the selectable effects in the order written.
 */
package app.feature.streams;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.face.BeautyEffect;
import app.rx.delegate.SubjectDelegate;

import com.obbetra.bora.App;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BeautyFilterSettings {
    /**
     * Index 0 describes currentFilter and index 1 describes currentFaceBeauty. Every getter and
     * setter below passes the entry with the same index, so reordering this array would hand each
     * delegate the other property's reference.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyFilterSettings.class), "currentFilter",
                    "getCurrentFilter()Lcom/obbetra/bora/video/BeautyEffectInfo;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyFilterSettings.class), "currentFaceBeauty",
                    "getCurrentFaceBeauty()Lcom/obbetra/bora/video/BeautyEffectInfo;"))};
    public static final BeautyFilterSettings INSTANCE = new BeautyFilterSettings();
    public static final BeautyEffect defaultFilter = BeautyEffect.BEAUTY;
    public static final BeautyEffect defaultFaceBeauty = BeautyEffect.AUTO;
    public static final List<BeautyEffect> filterOptions = CollectionsKt.listOf(new BeautyEffect[]{BeautyEffect.NO_FILTER, BeautyEffect.BEAUTY,
            BeautyEffect.PURE, BeautyEffect.LALA, BeautyEffect.SUMMER, BeautyEffect.FANCY, BeautyEffect.GENIE, BeautyEffect.GRAY});
    public static final List<BeautyEffect> faceBeautyOptions = CollectionsKt.listOf(new BeautyEffect[]{BeautyEffect.ORIGINAL, BeautyEffect.AUTO,
            BeautyEffect.EYE, BeautyEffect.CHEEK, BeautyEffect.JAW, BeautyEffect.CHIN});
    /**
     * This field must stay above the static block. Java runs static initializers from top to
     * bottom, so preferences and both defaults are already assigned when loadFilter and
     * loadFaceBeauty run there.
     */
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    public static final BehaviorSubject<BeautyEffect> filterSubject;
    public static final BehaviorSubject<BeautyEffect> faceBeautySubject;
    public static final SubjectDelegate currentFilterDelegate;
    public static final SubjectDelegate currentFaceBeautyDelegate;

    static {
        // Both subjects start with the values persisted in the preferences.
        filterSubject = BehaviorSubject.createDefault(INSTANCE.loadFilter());
        faceBeautySubject = BehaviorSubject.createDefault(INSTANCE.loadFaceBeauty());
        // Each delegate is built over exactly one subject, and each getter/setter pair uses only
        // its own delegate.
        currentFilterDelegate = new SubjectDelegate<>(filterSubject);
        currentFaceBeautyDelegate = new SubjectDelegate<>(faceBeautySubject);
    }

    public final BeautyEffect getCurrentFaceBeauty() {
        return (BeautyEffect) currentFaceBeautyDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final BeautyEffect getCurrentFilter() {
        return (BeautyEffect) currentFilterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCurrentFaceBeauty(BeautyEffect beautyEffect) {
        currentFaceBeautyDelegate.setValue(this, $$delegatedProperties[1], beautyEffect);
    }

    public final void setCurrentFilter(BeautyEffect beautyEffect) {
        currentFilterDelegate.setValue(this, $$delegatedProperties[0], beautyEffect);
    }

    /**
     * Returns the effect stored under current_face_beauty when BeautyEffect.byName has that name.
     * A missing key, or a stored name such as one no longer in byName, yields defaultFaceBeauty
     * (AUTO).
     */
    public final BeautyEffect loadFaceBeauty() {
        String string = preferences.getString("current_face_beauty", null);
        if (string != null) {
            BeautyEffect beautyEffect = BeautyEffect.byName.get(string);
            if (beautyEffect != null) {
                return beautyEffect;
            }
        }
        return defaultFaceBeauty;
    }

    /**
     * Same lookup as loadFaceBeauty, but with the current_filter key and defaultFilter (BEAUTY) as
     * the fallback.
     */
    public final BeautyEffect loadFilter() {
        String string = preferences.getString("current_filter", null);
        if (string != null) {
            BeautyEffect beautyEffect = BeautyEffect.byName.get(string);
            if (beautyEffect != null) {
                return beautyEffect;
            }
        }
        return defaultFilter;
    }
}
