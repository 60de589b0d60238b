/*
 * After a successful logout, starts MainActivity from the fragment, whatever value was emitted.
 * The intent is built with the stored context and launched through the fragment's startActivity,
 * so the fragment must still be attached to its host.
 */
package app.profile.premium;

import android.content.Context;
import android.content.Intent;

import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;

import io.reactivex.functions.Consumer;

public final class LogoutSuccessConsumer<T> implements Consumer<T> {
  public final Context context;
  public final MyPageFragment fragment;

  public LogoutSuccessConsumer(Context context, MyPageFragment myPageFragment) {
    this.context = context;
    this.fragment = myPageFragment;
  }

  @Override
  public void accept(Object obj) {
    this.fragment.startActivity(new Intent(this.context, MainActivity.class));
  }
}
