/*
 * Binds one selectable image in a row of score images. The image is activated when the bound
 * ScoreViewModel's score is at least this view's index, and a click sets the score to that index
 * when a status is set. Setters and observed field changes OR bits into dirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits under the lock before applying them. Bit
 * 1 marks a new status, bit 2 a new index, bit 4 a change of the status's property 218, and bit 8
 * a full invalidation, which also attaches the click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.profile.score.ScoreViewModel;

public class ImageSelectBinding extends IndexedImageBinding implements ViewClickListener.ClickAction {
	/**
	 * Starts with every bit set so the binding counts as pending until the constructor's
	 * invalidateAll sets it to 8.
	 */
	public long dirtyFlags = -1L;
	public final View.OnClickListener clickListener;
	
	public ImageSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		imageView.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.clickListener = new ViewClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public void setIndex(int index) {
		this.index = index;
		
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		
		notifyPropertyChanged(218);
		super.requestRebind();
	}
	@Override
	public void setStatus(ScoreViewModel status) {
		// Observes status as field slot 0, replacing any earlier registration there, so its
		// property changes arrive in onFieldChange.
		updateRegistration(0, status);
		this.status = status;
		
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(292);
		super.requestRebind();
	}
	
	@Override
	public final void onPositionClick(int position,View view) {
		// With a null status the click is ignored and no score changes.
		final int index = this.index;
		final ScoreViewModel status = this.status;
		if(status != null) {
			status.setScore(index);
		}
    }
	
	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final ScoreViewModel status = this.status;
		int index = this.index;
		boolean activated = false;
		// Any of the four bits recomputes activation. Example: score 3 with index 2 gives 3 >= 2,
		// so activated, while index 4 is not. A null status counts as score 0, so index 0 stays
		// activated.
		long changedFlags = 0xfL & dirtyFlags;
		if (changedFlags != 0L && (status != null ? status.getScore() : 0) >= index) {
			activated = true;
		}
		if ((dirtyFlags & 8L) != 0L) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.imageView.setOnClickListener(this.clickListener);
		}
		// setActivated exists from API 11 on, hence the check.
		if (changedFlags != 0L && getBuildSdkInt() >= 11) {
            this.imageView.setActivated(activated);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
	
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        boolean dirtyFlagsSet = false;
        switch (localFieldId) {
            case 0:
            {
                ScoreViewModel old = (ScoreViewModel) object;
                // Field 0 means the whole object changed and 218 means only that property changed.
                // Any other id returns false and leaves the flags as they are.
                boolean setResult = fieldId==0;
                if(setResult) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    dirtyFlagsSet = true;
                } else if(fieldId==218) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    dirtyFlagsSet = true;
                }
                return dirtyFlagsSet;
            }
        }
        return false;
    }
	
	@Override
	public boolean setVariable(int var,Object data) {
        switch (var) {
            case 292 :
            {
                setStatus((ScoreViewModel) data);
                return true;
            }
            case 218 :
            {
                setIndex((Integer) data);
                return true;
            }
        }
        return false;
    }
	
	
}
