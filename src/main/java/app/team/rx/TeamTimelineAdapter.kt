/*
 * Shows a team timeline in a RecyclerView whose entries hold an activity, an invitation or an
 * applicant summary, each with its own layout and view holder. One numeric code per data type
 * links getItemViewType, onCreateViewHolder and onBindViewHolder, and any other data type throws.
 * Click handlers are set once per holder at creation and read the entry at the current adapter
 * position, passing its data to TeamTimelineListener. setItems replaces the whole list, while
 * updateInvitation swaps one invitation in place.
 */
package app.team.rx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activity.LambdaClickListener
import app.animation2.ObservableAdapter
import app.data.HtmlUtils
import app.ui.binding.CardBinding
import app.ui.binding.TeamActivityBinding
import app.ui.binding.TeamInvitationBinding2
import com.galtedor.bora.api.client.model.ApplicantSummaryInfo
import com.galtedor.bora.api.client.model.SimpleTeamInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.TeamActivityInfo
import com.galtedor.bora.api.client.model.TeamInvitationInfo
import com.obbetra.bora.R

class TeamTimelineAdapter(private val listener: TeamTimelineListener) : ObservableAdapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setItems copies elements into it, so later changes to the
     * caller's list are not seen.
     */
    private val items = arrayListOf<TeamTimelineEntry>()

    fun setItems(newItems: List<TeamTimelineEntry>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh is used because the new list may share nothing with the old one.
        notifyDataSetChanged()
        notifyChangedAt(50)
    }

    override fun getItemCount(): Int =
        items.size

    // 0: activity, 1: invitation, 2: application summary
    override fun getItemViewType(position: Int): Int =
        when (items[position].data) {
            is TeamActivityInfo -> 0
            is TeamInvitationInfo -> 1
            is ApplicantSummaryInfo -> 2
            else -> throw IllegalArgumentException("invalid viewType")
        }

    fun updateInvitation(newData: TeamInvitationInfo) {
        // Only the first invitation whose invitationId matches is replaced; if none matches,
        // nothing changes.
        val index = items.indexOfFirst { it.data is TeamInvitationInfo && it.data.invitationId == newData.invitationId }
        if (index >= 0) {
            items[index] = TeamTimelineEntry(newData)
            notifyItemChanged(index)
        }
    }

    /**
     * Each holder casts its entry's data to the type that chose its view type, so items and view
     * types must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActivityViewHolder -> {
                holder.binding.run {
                    setTeamActivity(items[position].data as TeamActivityInfo)
                    executePendingBindings()
                }
            }
            is InvitationViewHolder -> {
                holder.binding.run {
                    setInvitation(items[position].data as TeamInvitationInfo)
                    executePendingBindings()
                }
            }
            is ApplicantViewHolder -> {
                val applicantInfo = items[position].data as ApplicantSummaryInfo
                holder.binding.run {
                    // The count fills the string resource's placeholder and the result is parsed
                    // as HTML; a count of 3 inserts "3".
                    titleText.text = HtmlUtils.fromHtml(holder.itemView.context.getString(
                        R.string.team_timeline_notify_application,
                        applicantInfo.count.toString()
                    ))
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Invitation rows wire four taps: the leader's avatar, accept, decline and the team
            // logo.
            1 -> InvitationViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_team_timeline_invitation,
                    parent,
                false
                )
            ).apply {
                binding.avatarView.setOnClickListener(
                    LambdaClickListener({
                        // The position is read at tap time because rows can move after creation;
                        // NO_POSITION means the holder no longer maps to an entry, so the tap is
                        // dropped.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onUserClick((items[position].data as TeamInvitationInfo).leader)
                        }
                    }, 500L, 500L)
                )
                binding.acceptButton.setOnClickListener(
                    LambdaClickListener({
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onAcceptInvitation(items[position].data as TeamInvitationInfo)
                        }
                    }, 500L, 500L)
                )
                binding.declineButton.setOnClickListener(
                    LambdaClickListener({
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onRejectInvitation(items[position].data as TeamInvitationInfo)
                        }
                    }, 500L, 500L)
                )
                binding.logoView.setOnClickListener(
                    LambdaClickListener({
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onTeamClick((items[position].data as TeamInvitationInfo).team)
                        }
                    }, 500L, 500L)
                )
            }
            // Activity rows react only to avatar taps, passing the activity's user to onUserClick.
            0 -> ActivityViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_team_timeline_activity,
                    parent,
                false
                )
            ).apply {
                binding.avatarImage.setOnClickListener(
                    LambdaClickListener({
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onUserClick((items[position].data as TeamActivityInfo).user)
                        }
                    }, 500L, 500L)
                )
            }
            2 -> ApplicantViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_team_application_summary,
                    parent,
                false
                )
            ).apply {
                // The whole summary row is clickable and needs no position, since
                // onApplicationClick takes no entry data.
                itemView.setOnClickListener(
                    LambdaClickListener({
                        listener.onApplicationClick()
                    }, 500L, 500L)
                )
            }
            else -> throw IllegalArgumentException("invalid viewType")
        }

    /**
     * Receives row actions; the adapter only forwards the tapped entry's data and changes no state
     * itself.
     */
    interface TeamTimelineListener {
        fun onUserClick(user: SimpleUserInfo)
        fun onAcceptInvitation(data: TeamInvitationInfo)
        fun onRejectInvitation(data: TeamInvitationInfo)
        fun onApplicationClick()
        fun onTeamClick(team: SimpleTeamInfo)
    }

    /**
     * Each holder keeps its data binding, so bind and click code reach views through it directly.
     */
    internal class InvitationViewHolder(val binding: TeamInvitationBinding2) : RecyclerView.ViewHolder(binding.root)
    internal class ActivityViewHolder(val binding: TeamActivityBinding) : RecyclerView.ViewHolder(binding.root)
    internal class ApplicantViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
}
