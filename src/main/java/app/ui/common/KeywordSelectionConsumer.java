/*
 * Copies the keyword carried in each received Optional into the dialog's view model as its
 * selected keyword.
 */
package app.ui.common;

import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.data.optional.Optional;
import app.live.event.message.SelectedKeywordViewModel;
import io.reactivex.functions.Consumer;

public final class KeywordSelectionConsumer<T> implements Consumer {

    public final RoomDetailDialogFragment fragment;

    public KeywordSelectionConsumer(RoomDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Optional optional = (Optional) o;
        SelectedKeywordViewModel viewModel = RoomDetailDialogFragment.getViewModelOf(fragment);
        LocalizedKeyword value = (LocalizedKeyword) optional.value;
        // The Optional's value field is written unchanged through the selected-keyword delegate,
        // using property reference 0, rather than through a setter.
        viewModel.selectedKeywordDelegate.setValue(viewModel, SelectedKeywordViewModel.propertyReferences[0], value);
    }

}
