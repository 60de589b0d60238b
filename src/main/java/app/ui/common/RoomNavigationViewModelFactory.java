package app.ui.common;

import dagger.internal.Factory;

/**
 * Creates a new room navigation view model on each call.
 */
public final class RoomNavigationViewModelFactory implements Factory {
  /**
   * Builds a new view model on each call. Only the factory itself is shared, through
   * SingletonHolder.
   */
  @Override public Object get() {
    return new RoomNavigationViewModel();
  }

  public static final class SingletonHolder {
    public static final RoomNavigationViewModelFactory instance = new RoomNavigationViewModelFactory();
  }
}
