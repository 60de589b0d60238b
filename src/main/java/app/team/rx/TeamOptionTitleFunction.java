package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

public final class TeamOptionTitleFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<Integer, CharSequence> {
    public final Context context;

    public TeamOptionTitleFunction(Context context2) {
        super(1);
        this.context = context2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The input is a string resource id. The delete entry returns a styled CharSequence, and
        // any other id returns a plain String.
        int intValue = ((Number) obj).intValue();
        // 팀 삭제 항목만 빨간색으로 표시
        if (intValue == R.string.team_option_delete_team) {
            String string = this.context.getString(intValue);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(it)");
            return j.h.a.d.f.n.t.b.i1(string, k3.a.a.b.a.B(this.context.getResources(), R.color.hakuna_red01, null));
        }
        String string2 = this.context.getString(intValue);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(it)");
        return string2;
    }
}
