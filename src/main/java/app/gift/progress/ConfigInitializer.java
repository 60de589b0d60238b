/*
 * Fills a grid snap configuration with one row and four columns. That makes pages of four cells,
 * the same page size GiftListUpdater assumes when it picks a scroll position.
 */
package app.gift.progress;

import app.ui.snap.GridSnapHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigInitializer extends Lambda<Unit> implements Function1<GridSnapHelper.GridSnapConfig, Unit> {
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    @Override
    public Unit invoke(GridSnapHelper.GridSnapConfig config) {
        config.rows = 1;
        config.columns = 4;
        return Unit.INSTANCE;
    }

    public ConfigInitializer() {
        // The argument is the lambda's arity of one parameter.
        super(1);
    }
}
