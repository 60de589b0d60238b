/*
 * FrameLayout that inflates view_entrance_effect_profile into itself. Its entrance effect is the
 * binding's view model: the setter hands the play info to the binding and the getter reads it
 * back.
 */
package app.animation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.live.event.message.EntranceEffectPlayInfo;
import app.ui.binding.ProfileItemBinding2;
import com.obbetra.bora.R;

public final class EntranceEffectView extends FrameLayout {

    public final ProfileItemBinding2 binding;

    public EntranceEffectView(Context context) {
        super(context);

        // attachToRoot is true, so the inflated layout becomes this view's child during
        // construction.
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_entrance_effect_profile, this, true);
        this.binding = (ProfileItemBinding2) inflate;
    }

    public final EntranceEffectPlayInfo getEntranceEffect() {
        return this.binding.viewModel;
    }

    public final void setEntranceEffect(EntranceEffectPlayInfo effect) {
        binding.setViewModel(effect);
    }
}
