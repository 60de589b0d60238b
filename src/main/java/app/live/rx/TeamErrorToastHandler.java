/*
 * Error consumer that shows a toast only for API failures. An ApiServiceException with response
 * code 110001 shows the team-not-exist message. Any other code, or a null error response, shows
 * the common error message. Throwables that are not API errors are ignored without feedback.
 */
package app.live.rx;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;

import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class TeamErrorToastHandler<T> implements Consumer {
  public final MainActivity activity;

  public TeamErrorToastHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) {
    Throwable throwable = (Throwable) o;
    if (throwable instanceof ApiServiceException) {
      ApiErrorResponse e = ((ApiServiceException)throwable).errorResponse;
      Integer code = e != null ? e.getCode() : null;
      boolean teamDisbandedCode = code != null && code == 110001;
      int msg = teamDisbandedCode ? R.string.toast_team_not_exist : R.string.common_error_message;
      FormatUtils.showToast(activity, msg);
    }
  }
}
