/*
 * Shows team invitation candidates in a RecyclerView using a data-bound row layout. Items live in
 * the base class's items list and are keyed by the nested user's getHakunaId value. Binding pushes
 * a candidate into the row and flushes it at once. Each holder gets two click listeners, on the
 * avatar and on the action button. Each listener looks up the holder's current position and hands
 * either the candidate's user or the whole candidate to the CandidateListener.
 */
package app.team.rx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo;
import com.obbetra.bora.R;

import app.activity.LambdaClickListener;
import app.list.BaseListAdapter;
import app.ui.binding.TeamInvitationBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 팀 초대 후보 목록을 표시하는 어댑터입니다.
 */
public final class TeamCandidateAdapter extends BaseListAdapter {
    /**
     * Receives the avatar and action-button clicks of every row.
     */
    public final CandidateListener listener;

    public TeamCandidateAdapter(CandidateListener candidateListener) {
        this.listener = candidateListener;
    }

    @Override
    public String getId(Object obj) {
        TeamInvitationCandidateInfo teamInvitationCandidateInfo = (TeamInvitationCandidateInfo) obj;
        if (teamInvitationCandidateInfo == null) {
            Intrinsics.checkNotNullParameter(teamInvitationCandidateInfo, "item");
            throw null;
        }
        // The key comes from the nested user, so a candidate whose user is null fails here.
        return teamInvitationCandidateInfo.getUser().getHakunaId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        // Holders of any other type are left unbound.
        if (viewHolder instanceof CandidateViewHolder) {
            TeamInvitationBinding teamInvitationBinding = ((CandidateViewHolder) viewHolder).binding;
            Object obj = items.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            teamInvitationBinding.setCandidateInfo((TeamInvitationCandidateInfo) obj);
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show its previous candidate.
            teamInvitationBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        TeamInvitationBinding teamInvitationBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_team_candidate_list, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(teamInvitationBinding, "DataBindingUtil.inflate(…date_list, parent, false)");
        final CandidateViewHolder candidateViewHolder = new CandidateViewHolder(teamInvitationBinding);
        View view = candidateViewHolder.binding.avatarView;
        Intrinsics.checkExpressionValueIsNotNull(view, "vh.binding.profile");
        // Listeners are set once per holder and read the position at click time, so they stay
        // correct after the row is rebound to another candidate.
        view.setOnClickListener(new LambdaClickListener(it -> {
            int position = candidateViewHolder.getAdapterPosition();
            // NO_POSITION means the row has no current adapter position, for example while it is
            // being removed; a click then does nothing.
            if (position != RecyclerView.NO_POSITION) {
                this.listener.onFriendClick(((TeamInvitationCandidateInfo) items.get(position)).getUser());
            }
            return Unit.INSTANCE;
        }, 500L, 500L));
        view = candidateViewHolder.binding.actionButton;
        Intrinsics.checkExpressionValueIsNotNull(view, "vh.binding.actionButton");
        view.setOnClickListener(new LambdaClickListener(it -> {
            int position = candidateViewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Object obj = items.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
                this.listener.onCandidateAction((TeamInvitationCandidateInfo) obj);
            }
            return Unit.INSTANCE;
        }, 500L, 500L));
        return candidateViewHolder;
    }

    /**
     * Row callbacks: the action button hands over the whole candidate, while the avatar hands over
     * only its user.
     */
    public interface CandidateListener {
        void onCandidateAction(TeamInvitationCandidateInfo teamInvitationCandidateInfo);

        void onFriendClick(FriendInfo friendInfo);
    }

    /**
     * Keeps the row's binding so that binding and the click listeners reach the row's views
     * directly.
     */
    public static final class CandidateViewHolder extends RecyclerView.ViewHolder {
        public final TeamInvitationBinding binding;

        public CandidateViewHolder(TeamInvitationBinding teamInvitationBinding) {
            super(teamInvitationBinding.getRoot());
            this.binding = teamInvitationBinding;
        }
    }
}
