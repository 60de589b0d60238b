/*
 * Handles two clicks in PollOptionDialogFragment. Kind 1 clears the query text on the binding.
 * Kind 0 builds a poll for the room named in the fragment arguments and submits it. The option
 * texts come from the edit adapter, the title from the binding's query and the fee from the fee
 * view, and the poll API is called while a progress dialog is shown. The result is observed on the
 * main thread until the fragment's view is destroyed, and goes either to PollSaveConsumer, with
 * the raw title, options and chosen fee, or to PollErrorConsumer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.DialogFragmentPollOptionBinding;
import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.playcenter.PlayItemConstraintsInfo;
import app.live.poll.ui.PollErrorConsumer;
import app.live.poll.ui.PollOptionEditAdapter;
import app.live.poll.ui.PollSaveConsumer;
import app.live.poll.ui.PollViewModel;
import com.galtedor.bora.api.client.model.PollCreateRequest;
import com.galtedor.bora.api.client.model.PollOptionModel;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class PollOptionClickHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int kind;
    public final Object target;

    public PollOptionClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final kotlin.Unit invoke(View view) {
        String str = "";
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            // Kind 1 needs a non-null view and then resets the query to the empty string.
            if (view != null) {
                ((PollOptionDialogFragment) this.target).getBinding().setQuery("");
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        PollOptionDialogFragment pollOptionDialogFragment = (PollOptionDialogFragment) this.target;
        // binding is a late-initialized field that is read three times below; each read throws if
        // it has not been set yet.
        DialogFragmentPollOptionBinding binding = pollOptionDialogFragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PollOptionEditAdapter pollOptionEditAdapter = binding.adapter;
        ArrayList<String> options;
        // With no adapter, or no options list on it, an empty list is used, and the poll is then
        // sent with no options.
        if (pollOptionEditAdapter == null || (options = pollOptionEditAdapter.options) == null) {
            options = new ArrayList<>();
        }
        DialogFragmentPollOptionBinding titleBinding = pollOptionDialogFragment.binding;
        if (titleBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null query becomes the empty string, so the title sent is never null.
        String title = titleBinding.query;
        if (title != null) {
            str = title;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "binding.pollTitle ?: \"\"");
        DialogFragmentPollOptionBinding feeBinding = pollOptionDialogFragment.binding;
        if (feeBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlayItemOptionFeeView playItemOptionFeeView = feeBinding.feeView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playItemOptionFeeView, "binding.optionFee");
        Long fee = playItemOptionFeeView.getFee();
        // A null here goes both into the request and to PollSaveConsumer.
        Long selectedFee = null;
        // The fee is only sent when the fee option is expanded and within the allowed range.
        if (playItemOptionFeeView.getExpanded()) {
            PlayItemConstraintsInfo playItemConstraintInfo = playItemOptionFeeView.getPlayItemConstraintInfo();
            if (playItemConstraintInfo != null) {
                // Example: if the fee view holds a value the constraints reject, selectedFee stays
                // null and the poll is created without a fee rather than failing.
                if (playItemConstraintInfo.isWithinRange(fee)) {
                    selectedFee = fee;
                }
            }
        }
        boolean hasBlankOption = false;
        // Any option that is empty or only whitespace, as in the list Yes and three spaces, stops
        // the whole submit here: nothing is sent and no message is shown.
        if (!options.isEmpty()) {
            Iterator<String> iterator = options.iterator();
            while (iterator.hasNext()) {
                if (kotlin.text.StringsKt.isBlank(iterator.next())) {
                    hasBlankOption = true;
                    break;
                }
            }
        }
        if (!hasBlankOption) {
            PollViewModel vm = pollOptionDialogFragment.getViewModel();
            Bundle arguments = pollOptionDialogFragment.getArguments();
            // Without fragment arguments, the room id falls back to 0.
            long roomId = arguments != null ? arguments.getLong("roomId") : 0L;
            if (vm == null) {
                throw null;
            }
            // Newlines in the title become spaces, so Best, newline, team is sent as Best team.
            String singleLineTitle = str.replace('\n', ' ');
            ArrayList<PollOptionModel> arrayList = new ArrayList<>(options.size());
            // Newlines in options are dropped rather than replaced, so Red, newline, Blue becomes
            // RedBlue. The list keeps the options' order and count.
            for (String option : options) {
                StringBuilder sb = new StringBuilder();
                int length = option.length();
                int i2 = 0;
                while (i2 < length) {
                    char charAt = option.charAt(i2);
                    if (charAt != '\n') {
                        sb.append(charAt);
                    }
                    i2++;
                }
                String sb2 = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "filterTo(StringBuilder(), predicate).toString()");
                arrayList.add(new PollOptionModel(sb2));
            }
            // The request gets the flattened title and options, while PollSaveConsumer later gets
            // the unmodified str and the original options list.
            PollCreateRequest pollCreateRequest = new PollCreateRequest(singleLineTitle, arrayList, selectedFee);
            io.reactivex.Single<com.galtedor.bora.api.client.model.PollInfo> createResult = vm.pollApi.createPoll(roomId, pollCreateRequest);
            Context context = pollOptionDialogFragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The create call is wrapped with the progress dialog through withProgress, and
            // observeOn moves the result to the main thread before the consumers run.
            io.reactivex.Single<com.galtedor.bora.api.client.model.PollInfo> observable = shared.helper.android.data.format.common.util.FormatUtils.withProgress(createResult, Dialogs.showProgressDefault(context, null, false, 2)).observeOn(SchedulerProvider.main());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "vm.observeUpdatePollOpti\u2026AndroidSchedulers.main())");
            // Binding to DESTROY_VIEW ends delivery when the fragment's view is destroyed.
            shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(observable, pollOptionDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new PollSaveConsumer<>(pollOptionDialogFragment, str, options, selectedFee), new PollErrorConsumer<>(pollOptionDialogFragment));
        }
        return kotlin.Unit.INSTANCE;
    }
}
