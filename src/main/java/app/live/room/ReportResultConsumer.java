/*
 * Finishes a report from the profile popup by refreshing the viewer list, showing a toast for the
 * kind of result, and dismissing the popup. A Warning toast names the user and the reason, and a
 * Suspension toast depends on whether the popup belongs to the host. Any other result shows no
 * toast but is still dismissed.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class ReportResultConsumer<T> implements Consumer {
   public final ProfilePopupDialogFragment fragment;
   public final Context context;
   public final UserInfo userInfo;

   public ReportResultConsumer(ProfilePopupDialogFragment fragment, Context context, UserInfo userInfo) {
      this.fragment = fragment;
      this.context = context;
      this.userInfo = userInfo;
   }

   @Override
   public void accept(Object value) {
      // A value of another type throws ClassCastException before anything else runs.
      ReportDialogs.ReportReason result = (ReportDialogs.ReportReason)value;
      ProfilePopupDialogFragment.refreshViewerList(this.fragment, null);
      if (result instanceof ReportDialogs.ReportReason.Warning) {
         Context context = this.context;
         String message = this.fragment.getString(R.string.warn_report_done, this.userInfo.getDisplayName(), ((ReportDialogs.ReportReason.Warning)result).reasonText);
         shared.helper.android.data.format.common.util.FormatUtils.showToast(context, message);
      } else if (result instanceof ReportDialogs.ReportReason.Suspension) {
         shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, ProfilePopupDialogFragment.getBinding(this.fragment).host ? R.string.abuse_report_done_from_host : R.string.abuse_report_done_from_profile);
      }

      // Dismissal runs for every result, after the toast is requested.
      this.fragment.dismiss();
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
   }
}
