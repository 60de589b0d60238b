/*
 * Mirrors each emitted Boolean onto the activated state of the fragment's team notification
 * ImageButton.
 */
package app.team.rx;

import android.widget.ImageButton;

import com.obbetra.bora.ui.team.TeamMainFragment;

/**
 * 팀 알림 버튼의 활성 상태를 갱신.
 */
public final class NotificationButtonConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TeamMainFragment fragment;

    public NotificationButtonConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageButton = this.fragment.binding.teamNotificationButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.teamNotification");
        // A null value throws here before setActivated, so the button only ever receives true or
        // false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        imageButton.setActivated(bool.booleanValue());
    }
}
