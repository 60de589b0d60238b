/*
 * An RxJava Action that, each time it runs, calls FlagStore.diamondFlag.update with a function
 * mapping any current value to false. A single shared instance serves all uses.
 */
package app.feature.streams;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearDiamondFlagAction implements Action {
    public static final ClearDiamondFlagAction instance = new ClearDiamondFlagAction();

    public static final class DiamondFlagPredicate extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
        public static final DiamondFlagPredicate INSTANCE = new DiamondFlagPredicate();

        public DiamondFlagPredicate() {
            super(1);
        }

        /**
         * The input is ignored, so the result is false whatever the flag held.
         */
        @Override
        public Boolean invoke(Boolean bool) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void run() {
        FlagStore.diamondFlag.update(DiamondFlagPredicate.INSTANCE);
    }
}
