/*
 * Hides the keyboard when an editor action from the search field is the search action; every other
 * action id is ignored.
 */
package app.ui.search;

import com.obbetra.bora.ui.search.SearchActivity;

import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;

import io.reactivex.functions.Consumer;

public final class SearchPageListener<T> implements Consumer<TextViewEditorActionEvent> {
    public final SearchActivity this$0;

    public SearchPageListener(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public final void accept(TextViewEditorActionEvent event) {
        // 3 = EditorInfo.IME_ACTION_SEARCH
        if (event.getActionId() == 3) {
            this.this$0.hideKeyboard();
        }
    }
}
