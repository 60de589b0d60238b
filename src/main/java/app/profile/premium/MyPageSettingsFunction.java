package app.profile.premium;

import android.app.Activity;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

/**
 * Opens settings on the fragment held by the given click function, not on the activity it is
 * handed.
 */
public final class MyPageSettingsFunction extends j2.y.d.j_2 implements j2.y.c.l<Activity, j2.r> {
    public final MyPageViewClickFunction clickFunction;

    public MyPageSettingsFunction(MyPageViewClickFunction myPageViewClickFunction) {
        super(1);
        this.clickFunction = myPageViewClickFunction;
    }

    @Override
    public j2.r invoke(Activity activity) {
        if (activity == null) {
            j2.y.d.i.j("$receiver");
            throw null;
        }
        MyPageFragment.openSettings(this.clickFunction.fragment);
        return j2.r.a;
    }
}
