/*
 * Stateless mapper used in ActivityLauncher's flatMap to switch from the started
 * ResultReceiverActivity to its resultSubject, which carries the result.
 */
package app.activity;

import com.obbetra.bora.base.app.ResultReceiverActivity;

import io.reactivex.functions.Function;

public final class ResultSelector<T, R> implements Function<ResultReceiverActivity, Object> {
   public static final ResultSelector INSTANCE = new ResultSelector();

   public Object apply(ResultReceiverActivity activity) {
      return activity.resultSubject;
   }
}
