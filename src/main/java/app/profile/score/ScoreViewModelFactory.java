/*
 * Dagger factory whose get returns a fresh ScoreViewModel on each call; Holder.INSTANCE supplies
 * one shared factory.
 */
package app.profile.score;

import dagger.internal.Factory;

public final class ScoreViewModelFactory implements Factory {

    @Override
    public Object get() {
        return new ScoreViewModel();
    }

    public static final class Holder {
        public static final ScoreViewModelFactory INSTANCE = new ScoreViewModelFactory();
    }
}
