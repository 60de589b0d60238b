/*
 * Maps each Unit signal to the currently selected gift wrapped in Optional. RxJava streams cannot
 * carry null, and having no selection is a normal case.
 */
package app.gift.progress;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import app.data.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class SelectedGiftMapper implements Function<Unit, Object> {
    public final GiftListDialogFragment fragment;

    @Override
    public Object apply(Unit unit) {
        return Optional.ofNullable(fragment.getGiftViewModel().getSelectedItem());
    }

    public SelectedGiftMapper(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
