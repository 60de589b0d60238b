package com.obbetra.bora.ui.main;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The keyword selection stream of RoomDetailDialogFragment failed: the error is logged and the
 * dialog keeps its last keyword.
 */
public final class KeywordSelectionErrorConsumer implements Consumer<Throwable> {
    public static final KeywordSelectionErrorConsumer INSTANCE = new KeywordSelectionErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Timber.w(error);
    }
}
