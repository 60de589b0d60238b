/*
 * Banner view that inflates its layout into itself, binds the announcement event as the layout's
 * model, and starts fully transparent. A static helper recolors the message background from the
 * announcement's color string.
 */
package app.live.room;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.live.event.message.AnnouncementEvent;
import app.ui.binding.DialogBinding;

import com.galtedor.bora.api.client.model.AnnouncementInfo;
import com.obbetra.bora.R;

import kotlin.jvm.JvmStatic;

public final class AnnouncementView extends ConstraintLayout {
   public final AnnouncementEvent playInfo;
   public final DialogBinding binding;

   public AnnouncementView(Context context, AnnouncementEvent playInfo, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
      // Kotlin default-arguments constructor. Bit 8 of defaultsMask means defStyleAttr was omitted
      // and 0 is used; bit 4 means attrs was omitted and null is used.
      super(context, (defaultsMask & 4) != 0 ? null : attrs, (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
      int attrsDefault = defaultsMask & 4;
      this.playInfo = playInfo;
      // Inflated with attachToParent true, so the layout's views become children of this view; the
      // binding is kept for later access to them.
      DialogBinding inflated = (DialogBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_announcement, this, true);
      inflated.setDialogModel(this.playInfo);
      this.binding = inflated;
      // Alpha 0 keeps the view invisible but still laid out until its alpha is raised.
      this.setAlpha(0.0F);
   }

   /**
    * Does nothing when playInfo or its announcement is null. Color.parseColor throws
    * IllegalArgumentException for a string it cannot parse. Only ShapeDrawable and
    * GradientDrawable backgrounds are recolored; any other background is left as it is.
    */
   @JvmStatic
   public static final void applyMessageBackground(View view, AnnouncementEvent playInfo) {
      if (playInfo != null) {
         AnnouncementInfo announcement = playInfo.announcement;
         if (announcement != null) {
            int color = Color.parseColor(announcement.getMessageBackgroundColor());
            Drawable background = view.getBackground();
            if (background instanceof ShapeDrawable) {
               Paint paint = ((ShapeDrawable)background).getPaint();
               paint.setColor(color);
            } else if (background instanceof GradientDrawable) {
               ((GradientDrawable)background).setColor(color);
            }
         }
      }

   }

   public final AnnouncementEvent getPlayInfo() {
      return this.playInfo;
   }
}
