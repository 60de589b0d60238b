/*
 * Click handler that closes the direct-message settings dialog by dismissing its fragment; a null
 * view throws before the dismiss.
 */
package app.chat.webview;

import android.view.View;

import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirectMessageSettingClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageSettingDialogFragment fragment;

    public DirectMessageSettingClick(DirectMessageSettingDialogFragment directMessageSettingDialogFragment) {
        super(1);
        this.fragment = directMessageSettingDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            // Only the dialog is removed and the underlying activity stays open, unlike the block
            // flow, which finishes it.
            this.fragment.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
