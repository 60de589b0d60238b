/*
 * Reacts to a Boolean permission outcome. True opens the app settings, and the activity finishes
 * afterwards unless finishAfter is set.
 */
package app.permission2;

import com.obbetra.bora.ui.permission.PermissionRequestActivity;

public final class PermissionResultConsumer<T> implements io.reactivex.functions.Consumer<Object> {
  public final PermissionRequestActivity activity;
  public final boolean finishAfter;

  public PermissionResultConsumer(PermissionRequestActivity permissionRequestActivity, boolean finishAfter) {
    this.activity = permissionRequestActivity;
    this.finishAfter = finishAfter;
  }

  @Override
  public void accept(Object o) {
    // A non-Boolean item fails this cast with ClassCastException, and a null one fails on the
    // unboxing below.
    Boolean bool = (Boolean) o;
    if (bool.booleanValue()) {
      this.activity.openAppSettings();
    }
    // The activity finishes only when finishAfter is false. With finishAfter true it stays open,
    // whatever the Boolean was.
    if (true ^ this.finishAfter) {
      this.activity.finish();
    }
  }
}
