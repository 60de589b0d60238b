/*
 * Holds the observable state of the store WebView screen: history flags, loading, error, progress,
 * product list, the error message resource and whether the error can be reloaded. Each property is
 * a notifying delegate built with a fixed integer id and an initial value, and writers pass the
 * matching KProperty from PROPERTIES. showError sets the error flag, message and reloadable state
 * together from a WebErrorType.
 */
package app.store.premium;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.store.model.StoreProductInfo;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StoreWebViewModel2 extends ObservableHost {

  /**
   * The order is fixed: callers index this array (0 canGoBack through 7 reloadable), so inserting
   * or reordering an entry changes which property each setValue reports.
   */
  public static final KProperty[] PROPERTIES = new KProperty[] {
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "canGoBack", "getCanGoBack()Z")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "canGoForward", "getCanGoForward()Z")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "loading", "getLoading()Z")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "error", "getError()Z")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "progress", "getProgress()I")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "productList", "getProductList()Ljava/lang/String;")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "errorMessage", "getErrorMessage()I")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreWebViewModel2.class), "reloadable", "getReloadable()Z"))
  };

  public final EqualityNotifyingDelegate canGoBack = new EqualityNotifyingDelegate<>(22, false);

  public final EqualityNotifyingDelegate canGoForward = new EqualityNotifyingDelegate<>(23, false);

  public final EqualityNotifyingDelegate loading = new EqualityNotifyingDelegate<>(143, false);

  public final EqualityNotifyingDelegate error = new EqualityNotifyingDelegate<>(56, false);

  /**
   * Progress is an integer starting at 0; the flags above all start false.
   */
  public final EqualityNotifyingDelegate progress = new EqualityNotifyingDelegate<>(204, 0);

  /**
   * productList uses the plain notifying delegate rather than the equality one, and it starts
   * null.
   */
  public final NotifyingValueDelegate productList = new NotifyingValueDelegate<>(202, null);
  /**
   * Product info keyed by SKU id. It starts as an empty map, set in the instance initializer,
   * rather than null.
   */
  public Map<String, StoreProductInfo> productInfos;

  /**
   * The initial message is the network-error string, so errorMessage holds a valid string resource
   * id from construction onward.
   */
  public final EqualityNotifyingDelegate errorMessage = new EqualityNotifyingDelegate<>(57, R.string.webview_network_error);

  /**
   * Starts true and stays true until showError copies an error type's recoverable flag.
   */
  public final EqualityNotifyingDelegate reloadable = new EqualityNotifyingDelegate<>(210, true);

  {
    this.productInfos = MapsKt.emptyMap();
  }

  /**
   * Sets three properties in order: the error flag to true, then the type's message resource, then
   * its recoverable flag. A null type throws before anything changes. This method never clears the
   * error; the web view client's onPageStarted does that.
   */
  public final void showError(WebErrorType errorType) {
    if (errorType != null) {
      this.error.setValue(this, PROPERTIES[3], true);
      this.errorMessage.setValue(this, PROPERTIES[6], errorType.messageRes);
      this.reloadable.setValue(this, PROPERTIES[7], errorType.recoverable);
    } else {
      Intrinsics.checkNotNullParameter(null, "errorType");
      throw null;
    }
  }

  // Shows the network error when bit 0 of the mask is set.
  public static void showError$default(StoreWebViewModel2 viewModel, WebErrorType errorType, int mask) {
    // A mask without bit 0 passes the given error type.
    viewModel.showError((mask & 1) != 0 ? WebErrorType.NETWORK : errorType);
  }
}
