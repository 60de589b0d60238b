/*
 * Caches the value loaded for the latest key and shares it through replayed, which replays the
 * last value to new subscribers and disconnects when the last one leaves. key, value and the
 * subjects are guarded by the overrides monitor, which SourceCallable, SwitchOnKey and CacheWriter
 * also take. edit rewrites the stored value and pushes it out. clear forgets the key and value and
 * makes the current key load again.
 */
package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueCache<Key, Value> {
  public static final Companion Companion = new Companion(null);
  public Key key;
  public final Function1<Key, io.reactivex.Observable<Value>> loader;
  public final Function2<Key, Key, Boolean> keyEquals;
  public Value value;
  public final io.reactivex.subjects.PublishSubject<UpstreamOverride<Value>> overrides;
  public final io.reactivex.subjects.BehaviorSubject<Object> resetSignal;
  public final io.reactivex.Observable<Value> replayed;

  public ValueCache(io.reactivex.Observable upstream, Function1 loader, Object initialValue, Function2 keyEquals, DefaultConstructorMarker marker) {
    this.loader = loader;
    this.keyEquals = keyEquals;
    value = (Value) initialValue;
    overrides = io.reactivex.subjects.PublishSubject.create();
    // Starting with a value lets combineLatest in SourceCallable emit as soon as a key arrives.
    resetSignal = io.reactivex.subjects.BehaviorSubject.<Object>createDefault(Unit.INSTANCE);
    replayed = io.reactivex.Observable.defer(new SourceCallable<>(this, upstream)).replay(1).refCount();
  }

  public final void edit(Function1<? super Value, ? extends Value> editor) {
    synchronized (overrides) {
      Value current = value;
      if (current != null) {
        Value newValue = editor.invoke(current);
        // Values are compared by identity, so an editor that returns the same instance emits
        // nothing. Nothing happens either while no value is stored.
        if (current != newValue) {
          value = newValue;
          overrides.onNext(new UpstreamOverride<>(newValue, false));
        }
      }
    }
  }

  public final void clear() {
    synchronized (overrides) {
      key = null;
      value = null;
      resetSignal.onNext(Unit.INSTANCE);
    }
  }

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
