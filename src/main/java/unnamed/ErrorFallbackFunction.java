package unnamed;

import io.reactivex.functions.Function;

import app.main.roomlist.RoomListViewModel;

/**
 * Maps an error to a fallback value. Kind 0 returns an empty list and kind 1 the initial room-list
 * tabs. A null error never returns normally.
 */
public final class ErrorFallbackFunction<T, R> implements Function {

  public static final ErrorFallbackFunction ZERO = new ErrorFallbackFunction<>(0);
  public static final ErrorFallbackFunction ONE = new ErrorFallbackFunction<>(1);
  public final int kind;

  public ErrorFallbackFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0: {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
          return kotlin.collections.EmptyList.INSTANCE;
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
          throw null;
        }
      }
      case 1: {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
          return RoomListViewModel.Companion.getInitialTabs();
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
          throw null;
        }
      }
      // Kinds other than 0 and 1 throw NullPointerException.
      default:
        throw null;
    }
  }
}
