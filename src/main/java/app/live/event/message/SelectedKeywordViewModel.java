/*
 * View-model exposing a selected keyword, possibly null, through a NotifyingValueDelegate. The
 * delegate is built with 226 and an initial null value. The getter reads through the delegate,
 * passing this instance and the single entry of propertyReferences, which names the property
 * selectedKeyword.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.LocalizedKeyword;

import org.jetbrains.annotations.Nullable;

import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SelectedKeywordViewModel extends ObservableHost {
  public final NotifyingValueDelegate<LocalizedKeyword> selectedKeywordDelegate;

  @Nullable
  public final LocalizedKeyword getSelectedKeyword() {
    return (LocalizedKeyword)this.selectedKeywordDelegate.getValue(this, propertyReferences[0]);
  }

  /**
   * Index 0 must remain the selectedKeyword reference, because the getter reads that slot.
   */
  public static final KProperty[] propertyReferences = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectedKeywordViewModel.class), "selectedKeyword", "getSelectedKeyword()Lcom/galtedor/bora/api/client/model/LocalizedKeyword;"))};

  public SelectedKeywordViewModel() {
    NotifyingValueDelegate<LocalizedKeyword> delegate = new NotifyingValueDelegate<>(226, null);
    this.selectedKeywordDelegate = delegate;
  }
}
