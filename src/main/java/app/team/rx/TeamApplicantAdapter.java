/*
 * RecyclerView adapter for team applicants. It holds the loaded applicants plus two id sets that
 * record which applications were accepted or rejected, and binds each row with a status read from
 * those sets. Taps on a row's buttons reach the listener through click functions built once per
 * holder. After an accept or reject, updateApplicationState records the id and redraws only that
 * row.
 */
package app.team.rx;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.activity.LambdaClickListener;
import app.ui.binding.TeamApplicantBinding;
import app.team.callback.status.ApplicationStatus;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TeamApplicantAdapter extends ObservableAdapter {
    /**
     * Applicants in display order; an index in this list is the RecyclerView position.
     */
    public final ArrayList<TeamApplicantInfo> items = new ArrayList<>();
    /**
     * Application ids marked accepted; this class only ever adds to it, so a row keeps its status
     * across rebinding.
     */
    public final Set<Long> acceptedIds = new LinkedHashSet<>();
    public final ApplicantActionListener listener;
    /**
     * Application ids marked rejected; consulted after acceptedIds when binding.
     */
    public final Set<Long> rejectedIds = new LinkedHashSet<>();

    public static final class ApplicantViewHolder extends RecyclerView.ViewHolder {
        public final TeamApplicantBinding binding;

        public ApplicantViewHolder(TeamApplicantBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks for the three tappable parts of a row, each given that row's applicant.
     */
    public interface ApplicantActionListener {
        void onAccept(TeamApplicantInfo teamApplicantInfo);

        void onProfileClick(TeamApplicantInfo teamApplicantInfo);

        void onReject(TeamApplicantInfo teamApplicantInfo);
    }

    public TeamApplicantAdapter(ApplicantActionListener applicantActionListener) {
        this.listener = applicantActionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplicantViewHolder applicantViewHolder = (ApplicantViewHolder) holder;
        if (applicantViewHolder == null) {
            Intrinsics.checkNotNullParameter(applicantViewHolder, "holder");
            throw null;
        }
        TeamApplicantBinding teamApplicantBinding = applicantViewHolder.binding;
        TeamApplicantInfo teamApplicantInfo = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(teamApplicantInfo, "items[position]");
        teamApplicantBinding.setApplicantInfo(teamApplicantInfo);
        // Status priority is accepted, then rejected, then APPLIED: an id found in both sets shows
        // ACCEPTED, and an id in neither shows APPLIED.
        teamApplicantBinding.setApplicantModel(this.acceptedIds.contains(Long.valueOf(teamApplicantInfo.getTeamApplicationId())) ? ApplicationStatus.ACCEPTED : this.rejectedIds.contains(Long.valueOf(teamApplicantInfo.getTeamApplicationId())) ? ApplicationStatus.REJECTED : ApplicationStatus.APPLIED);
        // Applies the new values at once instead of at the next frame.
        teamApplicantBinding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // Inflates the row layout through data binding without attaching it to the parent, since
        // RecyclerView attaches rows itself.
        ApplicantViewHolder applicantViewHolder = new ApplicantViewHolder((TeamApplicantBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), R.layout.item_team_application_list, viewGroup, false));
        View view = applicantViewHolder.binding.acceptButton;
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.accept");
        // Listeners are attached once per created holder rather than on each bind, and each gets
        // the holder rather than an item. Index 0 goes to accept, 1 to profile, 2 to reject.
        view.setOnClickListener(new LambdaClickListener(new unnamed.TeamApplicantClickFunction(0, applicantViewHolder, this), 500L, 500L));
        View view2 = applicantViewHolder.binding.rejectButton;
        Intrinsics.checkExpressionValueIsNotNull(view2, "binding.reject");
        view2.setOnClickListener(new LambdaClickListener(new unnamed.TeamApplicantClickFunction(2, applicantViewHolder, this), 500L, 500L));
        View view3 = applicantViewHolder.binding.profileImage;
        Intrinsics.checkExpressionValueIsNotNull(view3, "binding.profile");
        view3.setOnClickListener(new LambdaClickListener(new unnamed.TeamApplicantClickFunction(1, applicantViewHolder, this), 500L, 500L));
        return applicantViewHolder;
    }

    /**
     * Linear search for the first applicant whose application id matches; if none matches, nothing
     * is recorded and no row is redrawn.
     */
    public final void updateApplicationState(long applicationId, ApplicationStatus applicationStatus) {
        Iterator<TeamApplicantInfo> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getTeamApplicationId() == applicationId) {
                break;
            } else {
                i++;
            }
        }
        // An index of -1 means not found and becomes null here.
        Integer index = Integer.valueOf(i);
        Integer found = index.intValue() >= 0 ? index : null;
        if (found != null) {
            int intValue = found.intValue();
            // Ordinal 1 records the id in acceptedIds and ordinal 2 in rejectedIds; any other
            // status adds nothing but still redraws the row. Example: ids [7, 9, 12], updating 9
            // with ordinal 1 finds index 1, adds 9 to acceptedIds and calls notifyItemChanged(1),
            // so the rebind reads it from acceptedIds.
            int ordinal = applicationStatus.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.rejectedIds.add(Long.valueOf(this.items.get(intValue).getTeamApplicationId()));
                }
            } else {
                this.acceptedIds.add(Long.valueOf(this.items.get(intValue).getTeamApplicationId()));
            }
            notifyItemChanged(intValue);
        }
    }
}
