package app.profile.premium;

import android.app.Activity;
import android.view.View;

import app.activity.FormatUtils;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class StoreWebViewButtonClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    /**
     * Receives the activity that showDialog passes in, but opens the store web view on the
     * enclosing fragment.
     */
    final class OpenStoreWebViewAction extends j2.y.d.j_2 implements j2.y.c.l<Activity, j2.r> {
        OpenStoreWebViewAction() {
            super(1);
        }

        @Override
        public j2.r invoke(Activity activity) {
            if (activity == null) {
                j2.y.d.i.j("$receiver");
                throw null;
            }
            MyPageFragment.openStoreWebView(StoreWebViewButtonClickListener.this.fragment);
            return j2.r.a;
        }
    }

    public StoreWebViewButtonClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        l3.o.d.b activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the click is dropped and no dialog is shown.
        if (activity != null) {
            FormatUtils.showDialog(activity, 0, new OpenStoreWebViewAction(), 1);
        }
    }
}
