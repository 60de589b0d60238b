/*
 * Holds a permission notice's check box, title, icon and message views, plus a permissionType
 * variable set through the abstract setListener. A subclass supplies the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.PermissionNoticeView;

public abstract class PermissionNoticeBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;

    public final TextView titleText;

    public final ImageView iconView;

    public final TextView messageText;

    /**
     * Starts as null until assigned; assigning it directly does not schedule a rebind by itself.
     */
    public PermissionNoticeView.PermissionType permissionType;

    public PermissionNoticeBinding2(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    CheckBox checkBox,
                                    TextView titleText,
                                    ImageView iconView,
                                    TextView messageText) {
        // _localFieldCount tells ViewDataBinding how many observable slots to set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    public abstract void setListener(PermissionNoticeView.PermissionType permissionType);
}
