/*
 * Binds one poll option row to three TextViews. setOption and setSubtitle each store a value, set
 * a bit in mDirtyFlags (1 for the option, 2 for the subtitle) and request a rebind.
 * executeBindings later takes and clears the flags under the lock. It then writes only the views
 * whose bits are set, or all of them when the full-refresh bit 4 from invalidateAll is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollOptionBinding3 extends PollOptionBinding2 {
    /**
     * Pending-change bitmask, read and written under this object's lock; the constructor's
     * invalidateAll replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public PollOptionBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's 4 tagged views into an array indexed by slot; slot 0 is
        // the root layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private PollOptionBinding3(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The 0 declares no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, view, 0, (TextView) boundViews[2], (TextView) boundViews[1], (TextView) boundViews[3]);

        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.optionText.setTag(null);
        this.votesText.setTag(null);
        this.percentText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id so it can be
        // looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setOption(PollOptionInfo pollOptionInfo) {
        this.option = pollOptionInfo;
        synchronized (this) {
            // Bit 1 reaches only optionText and percentText in executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String countText;
        String optionName;
        int participatedCount;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PollOptionInfo pollOptionInfo = this.option;
        String subtitleText = this.subtitle;
        // 5 is option bit 1 plus full-refresh bit 4; after only setSubtitle the flags are 2, 2 & 5
        // is 0, and the option texts are not rewritten.
        long optionFlags = 5 & dirtyFlags;
        if (optionFlags != 0) {
            if (pollOptionInfo != null) {
                optionName = pollOptionInfo.getOption();
                participatedCount = pollOptionInfo.getParticipatedCount();
            } else {
                // A null option blanks the name but still shows "0", since participatedCount 0 is
                // converted below.
                optionName = null;
                participatedCount = 0;
            }
            // percentText receives the participated count as text, e.g. 12 becomes "12".
            countText = String.valueOf(participatedCount);
        } else {
            optionName = null;
            countText = null;
        }
        // 6 is subtitle bit 2 plus full-refresh bit 4.
        long subtitleFlags = dirtyFlags & 6;
        if (optionFlags != 0) {
            TextViewBindingAdapter.setText(this.optionText, optionName);
            TextViewBindingAdapter.setText(this.percentText, countText);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.votesText, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since bit 4 alone selects every view in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable is not used by this layout;
        // a value of the wrong type fails its cast.
        if (177 == variableId) {
            setOption((PollOptionInfo) variable);
        } else if (206 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }
}
