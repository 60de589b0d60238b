package app.live.rx;

import io.reactivex.functions.Function;

/**
 * Maps a call state to true for any state other than 0.
 */
public final class NonZeroMapper<T, R> implements Function<T, R> {
  public static final NonZeroMapper instance = new NonZeroMapper();

  @Override public Object apply(Object o) {
    Integer it = (Integer) o;
    // 0 gives false; 1 or 2 give true.
    return it != 0;
  }
}
