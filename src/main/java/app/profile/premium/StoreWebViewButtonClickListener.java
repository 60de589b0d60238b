/*
 * Click handler on the my-page fragment that opens the store web view. While the fragment is
 * attached, it passes an action to FormatUtils.runWithActivity, which calls openStoreWebView on
 * the fragment.
 */
package app.profile.premium;

import android.app.Activity;
import android.view.View;

import shared.helper.android.data.format.common.util.FormatUtils;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class StoreWebViewButtonClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    final class OpenStoreWebViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
        OpenStoreWebViewAction() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(Activity activity) {
            // The action only checks that an activity was supplied; the web view is opened by the
            // outer fragment.
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            StoreWebViewButtonClickListener.this.fragment.openStoreWebView();
            return kotlin.Unit.INSTANCE;
        }
    }

    public StoreWebViewButtonClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no activity here, so the click has no effect.
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FormatUtils.runWithActivity(activity, new OpenStoreWebViewAction());
        }
    }
}
