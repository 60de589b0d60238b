package app.beauty;

import android.content.SharedPreferences;

import app.face.BeautyEffectInfo;
import app.feature.streams.BeautyFilterSettings;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;

import io.reactivex.internal.operators.observable.ObservableHide;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Exposes the selected face beauty as a property fed by the current face beauty stream, with AUTO
 * as its default.
 */
public final class BeautyPreferences extends ObservableHost {
    public static final KProperty[] PROPERTIES;
    public final SharedPreferences preferences;
    public final SerializedValueDelegate.ValueBox selectedFaceBeautyDelegate;

    public final BeautyEffectInfo getSelectedFaceBeauty() {
        return (BeautyEffectInfo) this.selectedFaceBeautyDelegate.getValue(this, PROPERTIES[0]);
    }

    public BeautyPreferences(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        // ObservableHide stops subscribers from seeing or casting back to the underlying subject.
        ObservableHide faceBeautyObservable = new ObservableHide<>(BeautyFilterSettings.currentFaceBeautySubject);
        // The static block runs before any constructor, so PROPERTIES[0] is always set here.
        this.selectedFaceBeautyDelegate = j.h.a.d.f.n.t.b.i(faceBeautyObservable, 222, BeautyEffectInfo.AUTO).provideDelegate(this, PROPERTIES[0]);
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyPreferences.class), "selectedFaceBeauty", "getSelectedFaceBeauty()Lcom/obbetra/bora/video/BeautyEffectInfo;"))};
        PROPERTIES = properties;
    }
}
