/*
 * For any event, moves focus from the stored EditText to the next focusable view below it.
 */
package app.team.rx;

import android.view.View;
import android.widget.EditText;

public final class SearchFocusConsumer implements io.reactivex.functions.Consumer<Object> {
    public final EditText text;

    public SearchFocusConsumer(EditText editText) {
        this.text = editText;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Object event = obj;
        // 130: View.FOCUS_DOWN, 아래쪽 다음 뷰로 포커스 이동
        View focusSearch = this.text.focusSearch(130);
        // focusSearch returns null when no such view exists; focus then stays where it is.
        if (focusSearch != null) {
            focusSearch.requestFocus();
        }
    }
}
