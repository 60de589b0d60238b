/*
 * Abstract binding for a permission screen with two PermissionNoticeView toggles, an action button
 * and a message, all bound to one PermissionViewModel. PermissionNoticeBindingImpl implements
 * setViewModel and keeps the toggles and the model in sync in both directions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.permission2.PermissionViewModel;

import com.obbetra.bora.base.widget.PermissionNoticeView;

public abstract class PermissionNoticeBinding extends ViewDataBinding {
  public PermissionViewModel viewModel;
  public final PermissionNoticeView permissionNotice;
  /**
   * The Impl enables this button only when both pending flags of the model are true.
   */
  public final Button actionButton;
  public final TextView messageView;
  public final PermissionNoticeView secondaryNotice;

  public PermissionNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PermissionNoticeView permissionNotice, Button actionButton, TextView messageView,
      PermissionNoticeView secondaryNotice, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionNotice = permissionNotice;
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.secondaryNotice = secondaryNotice;
  }

  public abstract void setViewModel(PermissionViewModel viewModel);
}
