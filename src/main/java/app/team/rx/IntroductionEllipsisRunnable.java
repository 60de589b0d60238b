/*
 * Decides whether the team introduction's detail toggle is shown, reading the measured Layout of
 * the introduction TextView through the owner's fragment binding.
 */
package app.team.rx;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.obbetra.bora.ui.team.TeamMainFragment;

public final class IntroductionEllipsisRunnable implements Runnable {
    public final TeamInfoUpdater owner;

    public IntroductionEllipsisRunnable(TeamInfoUpdater teamInfoUpdater) {
        this.owner = teamInfoUpdater;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.owner.fragment.binding.teamIntroductionText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.teamIntroduction");
        Layout layout = textView.getLayout();
        // getLayout is null before the text is laid out; then nothing changes and the toggle keeps
        // its current visibility.
        if (layout != null) {
            TextView textView2 = this.owner.fragment.binding.teamIntroductionText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.teamIntroduction");
            int lineCount = textView2.getLineCount();
            boolean z = true;
            // z is true only for exactly three lines whose last line, at index lineCount - 1, has
            // ellipsized characters; e.g. three lines with a cut last line give true, three fully
            // shown lines give false.
            if (lineCount != 3 || layout.getEllipsisCount(lineCount - 1) == 0) {
                z = false;
            }
            View view = this.owner.fragment.binding.introductionToggle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.teamIntroductionDetailToggle");
            // 세 줄을 넘거나 마지막 줄이 말줄임된 경우에만 더보기 토글 표시
            view.setVisibility((lineCount > 3 || z) ? 0 : 8);
        }
    }
}
