/*
 * Closes the permission request screen whenever the Rx stream passes a value to this consumer. The
 * value, of any type, is ignored.
 */
package app.permission2;

import com.obbetra.bora.ui.permission.PermissionRequestActivity;

public final class DismissErrorConsumer<T> implements io.reactivex.functions.Consumer<Object> {
  public final PermissionRequestActivity activity;

  public DismissErrorConsumer(PermissionRequestActivity permissionRequestActivity) {
    this.activity = permissionRequestActivity;
  }

  @Override
  public void accept(Object throwable) {
    this.activity.finish();
  }
}
