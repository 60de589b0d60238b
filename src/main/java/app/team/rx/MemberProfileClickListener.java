/*
 * Click action for a member avatar in TeamMemberAdapter2. On click it reads the holder's current
 * adapter position and, while the holder is still bound, passes the member at that position in the
 * adapter's items to the listener's onMemberClick.
 */
package app.team.rx;

import android.view.View;

import com.galtedor.bora.api.client.model.TeamMemberInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberProfileClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final TeamMemberAdapter2.MemberViewHolder holder;
    public final TeamMemberAdapter2 adapter;

    public MemberProfileClickListener(TeamMemberAdapter2.MemberViewHolder holder, TeamMemberAdapter2 adapter) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View view) {
        Integer position = null;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            throw null;
        }
        // The position is read at click time, not at bind time, so later inserts or removals still
        // resolve to the member this row now shows; for example, after notifyItemRemoved for an
        // earlier row, a row bound at 3 reports 2.
        Integer adapterPosition = this.holder.getAdapterPosition();
        // -1 means the holder is no longer bound to a position
        if (adapterPosition.intValue() != -1) {
            position = adapterPosition;
        }
        if (position != null) {
            int intValue = position;
            TeamMemberAdapter2 adapter = this.adapter;
            TeamMemberAdapter2.MemberActionListener listener = adapter.listener;
            // The position indexes items directly because member rows come first and the trailing
            // add-member row uses another holder type.
            Object member = adapter.items.get(intValue);
            Intrinsics.checkNotNullExpressionValue(member, "items[position]");
            listener.onMemberClick((TeamMemberInfo) member);
        }
        return Unit.INSTANCE;
    }
}
