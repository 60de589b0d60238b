/*
 * Exposes the chosen face beauty effect as a read-only property backed by a serialized value
 * delegate. The delegate is built from the shared face beauty subject, with the number 222 and
 * BeautyEffect.AUTO passed in. The subject is observed through hide(), so holders of the
 * Observable cannot push values into it. getSelectedFaceBeauty reads through the delegate with the
 * first property reference.
 */
package app.beauty;

import android.content.SharedPreferences;

import app.face.BeautyEffect;
import app.feature.streams.BeautyFilterSettings;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;

import io.reactivex.Observable;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BeautyPreferences extends ObservableHost {
    /**
     * Filled in the static block before any instance exists, so the constructor can already use
     * entry 0.
     */
    public static final KProperty[] PROPERTIES;
    public final SharedPreferences preferences;
    public final SerializedValueDelegate.ValueBox selectedFaceBeautyDelegate;

    public final BeautyEffect getSelectedFaceBeauty() {
        return (BeautyEffect) this.selectedFaceBeautyDelegate.getValue(this, PROPERTIES[0]);
    }

    public BeautyPreferences(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        Observable<BeautyEffect> faceBeautyObservable = BeautyFilterSettings.faceBeautySubject.hide();
        this.selectedFaceBeautyDelegate = new SerializedValueDelegate<>(faceBeautyObservable, 222, BeautyEffect.AUTO).getPropertyDelegate(this, PROPERTIES[0]);
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyPreferences.class), "selectedFaceBeauty", "getSelectedFaceBeauty()Lcom/obbetra/bora/video/BeautyEffectInfo;"))};
        PROPERTIES = properties;
    }
}
