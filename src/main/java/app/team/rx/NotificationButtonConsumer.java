package app.team.rx;

import android.widget.ImageButton;

import com.obbetra.bora.ui.team.TeamMainFragment;

/**
 * 팀 알림 버튼의 활성 상태를 갱신.
 */
public final class NotificationButtonConsumer<T> implements q3.a.d0.f {
    public final TeamMainFragment fragment;

    public NotificationButtonConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageButton = TeamMainFragment.getBinding(this.fragment).teamNotification;
        j2.y.d.i.b(imageButton, "binding.teamNotification");
        j2.y.d.i.b(bool, "it");
        // The activated state follows the flag directly: true activates the button and false
        // clears it.
        imageButton.setActivated(bool.booleanValue());
    }
}
