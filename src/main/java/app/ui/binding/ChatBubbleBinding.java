/*
 * Styles a chat bubble's text view from a NameDecorationInfo by giving it a tinted background
 * drawable and a text color. setItem stores the item and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings recomputes both styles whenever either bit is pending. Nothing on the item is
 * observed, so later changes to its fields show only after setItem or invalidateAll.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.obbetra.bora.R;

import app.live.event.message.NameDecorationInfo;
import androidx.core.graphics.drawable.DrawableCompat;

public class ChatBubbleBinding extends DescriptionBinding {

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1L;

	public ChatBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View base) {
		this(bindingComponent, base, ViewDataBinding.mapBindings(bindingComponent, base, 2, null, null));
	}

	private ChatBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View base, Object[] bindings) {
		super(bindingComponent, base, 0,
				(SimpleDraweeSpanTextView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		descriptionText.setTag(null);
		base.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setItem(NameDecorationInfo item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Integer itemTextColor = null;
		NameDecorationInfo item = this.mItem;
		int descriptionTextGetTextColorVar = 0;
		Drawable backgroundVar = null;
		boolean itemTextColorNull;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null item leaves the background null and makes the text white.
			if (item != null) {
				itemTextColor = item.textColor;
				Context context = getRoot().getContext();
				Drawable background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_chat_default);
				if (background != null) {
					if (item.backgroundColor != null) {
						// mutate gives the wrapped drawable its own state, so the tint does not
						// reach other users of the same resource drawable. SRC_OVER draws the tint
						// color over the drawable.
						background = DrawableCompat.wrap(background).mutate();
						background.setTintMode(PorterDuff.Mode.SRC_OVER);
						background.setTint(item.backgroundColor);
					}
					backgroundVar = background;
				}
			}
			itemTextColorNull = itemTextColor == null;
			if (itemTextColorNull) {
				dirtyFlags |= 0x8L;
			} else {
				dirtyFlags |= 0x4L;
			}
		} else {
			itemTextColorNull = false;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// A null textColor falls back to the white color resource; any other value is unboxed
			// to an int.
			descriptionTextGetTextColorVar = itemTextColorNull
					? ViewDataBinding.getColorFromResource(descriptionText, R.color.white)
					: itemTextColor.intValue();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			descriptionText.setBackground(backgroundVar);
			descriptionText.setTextColor(descriptionTextGetTextColorVar);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object object,
			int fieldId) {
		// No fields are observed, so change events never ask for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (163 == variableId) {
			setItem((NameDecorationInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
