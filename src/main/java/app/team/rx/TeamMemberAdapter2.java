/*
 * RecyclerView adapter for the team main screen. It shows one member row per entry of items and,
 * when allowed, a trailing add-member row. items, maxMemberCount and isCurrentUserLeader are
 * public and set from outside, as TeamInfoUpdater does before it calls notifyDataSetChanged.
 * Clicks on an avatar or on the add row go to the MemberActionListener.
 */
package app.team.rx;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.obbetra.bora.R;
import app.animation2.ObservableAdapter;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.TeamMemberBinding;
import shared.helper.android.data.format.common.util.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class TeamMemberAdapter2 extends ObservableAdapter<RecyclerView.ViewHolder> {
    public final MemberActionListener listener;
    /**
     * Fixed at construction; false hides the add-member row whatever the team state.
     */
    public final boolean showAddMember;
    public int maxMemberCount;
    public boolean isCurrentUserLeader;
    public final ArrayList<TeamMemberInfo> items = new ArrayList<>();

    public TeamMemberAdapter2(MemberActionListener memberActionListener, boolean z) {
        this.listener = memberActionListener;
        this.showAddMember = z;
    }

    @Override
    public int getItemViewType(int i) {
        // Positions inside items are member rows (type 0); a position at or past items.size() is
        // the add row (type 1).
        return i >= this.items.size() ? 1 : 0;
    }

    /**
     * Example: with 3 members, maxMemberCount 5 and both flags true there are 4 rows, and position
     * 3 is the add row. With 5 members, or with either flag false, there are items.size() rows.
     */
    @Override
    public int getItemCount() {
        // one extra "add member" cell for the leader while the team has free slots
        return this.items.size() + (this.maxMemberCount > this.items.size() && this.showAddMember && this.isCurrentUserLeader ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (viewGroup != null) {
            // Click listeners are attached once per created holder, not per bind, so a recycled
            // holder keeps its listener; an unknown view type throws.
            switch (i) {
                case 0:
                    MemberViewHolder memberViewHolder = new MemberViewHolder((TeamMemberBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_team_main_member, viewGroup, false));
                    viewHolder = memberViewHolder;
                    SimpleDraweeView simpleDraweeView = memberViewHolder.binding.avatarView;
                    Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "vh.binding.profileImage");
                    // The listener gets the holder itself rather than a position, so it can read
                    // the holder's position when the click happens.
                    FormatUtils.setOnThrottleClickListener(simpleDraweeView, new MemberProfileClickListener(memberViewHolder, this));
                    break;
                case 1:
                    AddMemberViewHolder addMemberViewHolder = new AddMemberViewHolder((ImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_team_main_member_add, viewGroup, false));
                    viewHolder = addMemberViewHolder;
                    View view = addMemberViewHolder.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "vh.binding.root");
                    // Forwards a click on the add row to listener.onAddMemberClick after rejecting
                    // a null view.
                    final class AddMemberClickListener extends Lambda<Unit> implements Function1<View, Unit> {
                        AddMemberClickListener() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(View it) {
                            if (it == null) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                throw null;
                            }
                            TeamMemberAdapter2.this.listener.onAddMemberClick();
                            return Unit.INSTANCE;
                        }
                    }
                    FormatUtils.setOnThrottleClickListener(view, new AddMemberClickListener());
                    break;
                default:
                    throw new IllegalArgumentException("invalid view type");
            }
            return viewHolder;
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            // A member row shows items.get(i) and runs its bindings at once, so the row is updated
            // before it is drawn; the add row has no data and only flushes pending bindings.
            if (viewHolder instanceof MemberViewHolder) {
                TeamMemberBinding binding = ((MemberViewHolder) viewHolder).binding;
                binding.setTeamMember(this.items.get(i));
                binding.executePendingBindings();
            } else if (viewHolder instanceof AddMemberViewHolder) {
                ((AddMemberViewHolder) viewHolder).binding.executePendingBindings();
            }
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TeamMemberBinding binding;

        public MemberViewHolder(TeamMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class AddMemberViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;

        public AddMemberViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row callbacks; onMemberClick receives the member at the clicked row's current position.
     */
    public interface MemberActionListener {
        void onMemberClick(TeamMemberInfo member);

        void onAddMemberClick();
    }
}
