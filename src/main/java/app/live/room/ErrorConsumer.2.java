package app.live.room;

import io.reactivex.functions.Consumer;

/**
 * One error handler per subscription, selected by mode 0 to 3. A mode outside that range throws on
 * the first error.
 */
public final class ErrorConsumer<T> implements Consumer<Throwable> {

  public final static ErrorConsumer INSTANCE_0 = new ErrorConsumer(0);
  public final static ErrorConsumer INSTANCE_1 = new ErrorConsumer(1);
  public final static ErrorConsumer INSTANCE_2 = new ErrorConsumer(2);
  public final static ErrorConsumer INSTANCE_3 = new ErrorConsumer(3);
  public final int mode;

  @Override
  public final void accept(Throwable it) {
    int i = this.mode;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            throw null;
          }
          w3.a.a.a_2 logger = w3.a.a.c;
          return;
        }
        w3.a.a.a_2 logger = w3.a.a.c;
        return;
      }
      w3.a.a.a_2 logger = w3.a.a.c;
      return;
    }
    w3.a.a.a_2 logger = w3.a.a.c;
  }

  public ErrorConsumer(int i) {
    this.mode = i;
  }
}
