/*
 * Action run with an activity that opens settings on the fragment held by the
 * MyPageViewClickFunction that created it. It reaches the fragment through that function, so it
 * stores no fragment of its own.
 */
package app.profile.premium;

import android.app.Activity;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

public final class MyPageSettingsFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Activity, kotlin.Unit> {
    public final MyPageViewClickFunction clickFunction;

    public MyPageSettingsFunction(MyPageViewClickFunction myPageViewClickFunction) {
        super(1);
        this.clickFunction = myPageViewClickFunction;
    }

    @Override
    public kotlin.Unit invoke(Activity activity) {
        // A null activity fails the Kotlin check and throws before settings open.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        this.clickFunction.fragment.openSettings();
        return kotlin.Unit.INSTANCE;
    }
}
