/*
 * Click handler for the room detail dialog's save action. It reads the trimmed text of the two
 * inputs and the selected keyword's id, hides the keyboard and starts room creation. The result is
 * observed on the main thread, bound to the view's destruction signal. Success runs
 * SaveRoomSettingsAction, and failure goes to KeywordConflictConsumer.
 */
package app.ui.common;

import android.view.View;

import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.ui.binding.RoomDetailDialogBinding;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SaveRoomClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final RoomDetailDialogFragment fragment;

    @Override
    public Unit invoke(View v) {
        RoomDetailDialogFragment fragment = this.fragment;
        RoomDetailDialogBinding binding = fragment.binding;

        // The keyword input's text becomes the title and the search input's text becomes the
        // welcome message, matching the parameter order of createRoom.
        String trim = StringsKt.trim((CharSequence) binding.keywordInput.getText().toString()).toString();
        binding = fragment.binding;

        String trim2 = StringsKt.trim((CharSequence) binding.searchInput.getText().toString()).toString();

        LocalizedKeyword keyword = fragment.getViewModel().getSelectedKeyword();
        // If no keyword is selected, the keyword id passed on is null.
        String keywordId = keyword != null ? keyword.getKeywordId() : null;
        fragment.hideKeyboard();
        // The DESTROY_VIEW signal is passed along, so the subscription is bound to the dialog
        // view's lifetime.
        shared.helper.android.data.format.common.util.FormatUtils.bindUntil(fragment.getRoomCreator().createRoom(trim, trim2, keywordId).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
                fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(new SaveRoomSettingsAction(this.fragment, trim, trim2), KeywordConflictConsumer.INSTANCE);
        return Unit.INSTANCE;
    }

    public SaveRoomClickHandler(RoomDetailDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
