package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.NotificationInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;

/**
 * Binds a NotificationInfo (id 103). Dirty bits: 0x1 notification replaced, 0x2 full invalidate;
 * every view uses mask 0x3.
 */
public class NotificationItemBinding2 extends NotificationItemBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // timestamp is found by id (slot 5) and gets no value from this binding.
        VIEW_IDS.put(R.id.timestamp, 5);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        // Zero observed slots. The notification is a plain object, so edits to its fields show
        // only after setNotification is called again.
        super(bindingComponent, root, 0
                , (TextView) boundedViews[3]
                , (SimpleDraweeView) boundedViews[1]
                , (View) boundedViews[4]
                , (TextView) boundedViews[5]
                , (TextView) boundedViews[2]
        );
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) boundedViews[0];
        this.rootLayout.setTag(null);
        this.unreadDot.setTag(null);
        this.timeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (103 == variableId) {
            setNotification((NotificationInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(NotificationInfo notification) {
        this.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Nothing is registered, so no field change ever dirties this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String notificationTitle = null;
        boolean notificationNew = false;
        boolean notificationNotNew = false;
        String notificationBody = null;
        String notificationIconUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null notification, the texts and icon URL are null and notificationNotNew
                // is true.
                if (notification != null) {
                    notificationTitle = notification.getTitle();
                    notificationNew = notification.getNew();
                    notificationBody = notification.getBody();
                    notificationIconUrl = notification.getIconUrl();
                }

                notificationNotNew = !notificationNew;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, notificationBody);
            BindingAdapters.setImageUriDefaultSize(this.avatarImage, notificationIconUrl, null, null);
            // The badge receives the inverse of getNew().
            BindingAdapters.setVisible(this.unreadDot, notificationNotNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, notificationTitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
}
