/*
 * Error consumer that ignores the Throwable it receives and shows the same common error toast on
 * the context given at construction.
 */
package app.live.room;

import android.content.Context;

import shared.helper.android.data.format.common.util.FormatUtils;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class CommonErrorToast implements Consumer<Throwable> {
    public final Context context;

    @Override
    public void accept(Throwable error) {
        FormatUtils.showToast(context, R.string.common_error_message);
    }

    public CommonErrorToast(Context context) {
        this.context = context;
    }
}
