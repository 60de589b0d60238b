/*
 * Appends a batch of chat messages to the room's chat adapter, trimming the oldest items so the
 * list never exceeds 1000. It then refreshes the list and keeps it on the newest message when the
 * user was already near the bottom. Nothing happens while the binding has no adapter.
 */
package app.live.room;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LiveRoomBinding2;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChatMessagesConsumer implements Consumer {
   public final LiveRoomFragment fragment;

   public ChatMessagesConsumer(LiveRoomFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Object value) {
      List messages = (List)value;
      LiveRoomFragment liveRoomFragment = this.fragment;
      LiveRoomBinding2 binding = LiveRoomFragment.getBinding(liveRoomFragment);
      LiveChatAdapter adapter = binding.eventSource;
      if (adapter != null) {
         timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
         messages.size();
         // keep at most 1000 chat items
         synchronized (adapter.items) {
            // Example: 900 items plus 300 new gives an overflow of 200, so the 200 oldest are
            // dropped and the list ends at 1000. With 500 items and 1200 new, the overflow is 700,
            // which clears every item.
            int overflow = adapter.items.size() + messages.size() - 1000;
            if (overflow > 0) {
               List removed;
               if (adapter.items.size() <= overflow) {
                  removed = adapter.items;
               } else {
                  removed = adapter.items.subList(0, overflow);
               }

               removed.clear();
            }

            // A batch over 1000 keeps only its last 1000; for example, 1200 new messages skip the
            // first 200.
            int skipped = messages.size() - 1000;
            adapter.items.addAll(skipped > 0 ? messages.subList(skipped, messages.size()) : messages);
         }

         adapter.notifyDataSetChanged();
         LiveRoomBinding2 currentBinding = LiveRoomFragment.getBinding(liveRoomFragment);
         RecyclerView chatList = currentBinding.messageList;
         RecyclerView.LayoutManager layoutManager = chatList.getLayoutManager();
         LinearLayoutManager linearLayoutManager = null;
         if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager)layoutManager;
         }

         if (linearLayoutManager != null) {
            int lastPosition = adapter.getItemCount() - 1;
            // Example: with 5 new messages and lastPosition 999, a last visible row of 994 reaches
            // 999 and scrolls; a row of 990 gives 995 and leaves the list where it is.
            int visiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            // move to the last item when the list is close enough to it
            if (messages.size() + visiblePosition >= lastPosition) {
               currentBinding.messageList.scrollToPosition(lastPosition);
            }
         }
      }
   }
}
