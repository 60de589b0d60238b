package app.ui.search;

import androidx.viewpager.widget.ViewPager;

import com.obbetra.bora.ui.search.SearchActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Emits the pager's current page on subscribe, then each page change, until disposed.
 */
public final class PagerItemObservable<T> implements ObservableOnSubscribe<Integer> {
    public final SearchActivity activity;

    public PagerItemObservable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        // Skips setup for an already disposed emitter, so no listener is left attached.
        if (!emitter.isDisposed()) {
            PagerPageListener pageListener = new PagerPageListener(emitter);
            // Detach the page listener once the emitter is disposed
            emitter.setDisposable(j.h.a.d.f.n.t.b.l0(new Action() {
                @Override
                public final void run() {
                    ViewPager viewPager = SearchActivity.accessBinding(PagerItemObservable.this.activity).pager;
                    PagerPageListener pagerPageListener = pageListener;
                    List<ViewPager.i> list = viewPager.W;
                    if (list != null) {
                        list.remove(pagerPageListener);
                    }
                }
            }));
            // The current page is emitted before the listener is added, so subscribers get a
            // starting value without any page change.
            ViewPager pager = SearchActivity.accessBinding(this.activity).pager;
            Intrinsics.checkExpressionValueIsNotNull(pager, "binding.pager");
            emitter.onNext(Integer.valueOf(pager.getCurrentItem()));
            ViewPager pager2 = this.activity.getBinding().pager;
            // The pager's listener list is created lazily, so it must exist before adding.
            if (pager2.W == null) {
                pager2.W = new ArrayList<>();
            }
            pager2.W.add(pageListener);
        }
    }
}
