/*
 * Injection provider for permission view models. Each get call builds a fresh, unshared
 * PermissionViewModel.
 */
package app.permission2;

public final class PermissionViewModelFactory implements javax.inject.Provider {

  public static final class InstanceHolder {
    /**
     * Single factory instance, created lazily when InstanceHolder is first used.
     */
    public static final PermissionViewModelFactory factory = new PermissionViewModelFactory();
  }

  @Override
  public Object get() {
    return new PermissionViewModel();
  }
}
