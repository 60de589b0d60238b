/*
 * Handles a click on the store screen's cash-out control by asking the wallet API for a cash-out
 * URL and opening that URL with an ACTION_VIEW intent. The request is tied to the activity's
 * DESTROY lifecycle event, and its result is delivered on the main thread. The activity's header
 * text view is disabled when the request is subscribed and re-enabled when it finishes, fails or
 * is disposed. Failures are only logged.
 */
package app.store.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.ui.lifecycle.model.LifecycleEvent;

import com.galtedor.bora.api.client.model.StarCashOutUrlInfo;
import com.galtedor.bora.api.client.service.WalletApi;
import com.obbetra.bora.ui.store.StoreWebViewActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CashOutClickListener implements View.OnClickListener {

  public final StoreWebViewActivity activity;

  public CashOutClickListener(StoreWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Because doFinally sits after observeOn, the re-enable step for a finished or failed request
    // runs on the main thread, just like the success consumer.
    shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(ApiClient.createApi(WalletApi.class).getCashOutUrl(),
        activity.lifecycleFor(LifecycleEvent.DESTROY))
        .observeOn(SchedulerProvider.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) {
            // The header text view stays disabled for the whole time the request is in flight, and
            // doFinally always re-enables it.
            TextView textView = StoreWebViewActivity.getBinding(activity).headerText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.cashout");
            textView.setEnabled(false);
          }
        }).doFinally(new Action() {
      @Override
      public final void run() {
        TextView textView = StoreWebViewActivity.getBinding(activity).headerText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.cashout");
        textView.setEnabled(true);
      }
    }).subscribe(new Consumer<StarCashOutUrlInfo>() {
      @Override
      public void accept(StarCashOutUrlInfo starCashOutUrlInfo) {
        // The response URL opens as a VIEW intent with request code 2, so the activity's result
        // handling sees the return under that code.
        StoreWebViewActivity activity = CashOutClickListener.this.activity;
        //noinspection ConstantConditions
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(starCashOutUrlInfo.getUrl())), 2);
      }
    }, CashOutErrorConsumer.INSTANCE);
  }

  /**
   * Shared stateless error handler for the cash-out request. Giving subscribe an error consumer
   * means a failure is logged with its stack trace through Timber and is otherwise swallowed,
   * instead of being raised as an unhandled RxJava error.
   */
  public static final class CashOutErrorConsumer<T> implements Consumer<Throwable> {
    public static final CashOutErrorConsumer INSTANCE = new CashOutErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      log.e(throwable, "Cash-out URL request failed");
    }
  }
}
