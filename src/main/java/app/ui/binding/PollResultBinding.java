/*
 * Binds a poll result panel: the poll question text, the visibility of a loading animation and of
 * the title, and the list's adapter. Three setters each store a value, set one dirtyFlags bit (0x1
 * poll, 0x2 loading, 0x4 state) under the lock and request a rebind; invalidateAll sets 0x8.
 * executeBindings takes and clears the bits and updates only views whose mask overlaps them. No
 * observable fields are registered, so changes inside the poll or adapter objects show only after
 * a setter or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;

import app.data.BindingAdapters;
import app.live.poll.ui.PollResultAdapter;

public class PollResultBinding extends PollBinding3 {

    /**
     * Maps the header's id to slot 4 so mapBindings can find that view without a binding
     * expression. The view is handed to the superclass as a plain View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.poll_result_header, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public PollResultBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root layout, 1 title, 2 list, 3 animation, 4 header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PollResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[3], (View) bindings[4], (VerticalFadeOutRecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animation.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x8 so the first pass runs every block, including the one-time list setup.
        invalidateAll();
    }

    @Override
    public void setState(@Nullable PollResultAdapter state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPoll(@Nullable PollInfo poll) {
        this.poll = poll;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PollInfo poll = this.poll;
        Boolean loading = this.loading;
        String pollQuestion = null;
        PollResultAdapter state = this.state;

        // Mask 0x9 is poll or full refresh. A null poll leaves the question null, so the title
        // text is cleared.
        if ((dirtyFlags & 0x9L) != 0 && poll != null) {
            pollQuestion = poll.getQuestion();
        }
        // safeUnbox turns a null loading into false, so the animation hides when loading is null
        // as well as when it is false.
        boolean loadingNot = (dirtyFlags & 0xaL) != 0 ? !ViewDataBinding.safeUnbox(loading) : false;

        // Example: setLoading(true) sets 0x2, so the animation is set not visible and the title
        // visible, while the question text and adapter are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(animation, loadingNot);
            BindingAdapters.setVisible(title, loading);
        }
        // Mask 0xc is state or full refresh. The adapter is passed as it is, including null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.list, state);
        }
        // Only bit 0x8 runs this, on the first pass and after each invalidateAll, so change
        // animations are turned off then rather than on every update.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setChangeAnimationsEnabled(this.list, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(title, pollQuestion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which is part of masks 0x9, 0xa and 0xc, so every view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match those the setters send to notifyPropertyChanged. Any other id returns
        // false.
        if (189 == variableId) {
            setPoll((PollInfo) variable);
        }
        else if (234 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (4 == variableId) {
            setState((PollResultAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change ever triggers a rebind.
        return false;
    }
}
