/*
 * Kotlin one-argument click handler for a team applicant row. It turns the view holder's adapter
 * position into an entry of the adapter's items list and hands that entry to the adapter's
 * listener. Kind 0 calls onAccept, kind 1 calls onProfileClick and kind 2 calls onReject, and the
 * branches are otherwise identical.
 */
package unnamed;

import android.view.View;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;

import app.team.rx.TeamApplicantAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamApplicantClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final Object viewHolder;
    public final Object adapter;
    public final int kind;

    @Override
    public final Unit invoke(View obj) {
        // num stays null when the position is -1, and that skips the listener call.
        Integer num = null;
        switch (this.kind) {
            case 0:
                View view = (View)obj;
                // A null view skips the lookup and falls to checkNotNullParameter below, which
                // throws for the parameter named it, so the throw null after it is not reached.
                if (view != null) {
                    int adapterPosition = ((TeamApplicantAdapter.ApplicantViewHolder)this.viewHolder).getAdapterPosition();
                    // getAdapterPosition returns -1, RecyclerView's NO_POSITION, when the holder
                    // has no valid position, such as after its item is removed and before layout,
                    // and such a click is dropped.
                    if (adapterPosition != -1) {
                        num = Integer.valueOf(adapterPosition);
                    }
                    if (num != null) {
                        int intValue = num;
                        TeamApplicantAdapter.ApplicantActionListener applicantActionListener = ((TeamApplicantAdapter)this.adapter).listener;
                        Object item = ((TeamApplicantAdapter)this.adapter).items.get(intValue);
                        // A null entry at that position throws NullPointerException before the
                        // listener sees it.
                        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
                        applicantActionListener.onAccept((TeamApplicantInfo)item);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            case 1:
                View view2 = (View)obj;
                if (view2 != null) {
                    int adapterPosition2 = ((TeamApplicantAdapter.ApplicantViewHolder)this.viewHolder).getAdapterPosition();
                    if (adapterPosition2 != -1) {
                        num = Integer.valueOf(adapterPosition2);
                    }
                    if (num != null) {
                        int intValue2 = num;
                        TeamApplicantAdapter.ApplicantActionListener applicantActionListener2 = ((TeamApplicantAdapter)this.adapter).listener;
                        Object item2 = ((TeamApplicantAdapter)this.adapter).items.get(intValue2);
                        Intrinsics.checkNotNullExpressionValue(item2, "items[position]");
                        // This is the same lookup as kind 0, but the entry goes to onProfileClick.
                        applicantActionListener2.onProfileClick((TeamApplicantInfo)item2);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view2, "it");
                throw null;
            case 2:
                View view3 = (View)obj;
                if (view3 != null) {
                    int adapterPosition3 = ((TeamApplicantAdapter.ApplicantViewHolder)this.viewHolder).getAdapterPosition();
                    if (adapterPosition3 != -1) {
                        num = Integer.valueOf(adapterPosition3);
                    }
                    if (num != null) {
                        int intValue3 = num;
                        TeamApplicantAdapter.ApplicantActionListener applicantActionListener3 = ((TeamApplicantAdapter)this.adapter).listener;
                        Object item3 = ((TeamApplicantAdapter)this.adapter).items.get(intValue3);
                        Intrinsics.checkNotNullExpressionValue(item3, "items[position]");
                        // This is the same lookup again, with the entry going to onReject.
                        applicantActionListener3.onReject((TeamApplicantInfo)item3);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view3, "it");
                throw null;
            default:
                // Kinds other than 0 to 2 throw NullPointerException.
                throw null;
        }
    }

    public TeamApplicantClickFunction(int kind, Object viewHolder, Object adapter) {
        // super(1) gives the lambda an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }
}
