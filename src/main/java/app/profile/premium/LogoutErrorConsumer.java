/*
 * Handles a failed logout. It logs the throwable at debug level through Timber and shows the
 * failed-to-logout toast unless the throwable is a CancellationException, so a cancelled logout
 * ends without an error message.
 */
package app.profile.premium;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CancellationException;

public final class LogoutErrorConsumer<T> implements Consumer<T> {
  public final Context context;

  public LogoutErrorConsumer(Context context) {
    this.context = context;
  }

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    timber.log.Timber.d("logged out onError! " + th);
    if (!(th instanceof CancellationException)) {
      Context context = this.context;
      shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.failed_to_logout);
    }
  }
}
