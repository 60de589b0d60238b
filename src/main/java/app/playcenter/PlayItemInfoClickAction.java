/*
 * Click callback that reads the item currently held by the binding at click time and passes it to
 * the adapter's item-click function. It does nothing when no item is bound, and it always returns
 * Unit.
 */
package app.playcenter;

import android.view.View;

import com.galtedor.bora.api.client.model.PlayItemInfo;

import app.ui.binding.PlayItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayItemInfoClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PlayItemBinding binding;
    public final PlayCenterItemAdapter handler;

    public PlayItemInfoClickAction(PlayItemBinding binding, PlayCenterItemAdapter handler) {
        // Declares the Kotlin lambda arity as one parameter.
        super(1);
        this.binding = binding;
        this.handler = handler;
    }

    @Override
    public Unit invoke(View v) {
        PlayItemBinding binding = this.binding;
        PlayItemInfo playItemInfo = binding.playItem;
        if (playItemInfo != null) {
            handler.getOnItemClick().invoke(playItemInfo);
        }
        return Unit.INSTANCE;
    }
}
