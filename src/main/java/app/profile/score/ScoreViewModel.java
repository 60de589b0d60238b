/*
 * Observable holder for a single integer score, kept in an EqualityNotifyingDelegate that starts
 * at 0, alongside a plain mutable updatedAt long that is not observed.
 */
package app.profile.score;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ScoreViewModel extends ObservableHost {
    public static final KProperty[] PROPERTIES = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScoreViewModel.class), "score", "getScore()I"))};
    public final EqualityNotifyingDelegate scoreProperty;
    public long updatedAt;

    public final int getScore() {
        // The delegate holds a boxed Integer, so the value is unboxed through Number.
        return ((Number) this.scoreProperty.getValue(this, PROPERTIES[0])).intValue();
    }

    public final void setScore(int i) {
        // Boxes the int for the delegate, which works with objects.
        this.scoreProperty.setValue(this, PROPERTIES[0], Integer.valueOf(i));
    }

    public ScoreViewModel() {
        this.scoreProperty = new app.rx.delegate.EqualityNotifyingDelegate<>(218, 0);
    }
}
