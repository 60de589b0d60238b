/*
 * Error consumer that shows the error_guest_setting_change toast in the held context for any
 * Throwable; the kind of error does not change the message.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class GuestSettingErrorHandler<T> implements Consumer {
    public final Context context;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.error_guest_setting_change);
    }

    public GuestSettingErrorHandler(Context context2) {
        this.context = context2;
    }
}
