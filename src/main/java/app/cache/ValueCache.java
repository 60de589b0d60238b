package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one value per key. Every read or write of key and value holds the overrides monitor, which
 * CacheWriter, SwitchOnKey and SourceCallable also lock on.
 */
public final class ValueCache<Key, Value> {
  public static final Companion Companion = new Companion(null);
  public Key key;
  public final Function1<Key, q3.a.p<Value>> loader;
  public final Function2<Key, Key, Boolean> keyEquals;
  public Value value;
  public final q3.a.l0.c<UpstreamOverride<Value>> overrides;
  public final q3.a.l0.a<Object> resetSignal;
  public final q3.a.p<Value> replayed;

  public ValueCache(q3.a.p upstream, Function1 loader, Object initialValue, Function2 keyEquals, DefaultConstructorMarker marker) {
    this.loader = loader;
    this.keyEquals = keyEquals;
    value = (Value) initialValue;
    overrides = new q3.a.l0.c<>();
    resetSignal = q3.a.l0.a.<Object>r0(Unit.INSTANCE);
    replayed = q3.a.p.s(new SourceCallable<>(this, upstream)).V(1).s0();
  }

  /**
   * Does nothing until a value is cached, or when editor returns the same instance (compared by
   * reference).
   */
  public final void edit(Function1<? super Value, ? extends Value> editor) {
    synchronized (overrides) {
      Value current = value;
      if (current != null) {
        Value newValue = editor.invoke(current);
        if (current != newValue) {
          value = newValue;
          // Marked fromUpstream false, so OverrideChangedFilter keeps this edit out of the stream
          // given to SwitchOnKey.
          overrides.f(new UpstreamOverride<>(newValue, false));
        }
      }
    }
  }

  /**
   * With key and value dropped, the next key that reaches SwitchOnKey is loaded again.
   */
  public final void clear() {
    synchronized (overrides) {
      key = null;
      value = null;
      // SourceCallable pairs resetSignal with the key stream through FirstValueSelector, so this
      // sends the current key through again.
      resetSignal.f(Unit.INSTANCE);
    }
  }

  /**
   * fromUpstream decides whether OverrideChangedFilter lets the entry through.
   */
  public static final class UpstreamOverride<Value> {
    public final Value value;
    public final boolean fromUpstream;

    public UpstreamOverride(Value value, boolean fromUpstream) {
      this.value = value;
      this.fromUpstream = fromUpstream;
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
