/*
 * Shows the shared generic error toast for every throwable it receives. The error's type and
 * message never change the text shown.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer {
    public final Context context;

    public ErrorToastConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        FormatUtils.showToast(this.context, R.string.common_error_message);
    }
}
