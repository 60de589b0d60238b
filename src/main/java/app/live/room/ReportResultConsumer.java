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
      UserReporter.Result result = (UserReporter.Result)value;
      // The viewer list is refreshed for every result, before any message is shown.
      ProfilePopupDialogFragment.refreshViewerList(this.fragment, null);
      // Warned includes the reason text. Reported chooses wording by fromHost. Other results show
      // no message.
      if (result instanceof UserReporter.Result.Warned) {
         Context context = this.context;
         String message = this.fragment.getString(R.string.warn_report_done, this.userInfo.getDisplayName(), ((UserReporter.Result.Warned)result).reasonText);
         j.h.a.d.f.n.t.b.N1(context, message, 0, 2);
      } else if (result instanceof UserReporter.Result.Reported) {
         j.h.a.d.f.n.t.b.M1(this.context, ProfilePopupDialogFragment.getBinding(this.fragment).fromHost ? R.string.abuse_report_done_from_host : R.string.abuse_report_done_from_profile, 0, 2);
      }

      // Called for every result type, after any message.
      this.fragment.v();
      w3.a.a.a_2 logTree = w3.a.a.c;
   }
}
