/*
 * Turns a string resource id into the title shown for a team option, resolving the text with the
 * stored Context.
 */
package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class TeamOptionTitleFunction extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<Integer, CharSequence> {
    public final Context context;

    public TeamOptionTitleFunction(Context context2) {
        super(1);
        this.context = context2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(Integer obj) {
        int intValue = ((Number) obj).intValue();
        // 팀 삭제 항목만 빨간색으로 표시
        if (intValue == R.string.team_option_delete_team) {
            String string = this.context.getString(intValue);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(it)");
            // The delete text is wrapped by FormatUtils.colored in the hakuna_red01 color,
            // resolved with a null theme.
            return FormatUtils.colored(string, androidx.core.content.res.ResourcesCompat.getColor(this.context.getResources(), R.color.hakuna_red01, null));
        }
        // Any other id returns the plain String; an id with no string resource makes getString
        // throw.
        String string2 = this.context.getString(intValue);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(it)");
        return string2;
    }
}
