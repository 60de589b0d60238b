/*
 * Error consumer that turns API failures for a lookup identified by query into user feedback. Only
 * ApiServiceException is handled, and its error response code picks the branch. Code 30005 shows
 * an offline toast and may also open a profile popup built from the query. Code 20002 shows a
 * user-not-exist toast. Any other throwable, any other code, or a null error response is dropped
 * silently.
 */
package app.live.rx;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class ApiErrorHandler<T> implements Consumer {
  public final MainActivity activity;
  public final String query;

  public ApiErrorHandler(MainActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override public void accept(Object o) {
    Throwable throwable = (Throwable) o;
    if (throwable instanceof ApiServiceException) {
      ApiErrorResponse e = ((ApiServiceException)throwable).errorResponse;
      Integer code = e != null ? e.getCode() : null;
      if (code != null && code == 30005) {
        FormatUtils.showToast(activity, R.string.joinuser_live_offline);
        // The profile popup is opened only when no live room fragment is present, so inside a live
        // room just the toast appears.
        if (MainActivity.liveRoomFragmentOf(activity) == null) {
          BaseDialogFragment profileDialog = ProfilePopupDialogFragment.create(
              FormatUtils.fromSimpleUserInfo(FormatUtils.simpleUserInfoOf(query)));
          FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
          profileDialog.show(supportFragmentManager, "profilepopupdialog");
        }
      } else if (code != null && code == 20002) {
        FormatUtils.showToast(activity, R.string.toast_user_not_exist);
      }
    }
  }
}
