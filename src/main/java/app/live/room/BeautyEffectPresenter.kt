package app.live.room

import android.content.Context
import app.beauty.BeautyEffectType
import app.face.FaceDistortionProcessor
import app.rx.delegate.EqualityNotifyingDelegate
import app.rx.delegate.ObservableHost
import com.galtedor.bora.api.client.model.BeautyEffectValue
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber

/**
 * The camera preview with its beauty effects (the start-live screen's mirror and the beauty panel):
 * the media presenter it drives, whether beauty is on, the panel's category and whether a face is
 * being tracked. The presenter is disposed with this model.
 */
class BeautyEffectPresenter(context: Context) : ObservableHost() {

    // the media presenter the beauty values are applied to (the dialog's "mirror")
    val beautyEffect: LiveRoomPresenter = LiveRoomPresenter(context)

    // face tracking runs (bound as the on/off label of the panel, field 199)
    @JvmField var trackingFaces: Boolean = FaceDistortionProcessor.SUPPORT_FACE_BEAUTY

    @JvmField val mirrorDelegate = EqualityNotifyingDelegate<Boolean>(11, true)
    @JvmField val beautyCategoryDelegate = EqualityNotifyingDelegate<BeautyEffectType>(13,
        if (FaceDistortionProcessor.SUPPORT_FACE_BEAUTY) BeautyEffectType.FACE else BeautyEffectType.FILTER)

    val beautyOn: Boolean get() = mirrorDelegate.getValue(this, delegatedProperties[1])

    val eyes: Float get() = beautyEffect.faceTracker.distortionStrengthEyes
    val cheeks: Float get() = beautyEffect.faceTracker.distortionStrengthCheeks
    val jaws: Float get() = beautyEffect.faceTracker.distortionStrengthJaws
    val remainings: Float get() = beautyEffect.faceTracker.distortionStrengthRemainings

    init {
        FormatUtils.takeUntilComplete(beautyEffect.faceTracker.faceTrackingEnabled.observeOn(AndroidSchedulers.mainThread()), subject)
            .subscribe({
                if (trackingFaces != it) {
                    trackingFaces = it
                    notifyChanged(199)
                }
            }, { Timber.e(it) })
    }

    // beauty on or off: face tracking (the label, field 199) and the face distortion follow it
    fun updateBeautyOn(on: Boolean) {
        beautyEffect.faceTracker.faceTrackingEnabled.onNext(on)
        mirrorDelegate.setValue(this, delegatedProperties[1], on)
    }

    fun selectEffectType(type: BeautyEffectType) {
        beautyCategoryDelegate.setValue(this, delegatedProperties[2], type)
    }

    // the four face distortion strengths of value, drawn by presenter
    fun applyBeautyValue(presenter: LiveRoomPresenter, value: BeautyEffectValue) {
        presenter.faceTracker.distortionStrengthEyes = value.eye.toFloat()
        presenter.faceTracker.distortionStrengthCheeks = value.cheek.toFloat()
        presenter.faceTracker.distortionStrengthJaws = value.jaw.toFloat()
        presenter.faceTracker.distortionStrengthRemainings = value.remaining.toFloat()
    }

    // the strengths drawn now are value's
    fun matchesBeautyValue(value: BeautyEffectValue): Boolean =
        eyes == value.eye.toFloat() && cheeks == value.cheek.toFloat() &&
            jaws == value.jaw.toFloat() && remainings == value.remaining.toFloat()

    // no face distortion
    fun resetBeautyValues() = applyBeautyValue(beautyEffect, BeautyEffectValue(0.0, 0.0, 0.0, 0.0))

    override fun onCleared() {
        super.onCleared()
        beautyEffect.disposeSignal.onComplete()
    }

    companion object {
        // 0 trackingFaces, 1 beautyOn (the mirror delegate), 2 beautyCategory
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(
            Reflection.property1(PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyEffectPresenter::class.java), "trackingFaces", "getTrackingFaces()Z")),
            Reflection.mutableProperty1(MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyEffectPresenter::class.java), "beautyOn", "getBeautyOn()Z")),
            Reflection.mutableProperty1(MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautyEffectPresenter::class.java), "beautyCategory", "getBeautyCategory()Lapp/beauty/BeautyEffectType;")))
    }
}
