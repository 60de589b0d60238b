/*
 * Turns the activity's view pager into a stream of page indexes. On subscribe it emits the current
 * item, then each newly selected position through a PagerPageListener. Disposing the subscription
 * removes that listener from the pager, so the pager no longer pushes into the emitter.
 */
package app.ui.search;

import androidx.viewpager.widget.ViewPager;

import com.obbetra.bora.ui.search.SearchActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class PagerItemObservable<T> implements ObservableOnSubscribe<Integer> {
    public final SearchActivity activity;

    public PagerItemObservable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        // A subscription that is already disposed gets no value, and no listener is added.
        if (!emitter.isDisposed()) {
            PagerPageListener pageListener = new PagerPageListener(emitter);
            // Detach the page listener once the emitter is disposed
            emitter.setDisposable(Disposables.fromAction(new Action() {
                @Override
                public final void run() {
                    ViewPager viewPager = PagerItemObservable.this.activity.getBinding().viewPager;
                    PagerPageListener pagerPageListener = pageListener;
                    viewPager.removeOnPageChangeListener(pagerPageListener);
                }
            }));
            ViewPager pager = this.activity.getBinding().viewPager;
            Intrinsics.checkExpressionValueIsNotNull(pager, "binding.pager");
            // Emitting the current page first gives a new subscriber a value before any swipe
            // happens.
            emitter.onNext(Integer.valueOf(pager.getCurrentItem()));
            ViewPager pager2 = this.activity.getBinding().viewPager;
            pager2.addOnPageChangeListener(pageListener);
        }
    }
}
