/*
 * Serves as a mapping function in a reactive chain. Each incoming screenshot, present or empty,
 * yields a new Maybe whose upload work is done by an ImageUploadCallable. FormatUtils.withProgress
 * then combines that Maybe with a progress dialog.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;
import app.live.room.ReportDialogs.ReportReason;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.data.optional.Optional;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeDefer;

/**
 * Turns the optional screenshot into a deferred upload with a reporting progress dialog. The
 * fragment, reason, hakunaId, room id and activity are kept for the upload callable.
 */
public final class ReportScreenshotMapper implements Function<Optional<?>, io.reactivex.Maybe<ReportReason>> {
    public final LiveRoomFragment fragment;
    public final ReportReason reason;
    public final String hakunaId;
    public final Long roomId;
    public final FragmentActivity activity;


    @Override
    public io.reactivex.Maybe<ReportReason> apply(Optional<?> screenshot) {
        // The callable is given this mapper so it can read the reason, ids and activity held in
        // the fields.
        ImageUploadCallable supplier = new ImageUploadCallable<>(this, screenshot);
        ObjectHelper.requireNonNull(supplier, "maybeSupplier is null");
        // Building MaybeDefer directly works like Maybe.defer: nothing runs until subscription,
        // and each subscriber calls the callable again.
        MaybeDefer deferred = new MaybeDefer<>(supplier);
        FragmentActivity activity = this.activity;
        // The label is read from the fragment's resources; getString throws if the fragment is not
        // attached.
        String string = fragment.getString(com.obbetra.bora.R.string.reporting);
        // showProgressDefault is called when apply runs, not when the returned Maybe is
        // subscribed.
        return FormatUtils.withProgress(deferred, Dialogs.showProgressDefault(activity, string, false, 4));
    }

    public ReportScreenshotMapper(LiveRoomFragment fragment, ReportReason reason, String hakunaId, Long roomId, FragmentActivity activity) {
        this.fragment = fragment;
        this.reason = reason;
        this.hakunaId = hakunaId;
        this.roomId = roomId;
        this.activity = activity;
    }
}
