/*
 * Stand-in for Fresco's drawee-span module (com.facebook.fresco:drawee-span is not served by Maven
 * Central): a TextView that shows a DraweeSpanStringBuilder and keeps its image holders attached
 * while the view is attached. Only the members the app calls.
 */
package com.facebook.drawee.span;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpleDraweeSpanTextView extends AppCompatTextView {

  private DraweeSpanStringBuilder draweeStringBuilder;
  private boolean attached;

  public SimpleDraweeSpanTextView(Context context) {
    super(context);
  }

  public SimpleDraweeSpanTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleDraweeSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDraweeSpanStringBuilder(DraweeSpanStringBuilder builder) {
    if (draweeStringBuilder != null && attached) {
      draweeStringBuilder.onDetachFromView(this);
    }
    draweeStringBuilder = builder;
    setText(builder, BufferType.SPANNABLE);
    if (builder != null && attached) {
      builder.onAttachToView(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (draweeStringBuilder != null) {
      draweeStringBuilder.onAttachToView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    attached = false;
    if (draweeStringBuilder != null) {
      draweeStringBuilder.onDetachFromView(this);
    }
    super.onDetachedFromWindow();
  }
}
