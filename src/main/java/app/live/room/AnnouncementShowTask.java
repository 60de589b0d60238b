/*
 * Plays one announcement on an AnnouncementView. It measures how far the message text can scroll
 * and, when the text overflows, starts a delayed scroll of the message. It then schedules
 * onFinished after the appear effect plus the display time. The display time is stretched so that
 * a 1300 ms pause, the scroll and a 300 ms tail all fit.
 */
package app.live.room;

import android.content.res.Resources;
import android.widget.TextView;

import com.galtedor.bora.api.client.model.AnnouncementInfo;

import kotlin.jvm.functions.Function0;

public final class AnnouncementShowTask implements Runnable {
   public final AnnouncementView view;
   public final Function0 onFinished;

   public AnnouncementShowTask(AnnouncementView view, Function0 onFinished) {
      this.view = view;
      this.onFinished = onFinished;
   }

   @Override
   public final void run() {
      AnnouncementInfo announcement = this.view.getPlayInfo().announcement;
      TextView message = this.view.binding.messageText;
      int textWidth = MarqueeText.scrollableWidth(message);
      Resources system = Resources.getSystem();
      // scroll duration derived from the text width in dp
      long scrollDuration = (long)((int)(textWidth / system.getDisplayMetrics().density + 0.5F) / 0.08);
      // Example: 240 px of overflow at density 2 is 120 dp, scrolled over 1500 ms, so the display
      // lasts at least 1300 + 1500 + 300 = 3100 ms. With no overflow, the announcement's own
      // display time is used unchanged.
      long displayTime = textWidth > 0 ? kotlin.ranges.RangesKt.coerceAtLeast(1300L + scrollDuration + 300L, announcement.getDisplayTime()) : announcement.getDisplayTime();

      TextView messageView = this.view.binding.messageText;
      AnimatedScroller scroller = new AnimatedScroller(messageView, 1300L, scrollDuration);
      TextView scrolledView = scroller.view;
      if (MarqueeText.scrollableWidth(scrolledView) > 0 && scrolledView.getLayout() != null) {
         int paragraphDirection = scrolledView.getLayout().getParagraphDirection(0);
         // Layout direction 1 is right-to-left, so the scroll starts at the line's right edge
         // minus the view width; left-to-right text starts at offset 0.
         int startOffset = scroller.view.getLayoutDirection() == 1 ? (int)(scroller.view.getLayout().getLineRight(0) - scroller.view.getWidth()) : 0;
         scrolledView.postDelayed(new ScrollRunnable(scrolledView, startOffset, paragraphDirection, scroller), scroller.delay);
      }

      this.view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            AnnouncementShowTask.this.onFinished.invoke();
         }
      }, announcement.getAppearEffectTime() + displayTime);
   }
}
