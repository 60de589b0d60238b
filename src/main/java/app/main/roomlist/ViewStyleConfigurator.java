/*
 * Configuration lambda applied to a GridSnapConfig receiver that sets a grid of one row by three
 * columns.
 */
package app.main.roomlist;

import app.ui.snap.GridSnapHelper.GridSnapConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewStyleConfigurator extends Lambda<Unit> implements Function1<GridSnapConfig, Unit> {
  public static final ViewStyleConfigurator INSTANCE = new ViewStyleConfigurator();

  @Override
  public Unit invoke(GridSnapConfig receiver) {
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    receiver.rows = 1;
    receiver.columns = 3;
    return Unit.INSTANCE;
  }

  public ViewStyleConfigurator() {
    // Arity 1 reflects the single receiver parameter of invoke.
    super(1);
  }
}
