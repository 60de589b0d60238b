/*
 * Error consumer that shows the common error message toast on the stored Context for every
 * throwable, whatever its type.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import com.obbetra.bora.R;

public final class CommonErrorToastConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Set once in the constructor and passed to the toast without a null check.
     */
    public final Context context;

    public CommonErrorToastConsumer(Context context2) {
        this.context = context2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        FormatUtils.showToast(this.context, R.string.common_error_message);
    }
}
