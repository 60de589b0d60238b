/*
 * A page-change listener that pushes each selected page position into the given emitter; the
 * scroll and state callbacks keep their empty defaults.
 */
package app.ui.search;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.ObservableEmitter;

public final class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ObservableEmitter $emitter;

    @Override
    public void onPageSelected(int position) {
        ObservableEmitter emitter = this.$emitter;
        emitter.onNext(Integer.valueOf(position));
    }

    public PagerPageListener(ObservableEmitter emitter) {
        this.$emitter = emitter;
    }
}
