/*
 * Lists team members in a RecyclerView with a data-bound row layout. Items sit in the base class's
 * items list, keyed by the member user's getHakunaId value. Each row gets two click listeners. The
 * avatar reports the member's user through onUserActionClicked. The action button, found by id in
 * the row, reports the whole member through onMemberClicked.
 */
package app.team.rx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.obbetra.bora.R;

import app.activity.LambdaClickListener;
import app.list.BaseListAdapter;
import app.ui.binding.TeamMemberBinding2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 팀원 목록을 표시하는 어댑터입니다.
 */
public final class TeamMemberAdapter extends BaseListAdapter {
    public final TeamMemberListener listener;

    public TeamMemberAdapter(TeamMemberListener teamMemberListener) {
        this.listener = teamMemberListener;
    }

    @Override
    public String getId(Object obj) {
        TeamMemberInfo teamMemberInfo = (TeamMemberInfo) obj;
        if (teamMemberInfo == null) {
            Intrinsics.checkNotNullParameter(teamMemberInfo, "item");
            throw null;
        }
        // The key comes from the nested user, so a member whose user is null fails here.
        return teamMemberInfo.getUser().getHakunaId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        // Holders of any other type are left unbound.
        if (viewHolder instanceof MemberViewHolder) {
            Object obj = items.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            TeamMemberInfo teamMemberInfo = (TeamMemberInfo) obj;
            TeamMemberBinding2 teamMemberBinding2 = ((MemberViewHolder) viewHolder).binding;
            teamMemberBinding2.setTeamMember(teamMemberInfo);
            // Flushes the binding at once, so a recycled row never shows the previous member.
            teamMemberBinding2.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        TeamMemberBinding2 teamMemberBinding2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_team_member_list, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(teamMemberBinding2, "DataBindingUtil.inflate(…mber_list, parent, false)");
        final MemberViewHolder memberViewHolder = new MemberViewHolder(teamMemberBinding2);
        View view = memberViewHolder.binding.avatar;
        Intrinsics.checkExpressionValueIsNotNull(view, "vh.binding.profile");
        // The position is read at click time, not at creation, so the listener stays correct after
        // the holder is rebound.
        view.setOnClickListener(new LambdaClickListener(it -> {
            int position = memberViewHolder.getAdapterPosition();
            // A click on a row without an adapter position is ignored.
            if (position != RecyclerView.NO_POSITION) {
                this.listener.onUserActionClicked(((TeamMemberInfo) items.get(position)).getUser());
            }
            return Unit.INSTANCE;
        }, 500L, 500L));
        // The action button is found by R.id.action_button in the row's root, not through a
        // binding field, so the layout must contain a view with that id. Otherwise findViewById
        // returns null and the expression check throws.
        view = memberViewHolder.binding.getRoot().findViewById(R.id.action_button);
        Intrinsics.checkExpressionValueIsNotNull(view, "vh.binding.actionButton");
        view.setOnClickListener(new LambdaClickListener(it -> {
            int position = memberViewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Object obj = items.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
                this.listener.onMemberClicked((TeamMemberInfo) obj);
            }
            return Unit.INSTANCE;
        }, 500L, 500L));
        return memberViewHolder;
    }

    /**
     * The action button reports the whole member, while the avatar reports only its user.
     */
    public interface TeamMemberListener {
        void onMemberClicked(TeamMemberInfo teamMemberInfo);

        void onUserActionClicked(SimpleUserInfo simpleUserInfo);
    }

    /**
     * Keeps the row's binding so binding and the click listeners reach the row's views directly.
     */
    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TeamMemberBinding2 binding;

        public MemberViewHolder(TeamMemberBinding2 teamMemberBinding2) {
            super(teamMemberBinding2.getRoot());
            this.binding = teamMemberBinding2;
        }
    }
}
