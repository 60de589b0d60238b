package app.live.room;

import android.content.res.Resources;
import android.widget.TextView;

import com.galtedor.bora.api.client.model.AnnouncementInfo;

import kotlin.jvm.functions.Function0;

/**
 * Schedules the marquee scroll for the announcement text and calls onFinished once the
 * announcement's full time has passed.
 */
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
      TextView message = this.view.binding.message;
      int textWidth = j.h.a.d.f.n.t.b.F0(message);
      Resources system = Resources.getSystem();
      // scroll duration derived from the text width in dp
      long scrollDuration = (long)((int)(textWidth / system.getDisplayMetrics().density + 0.5F) / 0.08);
      // With that example, 1300 + 1500 + 300 = 3100 ms is combined with getDisplayTime(). A text
      // of zero width uses getDisplayTime() alone.
      long displayTime = textWidth > 0 ? j2.a0.k.a(1300L + scrollDuration + 300L, announcement.getDisplayTime()) : announcement.getDisplayTime();

      TextView messageView = this.view.binding.message;
      MarqueeScroller scroller = new MarqueeScroller(messageView, 1300L, scrollDuration);
      TextView scrolledView = scroller.textView;
      // getLayout() is null before the text is laid out, and then no scroll is scheduled.
      if (j.h.a.d.f.n.t.b.F0(scrolledView) > 0 && scrolledView.getLayout() != null) {
         int paragraphDirection = scrolledView.getLayout().getParagraphDirection(0);
         // In RTL layout the scroll starts from the line's right edge minus the view width. In LTR
         // it starts at 0.
         int startOffset = scroller.textView.getLayoutDirection() == 1 ? (int)(scroller.textView.getLayout().getLineRight(0) - scroller.textView.getWidth()) : 0;
         scrolledView.postDelayed(new MarqueeStartTask(scrolledView, startOffset, paragraphDirection, scroller), scroller.startDelay);
      }

      // onFinished runs even when no scroll was scheduled.
      this.view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            AnnouncementShowTask.this.onFinished.invoke();
         }
      }, announcement.getAppearEffectTime() + displayTime);
   }
}
