/*
 * Switches a container between its list view and an empty view, based on the network and error
 * state of an observed FollowRecommendRepository. setContent registers the repository in slot 0,
 * so its property changes arrive through onChangeContent as dirty bits 0x1, 0x2 and 0x4, with 0x8
 * for a full invalidate. executeBindings reads the connection state and, when connected, the error
 * holder flag, then writes the visibility of both views. A change to property 291 alone rewrites
 * only the empty view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.follow.FollowRecommendRepository;

import com.obbetra.bora.R;

public class TitleDescriptionBinding extends ListBinding  {

    /**
     * Slots 3 and 4 are found by id rather than by binding tag and carry no expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.obbetra.bora.R.id.description, 4);
    }

    public long mDirtyFlags = -1L;
    public TitleDescriptionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the repository. bindings[0] is the root FrameLayout, passed as
        // container.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[0]);
        emptyView.setTag(null);
        listView.setTag(null);
        container.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setContent(@androidx.annotation.Nullable FollowRecommendRepository content) {
        updateRegistration(0, content);
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FollowRecommendRepository content = this.content;
        boolean emptyViewVisible = false;
        // 0xf covers every input bit, so any change recomputes the connection state.
        long contentFlags = dirtyFlags & 0xfL;
        boolean contentConnected;
        boolean listViewVisible;
        if (contentFlags != 0L) {
            if (content != null) {
                contentConnected = content.getNetworkConnected2();
            } else {
                contentConnected = false;
            }
            if (contentFlags != 0L) {
                if (contentConnected) {
                    // Derived bit 0x20 marks connected and 0x10 disconnected. Only 0x20 lets the
                    // error holder be read below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0xb leaves out 0x4 (property 291), so that change does not recompute or rewrite the
            // list view.
            if ((dirtyFlags & 0xbL) != 0L) {
                // Null content counts as disconnected, so the list hides.
                listViewVisible = !contentConnected;
            } else {
                listViewVisible = false;
            }
        } else {
            contentConnected = false;
            listViewVisible = false;
        }
        // the error holder flag is read through its property delegate
        boolean contentNoErrorHolder = (0x20L & dirtyFlags) != 0L
                ? !(content != null ? ((Boolean) content.visibleErrorHolder.getValue(content, FollowRecommendRepository.properties[1])).booleanValue() : false) : false;
        long bindFlags = 0xfL & dirtyFlags;
        // The empty view hides when connected and the error holder is hidden. For example,
        // connected with the holder hidden gives the empty view hidden and the list shown.
        if (bindFlags != 0L && contentConnected) {
            emptyViewVisible = contentNoErrorHolder;
        }
        // Worked case, disconnected: setVisible gets false for the empty view and true for the
        // list. Connected with the holder shown gives false for both.
        if (bindFlags != 0L) {
            BindingAdapters.setVisible(this.emptyView, emptyViewVisible);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            BindingAdapters.setVisible(this.listView, listViewVisible);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((FollowRecommendRepository) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(FollowRecommendRepository Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            setContent((FollowRecommendRepository) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
