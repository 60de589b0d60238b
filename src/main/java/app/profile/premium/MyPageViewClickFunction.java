package app.profile.premium;

import android.view.View;

import app.activity.FormatUtils;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class MyPageViewClickFunction extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final MyPageFragment fragment;

    public MyPageViewClickFunction(MyPageFragment myPageFragment) {
        super(1);
        this.fragment = myPageFragment;
    }

    @Override
    public j2.r invoke(View view) {
        // A null view fails fast. A detached fragment gives no dialog, but the call still returns
        // normally.
        if (view != null) {
            l3.o.d.b activity = this.fragment.getActivity();
            if (activity != null) {
                FormatUtils.showDialog(activity, 0, new MyPageSettingsFunction(this), 1);
            }
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
