/*
 * Save click handler for the roulette option dialog. It reads the options from the adapter and the
 * fee from the fee view, keeps the fee only when the fee section is expanded and in range, and
 * does nothing while any option is blank. If an existing roulette's options, fee and fee flag are
 * all unchanged, it only dismisses the dialog. Otherwise it sends an update request that races a
 * progress dialog and subscribes with the save and error consumers.
 */
package app.playcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.api.ApiClient;
import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import com.galtedor.bora.api.client.model.RouletteOptionUpdateRequest;
import com.galtedor.bora.api.client.model.RouletteUpdateRequest;
import com.galtedor.bora.api.client.service.RouletteApi;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class RouletteSaveClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final RouletteOptionDialogFragment fragment;
    public final RouletteOptionAdapter adapter;
    /**
     * Baseline fee compared with the current fee to decide whether anything changed.
     */
    public final Long initialFee;
    /**
     * Compared with the view model's need-fee flag in the unchanged check.
     */
    public final boolean expanded;

    public RouletteSaveClickAction(RouletteOptionDialogFragment fragment, RouletteOptionAdapter adapter, Long initialFee,
                                   boolean expanded) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
        this.initialFee = initialFee;
        this.expanded = expanded;
    }

    @Override
    public Unit invoke(View view) {
        ArrayList<String> options = adapter.options;
        PlayItemOptionFeeView feeView = fragment.getBinding().feeView;
        Long availableFee = feeView.getFee();
        PlayItemConstraintsInfo constraintInfo;
        // A collapsed fee section, missing constraints or an out-of-range fee all send no fee.
        // With range 100 to 500, a fee of 600 becomes null.
        boolean validFee = feeView.getExpanded() && (constraintInfo = feeView.getPlayItemConstraintInfo()) != null
                && constraintInfo.isWithinRange(availableFee);
        if (!validFee) {
            availableFee = null;
        }
        // Nothing is saved while any option is blank.
        boolean hasBlankOption = false;
        for (String option : options) {
            if (kotlin.text.StringsKt.isBlank(option)) {
                hasBlankOption = true;
                break;
            }
        }
        if (!hasBlankOption) {
            // The shortcut applies only when roulette info already exists; otherwise the update
            // request is sent.
            if ((
                    fragment.getViewModel().getRouletteInfo() != null &&
                            Intrinsics.areEqual(fragment.loadOptions(), options) &&
                            Intrinsics.areEqual(initialFee, availableFee) &&
                            this.expanded == fragment.getViewModel().isNeedRouletteOptionFee()
            )
            ) {
                fragment.dismiss();
            } else {
                SingleSource[] singleArray = new SingleSource[2];
                Bundle extras = fragment.getArguments();
                // Missing arguments give room id 0.
                long roomId = extras != null ? extras.getLong("roomId") : 0L;
                ArrayList<RouletteOptionUpdateRequest> result = new ArrayList<>(options.size());
                int i = 0;
                for (String item : options) {
                    int index = i++;
                    // Index overflow guard: the counter turns negative only after
                    // Integer.MAX_VALUE items, and then it throws.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Line breaks become spaces, and each option keeps its list index as its
                    // order, so "a\nb" at index 0 is sent as "a b" with 0.
                    result.add(new RouletteOptionUpdateRequest(item.replace('\n', ' '), index));
                }
                RouletteUpdateRequest request = new RouletteUpdateRequest(result, availableFee);
                singleArray[0] = ApiClient.createApi(RouletteApi.class).updateRoulette(roomId, request);
                Context ctx = fragment.requireContext();
                // The update request races the single of the progress dialog.
                singleArray[1] = Dialogs.showProgressDefault(ctx, null, false, 2).firstOrError();
                // ambArray takes whichever source signals first and disposes the other. The result
                // is observed on the scheduler from SchedulerProvider.main().
                Single single = Single.ambArray(singleArray).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main());

                // The single is passed to bindWithEvent together with the DESTROY_VIEW lifecycle
                // signal before subscribing. Success goes to RouletteSettingsSaveConsumer and
                // errors go to RouletteErrorConsumer, and both are given this action.
                shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(single, fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(
                        new RouletteSettingsSaveConsumer<>(this),
                        new RouletteErrorConsumer<>(this));
            }
        }

        return Unit.INSTANCE;
    }

}
