package unnamed;

import io.reactivex.functions.Function;

import app.main.roomlist.RoomListViewModel;

/**
 * Maps an error to a fallback value. Kind 0 returns j2.u.m.f and kind 1 returns an empty room
 * list. A null error never returns normally.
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
          return j2.u.m.f;
        } else {
          j2.y.d.i.j("it");
          throw null;
        }
      }
      case 1: {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
          return RoomListViewModel.Companion.empty();
        } else {
          j2.y.d.i.j("it");
          throw null;
        }
      }
      // Kinds other than 0 and 1 throw NullPointerException.
      default:
        throw null;
    }
  }
}
