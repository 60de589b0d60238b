/*
 * View-click function for the my-page settings entry. On each click it looks up the fragment's
 * activity and, when one is present, runs a MyPageSettingsFunction that opens settings.
 */
package app.profile.premium;

import android.view.View;

import shared.helper.android.data.format.common.util.FormatUtils;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class MyPageViewClickFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final MyPageFragment fragment;

    public MyPageViewClickFunction(MyPageFragment myPageFragment) {
        super(1);
        this.fragment = myPageFragment;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        if (view != null) {
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // With the fragment detached there is no activity, so nothing opens, but Unit is still
            // returned normally.
            if (activity != null) {
                FormatUtils.runWithActivity(activity, new MyPageSettingsFunction(this));
            }
            return kotlin.Unit.INSTANCE;
        }
        // A null view fails the Kotlin parameter check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
