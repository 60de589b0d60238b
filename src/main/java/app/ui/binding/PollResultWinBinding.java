/*
 * Binding for a poll-result row built on FlagBinding, with two variables: count (bit 1, id 130)
 * and enabled (bit 2, id 290). Bit 4 is the full refresh set by invalidateAll. Setters store the
 * value, set a bit under the lock, notify and request a rebind. executeBindings then shows or
 * hides the flag view from enabled and the title from count, and writes the ranking text only on a
 * full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollResultWinBinding extends FlagBinding {

    /**
     * Finds the title TextView by R.id.poll_result_win_title and puts it at binding index 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.poll_result_win_title, 3);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public PollResultWinBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the LinearLayout root, 1 a TextView, 2 a View and 3 the title from
        // VIEWS_WITH_IDS; the base class receives 2, 1 and 3 in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private PollResultWinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Overwritten by invalidateAll below, so the first pass runs with bit 4 alone; because
        // masks 5 and 6 both include 4, it sets both visibilities and the text.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagView.setTag(null);
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.mCount;
        Boolean enabled = this.mEnabled;

        // Mask 5 is count or a full refresh. A null count unboxes to 0, so the title is shown.
        boolean countGreatFlag = (dirtyFlags & 5) != 0 && ViewDataBinding.safeUnbox(count) != 0;
        // A null or false enabled hides the divider; true shows it.
        boolean enabledFlag = (dirtyFlags & 6) != 0 && !ViewDataBinding.safeUnbox(enabled);

        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisibleOrGone(this.flagView, enabledFlag);
        }
        // Only the full-refresh bit writes the text, always with the fixed argument 1, so later
        // setCount calls change the title's visibility but never its wording.
        if ((dirtyFlags & 4) != 0) {
            String rankText = this.countText.getResources().getString(R.string.ranking_top, String.valueOf(1));
            TextViewBindingAdapter.setText(this.countText, rankText);
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setVisibleOrGone(this.countText, countGreatFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 130:
                setCount((Integer) variable);
                return true;
            case 290:
                setEnabled((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
