/*
 * Starts each emitted Intent from the stored fragment. A value that is not an Intent fails the
 * cast, and a fragment that is not attached cannot start it.
 */
package app.profile.premium;

import android.content.Intent;

import com.obbetra.bora.ui.main.mypage.MyPageFragment;

import io.reactivex.functions.Consumer;

public final class StartActivityConsumer<T> implements Consumer<T> {
  public final MyPageFragment fragment;

  public StartActivityConsumer(MyPageFragment myPageFragment) {
    this.fragment = myPageFragment;
  }

  @Override
  public void accept(Object obj) {
    this.fragment.startActivity((Intent) obj);
  }
}
