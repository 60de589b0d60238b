/*
 * RxJava consumer that ignores the emitted value and uses its arrival as the trigger. It makes the
 * stored effect the current filter and applies the stored value to the presenter's current beauty
 * effect. It then brings the current face beauty in line with the loaded one and closes the
 * dialog.
 */
package app.beauty;

import com.galtedor.bora.api.client.model.BeautyEffectValue;
import com.obbetra.bora.ui.beauty.BeautyEffectDialogFragment;

import app.face.BeautyEffect;
import app.feature.streams.BeautyFilterSettings;
import app.live.room.BeautyEffectPresenter;

import io.reactivex.functions.Consumer;

public final class EffectApplier<T> implements Consumer {
    public final BeautyEffectDialogFragment fragment;
    public final BeautyEffect effect;
    public final BeautyEffectValue value;

    public EffectApplier(BeautyEffectDialogFragment fragment, BeautyEffect effect, BeautyEffectValue value) {
        this.fragment = fragment;
        this.effect = effect;
        this.value = value;
    }

    @Override
    public void accept(Object result) {
        BeautyFilterSettings.INSTANCE.setCurrentFilter(this.effect);
        BeautyEffectPresenter presenter = BeautyEffectDialogFragment.getPresenter(this.fragment);
        BeautyEffectValue value = this.value;
        presenter.applyBeautyValue(presenter.getBeautyEffect(), value);
        BeautyEffect faceBeauty = BeautyFilterSettings.INSTANCE.loadFaceBeauty();
        // Writes only when the instance differs, so an unchanged face beauty causes no set call.
        if (BeautyFilterSettings.INSTANCE.getCurrentFaceBeauty() != faceBeauty) {
            BeautyFilterSettings.INSTANCE.setCurrentFaceBeauty(faceBeauty);
        }
        fragment.dismissDialog();
    }
}
