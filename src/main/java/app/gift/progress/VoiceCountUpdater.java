/*
 * Consumer that writes a live count into the dialog's counter text by rewriting the prefix, before
 * '/', of a shared spannable builder.
 */
package app.gift.progress;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class VoiceCountUpdater implements Consumer<Integer> {
    public final GiftListDialogFragment fragment;
    public final SpannableStringBuilder builder;

    @Override
    public void accept(Integer count) {
        String countText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(count, true);
        TextView countView = fragment.binding.counterText;
        SpannableStringBuilder builder = this.builder;
        // Replace the part before '/' with the current count
        countView.setText(builder.replace(0, StringsKt.indexOf(builder, '/', 0, false), countText));
    }

    public VoiceCountUpdater(GiftListDialogFragment fragment, SpannableStringBuilder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }
}
