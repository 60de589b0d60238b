/*
 * Holds the current list of manager participant ids in a BehaviorSubject that starts empty. The
 * list is exposed both as the managerIds property and as a boolean stream per participant. The
 * property reads and writes through a delegate built over that same subject in the constructor,
 * and isManager derives its streams from the subject.
 */
package app.live.event.message;

import java.util.List;

import app.rx.delegate.ObservableHost;
import app.rx.delegate.SubscribedDelegate;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ManagerIdStore extends ObservableHost {
  public static final KProperty[] properties;
  /**
   * Seeded with an empty list, so a new isManager subscriber gets false at once instead of waiting
   * for the first real list.
   */
  public final BehaviorSubject<List<String>> managerIdsSubject = BehaviorSubject.<List<String>>createDefault(EmptyList.INSTANCE);
  public final SubscribedDelegate.SubjectBox<List<String>> managerIdsDelegate;

  public final List<String> getManagerIds() {
    return (List<String>) this.managerIdsDelegate.getValue(this, properties[0]);
  }

  public final void setManagerIds(List<String> managerIds) {
    this.managerIdsDelegate.setValue(this, properties[0], managerIds);
  }

  public final Observable<Boolean> isManager(final String participantId) {
    // Each list is mapped to whether it contains the id, and repeats are dropped. A change that
    // doesn't affect this participant emits nothing: for id a, going from [a] to [a, b] stays true
    // and is suppressed.
    Observable<Boolean> managerFlags = this.managerIdsSubject.map(new Function<List<String>, Boolean>() {
      @Override
      public Boolean apply(List<String> it) {
        return it.contains(participantId);
      }
    }).distinctUntilChanged();
    ObservableHide<Boolean> hidden = new ObservableHide<>(managerFlags);
    return hidden;
  }

  static {
    KProperty[] props = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManagerIdStore.class), "managerIds", "getManagerIds()Ljava/util/List;"))};
    properties = props;
  }

  public ManagerIdStore() {
    this.managerIdsDelegate = new SubscribedDelegate<>(this.managerIdsSubject, 146).subscribe(this, properties[0]);
  }
}
