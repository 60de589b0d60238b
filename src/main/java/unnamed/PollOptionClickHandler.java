package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.core.databinding.DialogPollOptionBinding;
import app.dialog.Dialogs;
import com.app.core.rx.support.lifecycle.LifecycleEvent;
import com.app.core.rx.support.schedulers.AppSchedulers;
import app.playcenter.PlayItemConstraintsInfo;
import app.live.poll.ui.PollErrorConsumer;
import app.live.poll.ui.PollOptionEditAdapter;
import app.live.poll.ui.PollSaveConsumer;
import app.live.poll.ui.PollViewModel;
import com.galtedor.bora.api.client.model.PollCreateRequest;
import com.galtedor.bora.api.client.model.PollOptionModel;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

import j2.y.d.j_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click handler for PollOptionDialogFragment: kind 0 submits the poll, kind 1 clears the title.
 * Other kinds throw, and a null view throws for both.
 */
public final class PollOptionClickHandler extends j_2 implements j2.y.c.l<View, j2.r> {
    public final int kind;
    public final Object target;

    public PollOptionClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final j2.r invoke(View view) {
        String str = "";
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            if (view != null) {
                // Clearing sets an empty string. The submit path reads a null title as empty
                // anyway.
                PollOptionDialogFragment.getBindingOf((PollOptionDialogFragment) this.target).setPollTitle("");
                return j2.r.a;
            }
            j2.y.d.i.j("it");
            throw null;
        }
        if (view == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        PollOptionDialogFragment pollOptionDialogFragment = (PollOptionDialogFragment) this.target;
        DialogPollOptionBinding binding = pollOptionDialogFragment.binding;
        // Each read of binding checks it for null and throws if it is unset.
        if (binding == null) {
            j2.y.d.i.k("binding");
            throw null;
        }
        PollOptionEditAdapter pollOptionEditAdapter = binding.optionAdapter;
        ArrayList<String> options;
        // No adapter or no list counts as zero options. That passes the blank check and sends a
        // request with an empty option list.
        if (pollOptionEditAdapter == null || (options = pollOptionEditAdapter.options) == null) {
            options = new ArrayList<>();
        }
        DialogPollOptionBinding titleBinding = pollOptionDialogFragment.binding;
        if (titleBinding == null) {
            j2.y.d.i.k("binding");
            throw null;
        }
        String title = titleBinding.pollTitle;
        if (title != null) {
            str = title;
        }
        j2.y.d.i.b(str, "binding.pollTitle ?: \"\"");
        DialogPollOptionBinding feeBinding = pollOptionDialogFragment.binding;
        if (feeBinding == null) {
            j2.y.d.i.k("binding");
            throw null;
        }
        PlayItemOptionFeeView playItemOptionFeeView = feeBinding.optionFee;
        j2.y.d.i.b(playItemOptionFeeView, "binding.optionFee");
        Long fee = playItemOptionFeeView.getFee();
        Long selectedFee = null;
        // The fee is only sent when the fee option is expanded and within the allowed range.
        if (playItemOptionFeeView.getExpanded()) {
            PlayItemConstraintsInfo playItemConstraintInfo = playItemOptionFeeView.getPlayItemConstraintInfo();
            // Missing constraint info also leaves the fee null.
            if (playItemConstraintInfo != null) {
                if (playItemConstraintInfo.isWithinRange(fee)) {
                    selectedFee = fee;
                }
            }
        }
        // The request is sent only when no option matches j2.c0.j_2.p. Otherwise the click does
        // nothing and shows nothing.
        boolean hasBlankOption = false;
        if (!options.isEmpty()) {
            Iterator<String> iterator = options.iterator();
            while (iterator.hasNext()) {
                if (j2.c0.j_2.p(iterator.next())) {
                    hasBlankOption = true;
                    break;
                }
            }
        }
        if (!hasBlankOption) {
            PollViewModel vm = pollOptionDialogFragment.getViewModel();
            Bundle arguments = pollOptionDialogFragment.getArguments();
            // Without arguments, the room id falls back to 0.
            long roomId = arguments != null ? arguments.getLong("roomId") : 0L;
            if (vm == null) {
                throw null;
            }
            String singleLineTitle = j2.c0.j_2.C(str, '\n', ' ', false, 4);
            ArrayList<PollOptionModel> arrayList = new ArrayList<>(q3.a.h0.a.H(options, 10));
            // Newlines inside options are removed rather than replaced, so "Best\nmovie" becomes
            // "Bestmovie".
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
                j2.y.d.i.b(sb2, "filterTo(StringBuilder(), predicate).toString()");
                arrayList.add(new PollOptionModel(sb2));
            }
            // The request carries the cleaned title and options. PollSaveConsumer below receives
            // the raw title and the original option list.
            PollCreateRequest pollCreateRequest = new PollCreateRequest(singleLineTitle, arrayList, selectedFee);
            q3.a.v createResult = vm.pollApi.createPoll(roomId, pollCreateRequest);
            Context context = pollOptionDialogFragment.requireContext();
            j2.y.d.i.b(context, "requireContext()");
            q3.a.v observable = createResult.g(Dialogs.showProgressDefault(context, null, false, 2).hideProgress()).z(AppSchedulers.main());
            j2.y.d.i.b(observable, "vm.observeUpdatePollOpti\u2026AndroidSchedulers.main())");
            j.h.a.d.f.n.t.b.U1(observable, pollOptionDialogFragment.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)).F(new PollSaveConsumer<>(pollOptionDialogFragment, str, options, selectedFee), new PollErrorConsumer<>(pollOptionDialogFragment));
        }
        return j2.r.a;
    }
}
