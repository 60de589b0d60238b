/*
 * Holds the store web page state as observable delegated properties: token, page info, loading,
 * progress, error flag, error message and reload flag. Each delegate gets a numeric id and an
 * initial value. Every setValue call passes the KProperty for its property by index into
 * delegatedProperties. showError$default sets the error flag, message and reloadable together from
 * a WebErrorType.
 */
package app.store.premium;

import com.obbetra.bora.R;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

public final class StoreWebViewModel extends ObservableHost {
   /**
    * Order matters: the indices used with setValue rely on it, for example 4 for error, 5 for
    * errorMessage and 6 for reloadable. Reordering the entries would pair a delegate with the
    * wrong property.
    */
   public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "token", "getToken()Ljava/lang/String;")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "pageInfo", "getPageInfo()Lapp/login/WebPageType;")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "loading", "getLoading()Z")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "progress", "getProgress()I")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "error", "getError()Z")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "errorMessage", "getErrorMessage()I")),
         kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoreWebViewModel.class), "reloadable", "getReloadable()Z"))};
   /**
    * token and pageInfo start as null. The remaining delegates start with the non-null defaults
    * below.
    */
   public final NotifyingValueDelegate token = new NotifyingValueDelegate<>(276, null);
   public final NotifyingValueDelegate pageInfo = new NotifyingValueDelegate<>(179, null);
   public final EqualityNotifyingDelegate loading = new EqualityNotifyingDelegate<>(143, Boolean.FALSE);
   public final EqualityNotifyingDelegate progress = new EqualityNotifyingDelegate<>(204, 0);
   public final EqualityNotifyingDelegate error = new EqualityNotifyingDelegate<>(56, Boolean.FALSE);
   /**
    * Starts at the network error text, so the message is set even before any error occurs.
    */
   public final EqualityNotifyingDelegate errorMessage = new EqualityNotifyingDelegate<>(57, R.string.webview_network_error);
   public final EqualityNotifyingDelegate reloadable = new EqualityNotifyingDelegate<>(210, Boolean.FALSE);

   // Bit 1 of mask selects the default NETWORK error type.
   public static void showError$default(StoreWebViewModel viewModel, WebErrorType errorType, int mask) {
      WebErrorType type;
      // For example, mask 1 with BILLING_UNAVAILABLE still shows the network message with
      // reloadable true.
      if ((mask & 1) != 0) {
         type = WebErrorType.NETWORK;
      } else {
         // With mask 0, errorType is used as given. A null type then throws NullPointerException
         // at messageRes, after nothing has been set.
         type = errorType;
      }

      // The error flag is set before the message and reload flag, so observers of error can see
      // the old message for a moment.
      viewModel.error.setValue(viewModel, delegatedProperties[4], Boolean.TRUE);
      int messageRes = type.messageRes;
      viewModel.errorMessage.setValue(viewModel, delegatedProperties[5], messageRes);
      boolean recoverable = type.recoverable;
      viewModel.reloadable.setValue(viewModel, delegatedProperties[6], recoverable);
   }
}
