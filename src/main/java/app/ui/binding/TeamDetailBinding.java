/*
 * Binds a team detail screen to four variables (a TeamViewModel, a member list adapter, a
 * ResultState and a timeline adapter) and to three included rank views. The setters and
 * onFieldChange do no view work themselves. They only OR bits into dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, derives values only
 * for the dirty groups, and writes the results to the views. While it runs it also raises higher
 * bits that tell later sections which model values they still have to read. The rank child
 * bindings are executed last, after the parent has pushed their counts and labels.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.data.ResultState;
import app.team.rx.TeamMemberAdapter2;
import app.team.rx.TeamTimelineAdapter;
import app.team.rx.TeamViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.galtedor.bora.api.client.model.TeamPlusInfo;
import com.obbetra.bora.R;

import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Most bound views are held by ScrollContentBinding through its constructor; only the root layout
 * and the spacer are stored here.
 */
public class TeamDetailBinding extends ScrollContentBinding {

    /**
     * Describes the three view_team_rank layouts included inside the container at slot 9, so
     * mapBindings creates child bindings in slots 28, 29 and 30.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that have an id but no binding expression, mapped to slots 31 to 39 so that
     * mapBindings still stores them in the bindings array.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public final Space space;
    /**
     * Bit set of pending work. Bits 0x1 to 0x4000 record which source changed. Higher bits are
     * raised inside executeBindings to select branch values. It starts with every bit set until
     * the constructor's invalidateAll replaces it with 0x4000.
     */
    public long dirtyFlags = -1L;

    static {
        // 40 is the total number of slots, the same size that the public constructor passes to
        // mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(40);
        includedLayouts.setIncludes(
                9,
                new String[]{"view_team_rank", "view_team_rank", "view_team_rank"},
                new int[]{28, 29, 30},
                new int[]{R.layout.view_team_rank, R.layout.view_team_rank, R.layout.view_team_rank});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 31);
        viewsWithIds.put(R.id.close, 32);
        viewsWithIds.put(R.id.team_info_button, 33);
        viewsWithIds.put(R.id.contents_scroll_view, 34);
        viewsWithIds.put(R.id.header_container, 35);
        viewsWithIds.put(R.id.team_divider, 36);
        viewsWithIds.put(R.id.team_introduction_label, 37);
        viewsWithIds.put(R.id.member_title, 38);
        viewsWithIds.put(R.id.team_timeline_label, 39);
    }

    /**
     * Walks the inflated root once, filling a 40-slot array with the views and the included rank
     * bindings, then hands that array to the private constructor.
     */
    public TeamDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                40, includedLayouts, viewsWithIds));
    }

    private TeamDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange. Each
        // cast must match the slot mapBindings filled and the superclass parameter order; a wrong
        // index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 6, (View) bindings[32], (NestedScrollView) bindings[34], (Button) bindings[7],
                (ConstraintLayout) bindings[35], (TextView) bindings[19], (ConstraintLayout) bindings[13],
                (TextView) bindings[14], (TextView) bindings[16], (RecyclerView) bindings[17],
                (TextView) bindings[38], (ProgressBar) bindings[24], (TitleCountBinding) bindings[30],
                (TitleCountBinding) bindings[28], (TitleCountBinding) bindings[29], (ConstraintLayout) bindings[9],
                (Button) bindings[27], (View) bindings[36], (ImageButton) bindings[33], (TextView) bindings[12],
                (ConstraintLayout) bindings[10], (ToggleButton) bindings[11], (TextView) bindings[37],
                (TextView) bindings[15], (TextView) bindings[6], (ImageButton) bindings[1],
                (LottieAnimationView) bindings[4], (ImageView) bindings[5], (Button) bindings[26],
                (TextView) bindings[8], (SimpleDraweeView) bindings[3], (TextView) bindings[39],
                (ConstraintLayout) bindings[18], (TextView) bindings[20], (TextView) bindings[21],
                (RecyclerView) bindings[23], (Button) bindings[22], (TextView) bindings[31],
                (ImageButton) bindings[2]);
        // The bound views were located during mapping through their tags; clearing each tag gives
        // the view's tag back to ordinary use.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        // Slot 0 is the layout root. Like slot 25 (the spacer), it is kept in this class because
        // the superclass constructor does not take it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[25];
        this.space.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        this.itemList.setTag(null);
        this.loadingBar.setTag(null);
        this.footerLayout.setTag(null);
        this.footerButton.setTag(null);
        this.teamIntroductionText.setTag(null);
        this.bodyLayout.setTag(null);
        this.introductionToggle.setTag(null);
        this.statusText.setTag(null);
        this.teamNameText.setTag(null);
        this.teamNotificationButton.setTag(null);
        this.animationView.setTag(null);
        this.iconView.setTag(null);
        this.confirmButton.setTag(null);
        this.captionText.setTag(null);
        this.avatarView.setTag(null);
        this.innerLayout.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);
        this.secondList.setTag(null);
        this.extraButton.setTag(null);
        this.menuButton.setTag(null);

        // Marks the root as owned by this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setDetailState(TeamMemberAdapter2 detailState) {
        // Registering under local field id 1 makes property changes on the adapter arrive in
        // onFieldChange case 1. Replacing the variable swaps which object is observed.
        updateRegistration(1, detailState);
        this.detailState = detailState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 150 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(TeamViewModel detailModel) {
        // Local field id 2 ties TeamViewModel property changes to onChangeDetailModel, which maps
        // specific field ids to bits 0x80 to 0x1000.
        updateRegistration(2, detailModel);
        this.detailModel = detailModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setDetailController(ResultState detailController) {
        // No updateRegistration call is made here, so only assigning a new ResultState marks bit
        // 0x40. Changes inside an existing instance do not.
        this.detailController = detailController;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setDetailInfo(TeamTimelineAdapter detailInfo) {
        // Registered as local field 5, so both a whole-object change and field 50 on the adapter
        // reach onChangeDetailInfo.
        updateRegistration(5, detailInfo);
        this.detailInfo = detailInfo;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are copied to locals so the whole pass uses one consistent set even if a
        // setter replaces a field meanwhile.
        final TeamMemberAdapter2 detailState = this.detailState;
        final TeamViewModel detailModel = this.detailModel;
        final ResultState detailController = this.detailController;
        final TeamTimelineAdapter detailInfo = this.detailInfo;
        boolean teamInfoNull;
        boolean teamInfoNotNull;
        boolean teamPlusNull;
        boolean spaceNotLeader;
        boolean notLeader;
        boolean applyDisabled;
        boolean notForMyTeam;
        String introduction;
        boolean forMyTeam;
        TeamInfo teamInfo;
        int introductionMaxLines;
        boolean introductionExpanded;
        String applyText;
        TeamViewModel.ApplyOnStatus applyStatus;
        boolean applyAvailable;
        String symbolUrl;
        String teamPlusButtonText;
        // 0x5f84 combines every bit that feeds a value read from detailModel: 0x4 for the model,
        // 0x80 to 0x1000 for its fields, and 0x4000 for a full invalidate.
        if ((0x5f84L & dirtyFlags) != 0L) {
            // Team info is re-read when the model changes, when field 257 (bit 0x100) changes, or
            // on a full invalidate.
            long teamInfoDirty = dirtyFlags & 0x4104L;
            if (teamInfoDirty != 0L) {
                if (detailModel != null) {
                    // read detailModel.teamInfo
                    teamInfo = detailModel.getTeamInfo();
                } else {
                    teamInfo = null;
                }
                TeamPlusInfo teamPlus;
                // A null teamInfo yields null url, text and team-plus, which later become
                // fallbacks such as an empty team name and zero points.
                if (teamInfo != null) {
                    symbolUrl = teamInfo.getSymbolUrl();
                    introduction = teamInfo.getIntroduction();
                    teamPlus = teamInfo.getTeamPlus();
                } else {
                    symbolUrl = null;
                    introduction = null;
                    teamPlus = null;
                }
                // read teamInfo == null
                teamInfoNull = teamInfo == null;
                // read teamInfo != null
                teamInfoNotNull = teamInfo != null;
                // The bits added here choose which team-info fields are read later. The non-null
                // set (0x80000, 0x20000000, 0x80000000, 0x200000000, 0x8000000000, 0x200000000000,
                // 0x20000000000000) gates the rankings, points, member limit, the introduction
                // null check and the member count.
                if (teamInfoDirty != 0L) {
                    if (teamInfoNull) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L | 0x100000000L | 0x400000000L
                                | 0x10000000000L | 0x400000000000L | 0x40000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L | 0x80000000L | 0x200000000L
                                | 0x8000000000L | 0x200000000000L | 0x20000000000000L;
                    }
                }
                // 0x10000000 lets the team name be read further down; 0x8000000 marks the branch
                // where no team info exists.
                if ((dirtyFlags & 0x4104L) != 0L) {
                    if (teamInfoNotNull) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // read teamPlus != null
                boolean teamPlusNotNull = teamPlus != null;
                // read teamPlus == null
                teamPlusNull = teamPlus == null;
                if ((dirtyFlags & 0x4104L) != 0L) {
                    dirtyFlags |= teamPlusNotNull ? 262144L : 131072L;
                }
                // The button reads "continuation" when the team has a team-plus object and "buy"
                // otherwise, using confirmButton's resources.
                teamPlusButtonText = confirmButton.getResources()
                        .getString(teamPlusNotNull ? R.string.team_plus_main_continuation
                        : R.string.team_plus_main_buy);
            } else {
                teamInfo = null;
                symbolUrl = null;
                teamPlusButtonText = null;
                introduction = null;
                teamPlusNull = false;
                teamInfoNull = false;
                teamInfoNotNull = false;
            }
            // 0x4184 adds field 73 (bit 0x80) to the model bits, so a change to that field alone
            // re-reads forMyTeam.
            if ((dirtyFlags & 0x4184L) != 0L) {
                if (detailModel != null) {
                    // read detailModel.forMyTeam
                    forMyTeam = detailModel.getForMyTeam();
                } else {
                    forMyTeam = false;
                }
                // 0x4000000 is raised only by the spacer leader check below, so on most passes it
                // is not set yet here and forMyTeam is read again in the later block.
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    if (forMyTeam) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // read !detailModel.forMyTeam
                notForMyTeam = !forMyTeam;
                // Both branches request a later re-read of teamInfo. 0x1000000 with
                // 0x1000000000000 is for another team and 0x800000 with 0x800000000000 is for
                // one's own team. This matters when only field 73 is dirty: the team-info block
                // was skipped, so teamInfoNull would otherwise stay false.
                if ((dirtyFlags & 0x4184L) != 0L) {
                    if (notForMyTeam) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 140737488355328L;
                    }
                }
            } else {
                forMyTeam = false;
                notForMyTeam = false;
            }
            // 0x5884 covers the model, fields 73 and 10, bit 0x800 from field 136, and a full
            // invalidate. Only a non-leader raises 0x4000000, which later triggers the forMyTeam
            // read that hideSpace needs.
            long spaceLeaderDirty = dirtyFlags & 0x5884L;
            if (spaceLeaderDirty != 0L) {
                // read !detailModel.isLeader()
                spaceNotLeader = !(detailModel != null ? detailModel.isLeader() : false);
                if (spaceLeaderDirty != 0L) {
                    if (spaceNotLeader) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                spaceNotLeader = false;
            }
            // The apply status is read through the view model's property delegate at index 3. A
            // null model leaves it null, so all three status comparisons are false.
            long applyDirty = dirtyFlags & 0x5004L;
            if (applyDirty != 0L) {
                if (detailModel != null) {
                    // read detailModel.applyOnStatus
                    applyStatus = (TeamViewModel.ApplyOnStatus) detailModel.applyOnStatusDelegate
                            .getValue(detailModel, TeamViewModel.$$delegatedProperties[3]);
                } else {
                    applyStatus = null;
                }
                // read detailModel.applyOnStatus == TeamViewModel.ApplyOnStatus.AVAILABLE
                applyAvailable = applyStatus == TeamViewModel.ApplyOnStatus.AVAILABLE;
                // read detailModel.applyOnStatus == TeamViewModel.ApplyOnStatus.APPLIED
                boolean applyApplied = applyStatus == TeamViewModel.ApplyOnStatus.APPLIED;
                // read detailModel.applyOnStatus == TeamViewModel.ApplyOnStatus.DISABLED
                applyDisabled = applyStatus == TeamViewModel.ApplyOnStatus.DISABLED;
                if (applyDirty != 0L) {
                    dirtyFlags |= applyApplied ? 68719476736L : 34359738368L;
                }
                // Only APPLIED shows the "complete" text; AVAILABLE, DISABLED and null all show
                // the plain apply text.
                if (applyApplied) {
                    applyText = footerButton.getResources().getString(R.string.team_apply_complete);
                } else {
                    applyText = footerButton.getResources().getString(R.string.team_apply);
                }
            } else {
                applyText = null;
                applyDisabled = false;
                applyStatus = null;
                applyAvailable = false;
            }
            // Bit 0x400, set by field 136, and bit 0x100 both reach this check. A leader raises
            // 0x2000000000 and 0x80000000000000, which make the member block below read the max
            // count and the member list. A non-leader needs neither, because both flags are forced
            // true later.
            long memberLeaderDirty = dirtyFlags & 0x4504L;
            if (memberLeaderDirty != 0L) {
                // read !detailModel.isLeader()
                notLeader = !(detailModel != null ? detailModel.isLeader() : false);
                if (memberLeaderDirty != 0L) {
                    if (notLeader) {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 72057594037927936L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 36028797018963968L;
                    }
                }
            } else {
                notLeader = false;
            }
            long introductionDirty = dirtyFlags & 0x4204L;
            if (introductionDirty != 0L) {
                if (detailModel != null) {
                    // read detailModel.teamIntroductionExpanded
                    introductionExpanded = (Boolean) detailModel.teamIntroductionExpandedDelegate
                            .getValue(detailModel, TeamViewModel.$$delegatedProperties[5]);
                } else {
                    introductionExpanded = false;
                }
                if (introductionDirty != 0L) {
                    dirtyFlags |= introductionExpanded ? 65536L : 32768L;
                }
                // When collapsed the introduction is clipped to 3 lines; when expanded the limit
                // is Integer.MAX_VALUE, which is effectively no limit.
                introductionMaxLines = introductionExpanded ? Integer.MAX_VALUE : 3;
            } else {
                introductionExpanded = false;
                introductionMaxLines = 0;
            }
        } else {
            introductionExpanded = false;
            applyText = null;
            introductionMaxLines = 0;
            teamInfo = null;
            symbolUrl = null;
            applyStatus = null;
            teamPlusButtonText = null;
            introduction = null;
            applyAvailable = false;
            notForMyTeam = false;
            notLeader = false;
            forMyTeam = false;
            teamPlusNull = false;
            teamInfoNull = false;
            teamInfoNotNull = false;
            spaceNotLeader = false;
            applyDisabled = false;
        }
        boolean notRetryable;
        boolean notLoading;
        boolean isLoading;
        boolean retryable;
        // Only 0x40 (a new ResultState) or a full invalidate recomputes these. A null controller
        // counts as neither retryable nor loading.
        if ((dirtyFlags & 0x4040L) != 0L) {
            if (detailController != null) {
                // read detailController.retryable
                retryable = detailController.retryable;
            } else {
                retryable = false;
            }
            // read detailController instanceof ResultState.Loading
            isLoading = detailController instanceof ResultState.Loading;
            notRetryable = !retryable;
            notLoading = !isLoading;
        } else {
            retryable = false;
            isLoading = false;
            notRetryable = false;
            notLoading = false;
        }
        long timelineDirty = dirtyFlags & 0x6060L;
        boolean timelineNotEmpty;
        boolean timelineAdapterNull;
        boolean timelineEmpty;
        // A null timeline adapter counts as not empty here. Its null-ness is tracked separately
        // for the title.
        if (timelineDirty != 0L) {
            if (detailInfo != null) {
                // read detailInfo.getItemCount() == 0
                timelineEmpty = detailInfo.getItemCount() == 0;
            } else {
                timelineEmpty = false;
            }
            timelineNotEmpty = !timelineEmpty;
            if (timelineDirty != 0L) {
                // 0x200000 (empty timeline) makes retryable be read again from the controller
                // further down, because this pass may have skipped the controller block.
                dirtyFlags |= timelineNotEmpty ? 4194304L : 2097152L;
            }
            long timelineAdapterDirty = dirtyFlags & 0x6020L;
            if (timelineAdapterDirty != 0L) {
                timelineAdapterNull = detailInfo == null;
                if (timelineAdapterDirty != 0L) {
                    dirtyFlags |= timelineAdapterNull ? 1125899906842624L : 562949953421312L;
                }
            } else {
                timelineAdapterNull = false;
            }
        } else {
            timelineEmpty = false;
            timelineNotEmpty = false;
            timelineAdapterNull = false;
        }
        long maxMemberCount;
        List<TeamMemberInfo> members;
        int size;
        boolean membersFull;
        boolean fewMembers;
        // This block runs only for the branch bits raised above: the leader member checks, the
        // own-team teamInfo re-reads, and the non-leader forMyTeam read.
        if ((dirtyFlags & 0x80802004800000L) != 0L) {
            if ((dirtyFlags & 0x80802000800000L) != 0L) {
                if (detailModel != null) {
                    teamInfo = detailModel.getTeamInfo();
                }
                long maxCountDirty = dirtyFlags & 0x2000000000L;
                // The max count is only needed for the leader's full check and otherwise stays 0.
                if (maxCountDirty != 0L && teamInfo != null) {
                    maxMemberCount = teamInfo.getMaxMemberCount();
                } else {
                    maxMemberCount = 0L;
                }
                if ((dirtyFlags & 0x80002000000000L) != 0L) {
                    if (teamInfo != null) {
                        members = teamInfo.getMembers();
                    } else {
                        members = null;
                    }
                    if (members != null) {
                        size = members.size();
                    } else {
                        size = 0;
                    }
                    // read teamInfo.maxMemberCount <= teamInfo.members.size
                    membersFull = maxCountDirty != 0L && maxMemberCount <= size;
                    // read teamInfo.members.size < 2
                    fewMembers = (dirtyFlags & 0x80000000000000L) != 0L && size < 2;
                } else {
                    membersFull = false;
                    fewMembers = false;
                    size = 0;
                    members = null;
                }
                // Own-team case: teamInfoNull is computed here so that hideMyTeamViews gets a real
                // value even when the team-info block did not run.
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    teamInfoNull = teamInfo == null;
                    if ((dirtyFlags & 0x4104L) != 0L) {
                        if (teamInfoNull) {
                            dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L | 0x100000000L | 0x400000000L
                                    | 0x10000000000L | 0x400000000000L | 0x40000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L | 0x80000000L | 0x200000000L
                                    | 0x8000000000L | 0x200000000000L | 0x20000000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    teamInfoNotNull = teamInfo != null;
                    if ((dirtyFlags & 0x4104L) != 0L) {
                        if (teamInfoNotNull) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            } else {
                membersFull = false;
                fewMembers = false;
                size = 0;
                maxMemberCount = 0L;
                members = null;
            }
            // Only a non-leader reaches this read. Viewing another team raises 0x20000000000,
            // which makes the apply status be read again for hideSpace.
            long forMyTeamDirty = dirtyFlags & 0x4000000L;
            if (forMyTeamDirty != 0L) {
                if (detailModel != null) {
                    forMyTeam = detailModel.getForMyTeam();
                }
                if (forMyTeamDirty != 0L) {
                    if (forMyTeam) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
        } else {
            membersFull = false;
            fewMembers = false;
            size = 0;
            maxMemberCount = 0L;
            members = null;
        }
        // For an empty timeline the controller's retryable flag is reloaded, since the controller
        // block runs only on 0x4040.
        if ((dirtyFlags & 0x200000L) != 0L && detailController != null) {
            retryable = detailController.retryable;
        }
        // The timeline title is hidden when there is no adapter or the adapter has no items.
        boolean hideTimeline = (dirtyFlags & 0x6020L) != 0L && (timelineAdapterNull || timelineEmpty);
        long timelineStateDirty = dirtyFlags & 0x6060L;
        if (timelineStateDirty != 0L) {
            // a non-empty timeline counts like a retryable state from here on
            if (timelineNotEmpty) {
                retryable = true;
            }
            // 0x8000000000000 (not retryable and the timeline empty) lets isLoading be re-read
            // from the controller below.
            if (timelineStateDirty != 0L) {
                dirtyFlags |= retryable ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            retryable = false;
        }
        boolean hideMyTeamEmpty;
        boolean hideMyTeamViews;
        if ((dirtyFlags & 0x4184L) != 0L) {
            // innerLayout shows only when viewing one's own team without team info. The
            // notification and menu buttons show only for one's own team with team info.
            hideMyTeamEmpty = notForMyTeam || teamInfoNotNull;
            hideMyTeamViews = notForMyTeam || teamInfoNull;
        } else {
            hideMyTeamViews = false;
            hideMyTeamEmpty = false;
        }
        // For a non-leader, both member hints are forced on, so infoText and statusText are passed
        // true regardless of the counts.
        if ((dirtyFlags & 0x4504L) != 0L) {
            if (notLeader) {
                membersFull = true;
            }
            if (notLeader) {
                fewMembers = true;
            }
        } else {
            fewMembers = false;
            membersFull = false;
        }
        int maxMembers;
        // 0x8000000000 comes from the non-null team-info branch. The long max count is narrowed to
        // int for the "size/limit" text.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            maxMembers = (int) (teamInfo != null ? teamInfo.getMaxMemberCount() : maxMemberCount);
        } else {
            maxMembers = 0;
        }
        Integer teamAllTimeRanking;
        if ((dirtyFlags & 0x80000L) != 0L && teamInfo != null) {
            teamAllTimeRanking = teamInfo.getTeamAllTimeRanking();
        } else {
            teamAllTimeRanking = null;
        }
        // 0x20000000000000 is also from the non-null branch. It refreshes size from the member
        // list when the leader block did not.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (teamInfo != null) {
                members = teamInfo.getMembers();
            }
            if (members != null) {
                size = members.size();
            }
        } else {
            size = 0;
        }
        // The null check only runs when team info exists; a missing team sets introductionMissing
        // to true further down.
        boolean introductionMissing = (dirtyFlags & 0x200000000000L) != 0L && introduction == null;
        Integer teamWeeklyRanking = (dirtyFlags & 0x20000000L) != 0L && teamInfo != null
                ? teamInfo.getTeamWeeklyRanking() : null;
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            isLoading = detailController instanceof ResultState.Loading;
        }
        Integer teamDailyRanking = (dirtyFlags & 0x200000000L) != 0L && teamInfo != null
                ? teamInfo.getTeamDailyRanking() : null;
        String teamName = (dirtyFlags & 0x10000000L) != 0L && teamInfo != null ? teamInfo.getTeamName() : null;
        // This is only reached when viewing another team, where a DISABLED apply status can also
        // remove the spacer.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (detailModel != null) {
                applyStatus = (TeamViewModel.ApplyOnStatus) detailModel.applyOnStatusDelegate
                        .getValue(detailModel, TeamViewModel.$$delegatedProperties[3]);
            }
            applyDisabled = applyStatus == TeamViewModel.ApplyOnStatus.DISABLED;
        }
        // Points are formatted only on the non-null branch. A missing team falls back to a
        // formatted 0 below.
        String pointsText = (0x80000000L & dirtyFlags) != 0L
                ? FormatUtils.formatNumber(teamInfo != null ? teamInfo.getPoints() : 0L, true) : null;
        long teamInfoBindDirty = dirtyFlags & 0x4104L;
        int memberLimit;
        // When team info is absent, every team-derived text and count is replaced by a fallback:
        // null rankings, an empty name, zero points, a limit of 0, a size of 0 and the
        // introduction treated as missing.
        if (teamInfoBindDirty != 0L) {
            if (teamInfoNull) {
                teamAllTimeRanking = null;
            }
            if (!teamInfoNotNull) {
                teamName = "";
            }
            if (teamInfoNull) {
                teamWeeklyRanking = null;
            }
            if (teamInfoNull) {
                pointsText = FormatUtils.formatNumber(0, true);
            }
            if (teamInfoNull) {
                teamDailyRanking = null;
            }
            memberLimit = teamInfoNull ? 0 : maxMembers;
            if (teamInfoNull) {
                introductionMissing = true;
            }
            if (teamInfoNull) {
                size = 0;
            }
            if (teamInfoBindDirty != 0L) {
                // 0x80000000000 (introduction present) allows the empty-string check below. A
                // missing introduction already hides the section.
                dirtyFlags |= introductionMissing ? 17592186044416L : 8796093022208L;
            }
        } else {
            teamName = null;
            pointsText = null;
            introductionMissing = false;
            memberLimit = 0;
            teamDailyRanking = null;
            teamAllTimeRanking = null;
            size = 0;
            teamWeeklyRanking = null;
        }
        // Example: a non-leader viewing their own team sets spaceNotLeader, which raises
        // 0x4000000. forMyTeam is then re-read as true, so hideSpace is true. For a leader,
        // spaceNotLeader is false, so hideSpace is reset to false just below.
        boolean hideSpace = (dirtyFlags & 0x4000000L) != 0L && (forMyTeam || applyDisabled);
        long emptyTimelineDirty = dirtyFlags & 0x6060L;
        // Example: a timeline with 5 items makes retryable true, so nameText is hidden whatever
        // the controller is. An empty timeline with a Loading controller hides it through the
        // isLoading re-read.
        if (emptyTimelineDirty != 0L) {
            if (retryable) {
                isLoading = true;
            }
        } else {
            isLoading = false;
        }
        boolean spaceDirty = (dirtyFlags & 0x5884L) != 0L;
        if (!spaceDirty || !spaceNotLeader) {
            hideSpace = false;
        }
        // Example: present team info with an introduction of "" gives introductionEmpty true, so
        // bodyLayout is hidden even though the text is not missing.
        boolean introductionEmpty = (dirtyFlags & 0x80000000000L) != 0L && introduction != null
                && introduction.isEmpty();
        long introductionSectionDirty = dirtyFlags & 0x4104L;
        boolean hideIntroduction = introductionSectionDirty != 0L && (introductionMissing || introductionEmpty);
        if (introductionSectionDirty != 0L) {
            // The action button and the header, footer and caption blocks have opposite
            // visibility: the action button is passed teamInfoNotNull, while the others are passed
            // teamInfoNull.
            BindingAdapters.setGoneWhen(actionButton, teamInfoNotNull);
            BindingAdapters.setGoneWhen(headerLayout, teamInfoNull);
            TextView memberCountView = subtitleText;
            int countColor = ViewDataBinding.getColorFromResource(memberCountView, R.color.gray_01);
            // "size/limit" with the member count coloured
            SpannableString memberCount = new SpannableString(FormatUtils.formatNumber(size, false) + "/"
                    + FormatUtils.formatNumber(memberLimit, false));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span length is the digit count of size,
            // so with size 3 and limit 10 only the leading "3" is coloured gray_01.
            memberCount.setSpan(new ForegroundColorSpan(countColor), 0, String.valueOf(size).length(), 33);
            memberCountView.setText(memberCount);
            // The rankings may be null, both for a missing team and for null values from TeamInfo;
            // the rank bindings receive them as they are.
            allTimeRank.setCount(teamAllTimeRanking);
            dailyRank.setCount(teamDailyRanking);
            weeklyRank.setCount(teamWeeklyRanking);
            BindingAdapters.setGoneWhen(footerLayout, teamInfoNull);
            TextViewBindingAdapter.setText(teamIntroductionText, introduction);
            BindingAdapters.setGoneWhen(bodyLayout, hideIntroduction);
            TextViewBindingAdapter.setText(teamNameText, teamName);
            BindingAdapters.setInvisibleWhen(animationView, teamPlusNull);
            BindingAdapters.setGoneWhen(iconView, teamPlusNull);
            TextViewBindingAdapter.setText(confirmButton, teamPlusButtonText);
            TextViewBindingAdapter.setText(captionText, pointsText);
            BindingAdapters.setGoneWhen(captionText, teamInfoNull);
            // The symbol image uses the default size because both size arguments are null; a
            // missing team passes a null url.
            BindingAdapters.setImageUriDefaultSize(avatarView, symbolUrl, null, null);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            // The title and the list use different flags: the title also goes when the adapter is
            // null, while the list goes only when an existing adapter is empty.
            BindingAdapters.setGoneWhen(titleText, hideTimeline);
            BindingAdapters.setGoneWhen(secondList, timelineEmpty);
        }
        if (spaceDirty) {
            BindingAdapters.setGone(space, hideSpace);
        }
        if ((dirtyFlags & 0x4504L) != 0L) {
            BindingAdapters.setGoneWhen(infoText, fewMembers);
            BindingAdapters.setGoneWhen(statusText, membersFull);
        }
        // The member adapter is reattached only when detailState is replaced or everything is
        // invalidated; its item changes alone do not set 0x4000.
        if ((dirtyFlags & 0x4002L) != 0L) {
            BindingAdapters.setAdapter(itemList, detailState);
        }
        if ((dirtyFlags & 0x4040L) != 0L) {
            // The progress bar is passed notRetryable, and the label and extra button are passed
            // notLoading. All three come only from the controller block.
            BindingAdapters.setGoneWhen(loadingBar, notRetryable);
            BindingAdapters.setGoneWhen(labelText, notLoading);
            BindingAdapters.setGoneWhen(extraButton, notLoading);
        }
        // The rank labels are fixed strings, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4000L) != 0L) {
            allTimeRank.setLabel(getRoot().getResources().getString(R.string.team_rank_all_time));
            dailyRank.setLabel(getRoot().getResources().getString(R.string.team_rank_today));
            weeklyRank.setLabel(getRoot().getResources().getString(R.string.team_rank_week));
        }
        if ((dirtyFlags & 0x5004L) != 0L) {
            // The apply button is enabled only for AVAILABLE. APPLIED shows the completed text on
            // a disabled button, and DISABLED removes it.
            footerButton.setEnabled(applyAvailable);
            TextViewBindingAdapter.setText(footerButton, applyText);
            BindingAdapters.setGoneWhen(footerButton, applyDisabled);
        }
        if ((dirtyFlags & 0x4204L) != 0L) {
            // The toggle's checked state mirrors the same flag that sets the line limit, so the
            // two stay in step.
            teamIntroductionText.setMaxLines(introductionMaxLines);
            CompoundButtonBindingAdapter.setChecked(introductionToggle, introductionExpanded);
        }
        if ((dirtyFlags & 0x4184L) != 0L) {
            BindingAdapters.setGoneWhen(teamNotificationButton, hideMyTeamViews);
            BindingAdapters.setGoneWhen(innerLayout, hideMyTeamEmpty);
            BindingAdapters.setGoneWhen(menuButton, hideMyTeamViews);
        }
        if ((dirtyFlags & 0x4404L) != 0L) {
            // Only the leader check controls the team-plus button, so its text can be set above
            // while a non-leader still has it passed notLeader as true.
            BindingAdapters.setGoneWhen(confirmButton, notLeader);
        }
        if (emptyTimelineDirty != 0L) {
            BindingAdapters.setGoneWhen(nameText, isLoading);
        }
        // The timeline adapter is reattached only when the object itself changes; field 50 (bit
        // 0x2000) just re-evaluates visibility.
        if ((dirtyFlags & 0x4020L) != 0L) {
            secondList.setAdapter(detailInfo);
        }
        // The child rank bindings run after their counts and labels have been set in this pass, so
        // they show the new values right away.
        executeBindingsOn(dailyRank);
        executeBindingsOn(weeklyRank);
        executeBindingsOn(allTimeRank);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed local field to its handler. Ids 0, 3 and 4 are the rank bindings,
        // each with its own bit. Returning true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRank((TitleCountBinding) object, fieldId, 0x1L);
            case 1 :
                return onChangeDetailState((TeamMemberAdapter2) object, fieldId);
            case 2 :
                return onChangeDetailModel((TeamViewModel) object, fieldId);
            case 3 :
                return onChangeRank((TitleCountBinding) object, fieldId, 0x8L);
            case 4 :
                return onChangeRank((TitleCountBinding) object, fieldId, 0x10L);
            case 5 :
                return onChangeDetailInfo((TeamTimelineAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRank(
            TitleCountBinding rank,
            int fieldId,
            long flag) {
        // Only fieldId 0, the whole-object change, dirties a rank; any other field change is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailState(
            TeamMemberAdapter2 detailState,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailModel(
            TeamViewModel detailModel,
            int fieldId) {
        // Each recognised model field sets its own bit. A field not listed returns false and does
        // not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 136) {
            // Field 136 sets 0xc00, which is bits 0x400 and 0x800. That reaches both isLeader
            // checks, the member hints (0x4504) and the spacer (0x5884).
            synchronized (this) {
                dirtyFlags |= 0xc00L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailInfo(
            TeamTimelineAdapter detailInfo,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any of the three rank bindings
        // does.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dailyRank.hasPendingBindings()) {
            return true;
        }
        if (weeklyRank.hasPendingBindings()) {
            return true;
        }
        if (allTimeRank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it drops any branch bits and leaves only 0x4000, which
                // every view-writing mask in executeBindings includes.
                dirtyFlags = 0x4000L;
        }
        dailyRank.invalidateAll();
        weeklyRank.invalidateAll();
        allTimeRank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Routes the shared variable ids to their typed setters. A value of the wrong type
            // fails with a ClassCastException from the cast.
            if (150 == variableId) {
                setDetailState((TeamMemberAdapter2) variable);
        }
        else if (292 == variableId) {
                setDetailModel((TeamViewModel) variable);
        }
        else if (251 == variableId) {
                setDetailController((ResultState) variable);
        }
        else if (108 == variableId) {
                setDetailInfo((TeamTimelineAdapter) variable);
        }
        else {
            // Unknown ids are reported as not handled so the caller can tell that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

}
