/*
 * RxJava consumer bound to a live-room fragment that reacts to a list emission by updating the
 * fragment's hasLoaded flag. Kind 0 logs the chat-banned analytics event and clears the flag; kind
 * 1 sets it. A non-List emission fails the cast with ClassCastException before the flag changes.
 */
package unnamed;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LiveChatBanConsumer implements Consumer<Object> {

  public final int kind;
  public final Object fragment;

  public LiveChatBanConsumer(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        List list = (List) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_CHAT_BANNED);
        ((LiveRoomFragment) this.fragment).hasLoaded.set(false);
        return;
      case 1:
        List list2 = (List) obj;
        timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
        ((LiveRoomFragment) this.fragment).hasLoaded.set(true);
        return;
      default:
        throw null;
    }
  }
}
