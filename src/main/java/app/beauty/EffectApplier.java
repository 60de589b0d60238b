package app.beauty;

import com.galtedor.bora.api.client.model.BeautyEffectValue;
import com.obbetra.bora.ui.beauty.BeautyEffectDialogFragment;

import app.face.BeautyEffectInfo;
import app.feature.streams.BeautyFilterSettings;
import app.live.room.BeautyEffectPresenter;

import io.reactivex.functions.Consumer;

public final class EffectApplier<T> implements Consumer {
    public final BeautyEffectDialogFragment fragment;
    public final BeautyEffectInfo effect;
    public final BeautyEffectValue value;

    public EffectApplier(BeautyEffectDialogFragment fragment, BeautyEffectInfo effect, BeautyEffectValue value) {
        this.fragment = fragment;
        this.effect = effect;
        this.value = value;
    }

    @Override
    public void accept(Object result) {
        BeautyFilterSettings.instance.setCurrentFilter(this.effect);
        BeautyEffectPresenter presenter = BeautyEffectDialogFragment.getPresenter(this.fragment);
        BeautyEffectValue value = this.value;
        presenter.applyBeautyValue(presenter.getBeautyEffect(), value);
        BeautyEffectInfo faceBeauty = BeautyFilterSettings.instance.getSelectedFaceBeauty();
        // Writes face beauty only when it differs by reference, which avoids a redundant update.
        if (BeautyFilterSettings.instance.getCurrentFaceBeauty() != faceBeauty) {
            BeautyFilterSettings.instance.setCurrentFaceBeauty(faceBeauty);
        }
        // Dismissal comes last, after all settings have been stored.
        fragment.dismissDialog();
    }
}
