/*
 * Stand-in for Fresco's drawee-span module (com.facebook.fresco:drawee-span is not served by Maven
 * Central): a SpannableStringBuilder whose image spans are Drawee holders, attached while the
 * text is shown in a SimpleDraweeSpanTextView. Only the members the app calls.
 */
package com.facebook.drawee.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.widget.text.span.BetterImageSpan;

import java.util.ArrayList;
import java.util.List;

public class DraweeSpanStringBuilder extends SpannableStringBuilder {

  private final List<DraweeHolder<?>> holders = new ArrayList<>();

  public DraweeSpanStringBuilder() {
    super();
  }

  public DraweeSpanStringBuilder(CharSequence text) {
    super(text);
  }

  /** Puts an image span over the character at index, its drawable sized width x height (px). */
  public void setImageSpan(Context context, DraweeHierarchy hierarchy, DraweeController controller,
      int index, int width, int height, boolean enableResizing, int verticalAlignment) {
    DraweeHolder<DraweeHierarchy> holder = DraweeHolder.create(hierarchy, context);
    holder.setController(controller);
    Drawable drawable = holder.getTopLevelDrawable();
    if (drawable != null) {
      drawable.setBounds(0, 0, width, height);
    }
    holders.add(holder);
    setSpan(new BetterImageSpan(drawable, BetterImageSpan.normalizeAlignment(verticalAlignment)),
        index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /** Starts loading the images once the text is on screen. */
  public void onAttachToView(View view) {
    for (DraweeHolder<?> holder : holders) {
      holder.onAttach();
    }
  }

  /** Releases the images when the text leaves the screen. */
  public void onDetachFromView(View view) {
    for (DraweeHolder<?> holder : holders) {
      holder.onDetach();
    }
  }
}
