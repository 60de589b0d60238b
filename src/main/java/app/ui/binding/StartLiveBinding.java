/*
 * Binds the start-live setup screen to two observables: a StartLiveSettings in field slot 0 and a
 * WindowInsetsListener in slot 1. Their property changes reach onFieldChange, which turns each
 * known property id into a bit of mDirtyFlags, while setHostModel and setHostInfo set 0x1 or 0x2
 * when the whole object is replaced. executeBindings snapshots and clears the bits, derives each
 * group of values only when its mask matches, and then writes those groups to the views.
 * invalidateAll sets 0x4000, which every mask that writes a view contains, so it redraws the whole
 * screen.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.activity.WindowInsetsListener;
import app.data.BindingAdapters;
import app.data.DisplayKt;
import app.live.audience.StartLiveSettings;
import app.ui.slot.SlotLayout;
import shared.helper.android.data.format.common.util.FormatUtils;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.HostBackgroundView;

import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StartLiveBinding extends HostLayoutBinding {

    /**
     * Views without binding expressions, located by id into slots 24 to 27.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x4000 record what changed; executeBindings may OR higher bits into its local
     * copy to pass decisions between its blocks. The constructor's invalidateAll replaces this
     * all-ones start with 0x4000.
     */
    public long mDirtyFlags = -1L;

    /** The private audience row (the host list), for the Java helpers (PrivateAudienceListUpdater). */
    public final androidx.recyclerview.widget.RecyclerView privateAudienceList;

    /** The private audience container (the host list's container), for PrivateAudienceTouchListener. */
    public final androidx.constraintlayout.widget.ConstraintLayout privateAudienceContainer;

    static {
        sViewsWithIds.put(R.id.private_audience_list, 24);
        sViewsWithIds.put(R.id.horizontal_center_guideline, 25);
        sViewsWithIds.put(R.id.slot_layout_label, 26);
        sViewsWithIds.put(R.id.bottom_baseline_barrier, 27);
    }

    public StartLiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots: the layout's tagged views plus the four ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private StartLiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed objects: slot 0 is hostModel and slot 1 is hostInfo, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.obbetra.bora.base.widget.HostBackgroundView) bindings[2]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // These refer to the same view objects the superclass has just assigned to hostList and
        // hostListContainer.
        this.privateAudienceList = this.hostList;
        this.privateAudienceContainer = this.hostListContainer;
        this.hostRoot.setTag(null);
        this.hostImage.setTag(null);
        this.hostContainer.setTag(null);
        this.hostTitle.setTag(null);
        this.hostGuideline.setTag(null);
        this.hostCheckBox.setTag(null);
        this.hostContent.setTag(null);
        this.hostInfoContainer.setTag(null);
        this.hostActionContainer.setTag(null);
        this.hostStatusContainer.setTag(null);
        this.hostBackground.setTag(null);
        this.hostButton.setTag(null);
        this.hostListContainer.setTag(null);
        this.hostNameText.setTag(null);
        this.hostSubtitle.setTag(null);
        this.hostSecondCheckBox.setTag(null);
        this.hostBottomBar.setTag(null);
        this.hostPrimaryButton.setTag(null);
        this.hostSecondaryButton.setTag(null);
        this.hostTertiaryButton.setTag(null);
        this.hostQuaternaryButton.setTag(null);
        this.hostCountText.setTag(null);
        this.hostStatusText.setTag(null);
        this.hostDescriptionText.setTag(null);
        // Stores this binding on the root view under the data binding tag so it can be looked up
        // from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the 0x4000 left by invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4000 alone selects every view-writing block in
                // executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any other slot returns false, so
        // no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeHostModel((app.live.audience.StartLiveSettings) object, fieldId);
            case 1 :
                return onChangeHostInfo((app.activity.WindowInsetsListener) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a hostModel property id to the bits of the blocks that depend on it; fieldId 0 stands
     * for a change of every property and sets 0x1, which every hostModel mask contains. 0x4, 0x8
     * and 0x10 feed the background state, 0x10 the slot containers, 0x20 the guest backgrounds and
     * busy state, 0x40 the title, 0x80 the exit button, start button and busy state, 0x100 the
     * welcome message, 0x200 the camera toggles, 0x400 the keyword, 0x800 the private room
     * container and 0x1000 the follower count.
     */
    private boolean onChangeHostModel(app.live.audience.StartLiveSettings HostModel, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == 203) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 19) {
                synchronized(this) {
                    // fieldId 19 sets two bits at once, 0x8 for the background visibility and
                    // 0x200 for the camera toggle buttons, since both read the camera state.
                    mDirtyFlags |= 0x208L;
                }
            return true;
        }
        else if (fieldId == 242) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == 49) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 269) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == 145) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == 296) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == 226) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        else if (fieldId == 200) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        else if (fieldId == 201) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2 and fieldId 105 sets 0x2000; both are in mask 0x6002, the only block that
     * reads the insets.
     */
    private boolean onChangeHostInfo(app.activity.WindowInsetsListener HostInfo, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 105) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 292 and 106 are the same ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (292 == variableId) {
            setHostModel((app.live.audience.StartLiveSettings) variable);
        }
        else if (106 == variableId) {
            setHostInfo((app.activity.WindowInsetsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHostModel(app.live.audience.StartLiveSettings HostModel) {
        // Moves the listener from the old model to the new one, so later property changes on it
        // arrive in onFieldChange as slot 0.
        updateRegistration(0, HostModel);
        this.hostModel = HostModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    @Override
    public void setHostInfo(app.activity.WindowInsetsListener HostInfo) {
        // Same for slot 1, so inset changes come through onChangeHostInfo.
        updateRegistration(1, HostInfo);
        this.hostInfo = HostInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during the
            // rest of this method sets fresh bits and is applied by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        StartLiveSettings hostModel = this.hostModel;
        WindowInsetsListener hostInfo = this.hostInfo;
        String selectKeywordText = null;
        long runningFlag = 4503599627370496L;
        boolean makeRoomRunning;
        boolean effectSelectMode;
        Drawable videoButtonBackground;
        Drawable videoButtonIcon;
        ColorStateList videoButtonTextColor;
        ColorStateList radioButtonTextColor;
        Drawable radioButtonBackground;
        int exitMarginStart;
        String privateAudienceCountText;
        boolean fewPrivateAudience;
        String profileImageUrl;
        boolean hasPrivateAudience;
        String welcomeMessageHint;
        boolean threeGuest;
        Drawable guest2Background;
        boolean titleEmpty;
        Drawable exitButtonDrawable;
        String welcomeMessage;
        String title;
        boolean cameraOn;
        String titleHint;
        int keywordMissing;
        Drawable guest3Background;
        Drawable radioButtonIcon;
        int exitMarginTop;
        boolean twoGuest;
        Drawable guest1Background;
        boolean oneGuest;
        String keywordText;
        boolean noGuest;

        // 0x5ffd is every bit that concerns hostModel (0x1, 0x4 through 0x1000, and 0x4000) and
        // leaves out 0x2 and 0x2000, which concern only hostInfo; when it is clear, every
        // hostModel-derived value takes its default in the else branch.
        if ((0x5ffdL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x401dL) != 0L) {
                SlotLayout slotLayout;
                if (hostModel != null) {
                    cameraOn = hostModel.isCameraOn();
                    profileImageUrl = hostModel.getProfileImageUrl();
                    // the chosen slot layout is stored by its enum name
                    String slotLayoutName = hostModel.preferences.getString("start_live_slot_layout", "ONE_GUEST");
                    // A missing preference falls back to "ONE_GUEST"; valueOf throws
                    // IllegalArgumentException for a stored name that is not a SlotLayout
                    // constant.
                    slotLayout = SlotLayout.valueOf(slotLayoutName);
                } else {
                    profileImageUrl = null;
                    slotLayout = null;
                    cameraOn = false;
                }
                // The three per-layout flags are only needed by the slot containers under mask
                // 0x4011, but noGuest is computed regardless because the background state under
                // mask 0x401d also uses it.
                long slotLayoutDirty = dirtyFlags & 0x4011L;
                if (slotLayoutDirty != 0L) {
                    oneGuest = slotLayout == SlotLayout.ONE_GUEST;
                    threeGuest = slotLayout == SlotLayout.THREE_GUEST;
                    twoGuest = slotLayout == SlotLayout.TWO_GUEST;
                } else {
                    threeGuest = false;
                    twoGuest = false;
                    oneGuest = false;
                }
                noGuest = slotLayout == SlotLayout.NO_GUEST;
                if (slotLayoutDirty != 0L) {
                    dirtyFlags |= noGuest ? 1073741824L : 536870912L;
                }
            } else {
                profileImageUrl = null;
                cameraOn = false;
                noGuest = false;
                threeGuest = false;
                twoGuest = false;
                oneGuest = false;
            }
            long keywordDirty = dirtyFlags & 0x4401L;
            if (keywordDirty != 0L) {
                keywordText = FormatUtils.keywordText(hostModel != null ? hostModel.getSelectedKeyword() : null);
                // keywordMissing is 1 when FormatUtils.keywordText returns null; the
                // select_keyword fallback is applied further down, after the other groups.
                keywordMissing = keywordText == null ? 1 : 0;
                if (keywordDirty != 0L) {
                    dirtyFlags |= keywordMissing != 0 ? 68719476736L : 34359738368L;
                }
            } else {
                keywordText = null;
                keywordMissing = 0;
            }
            if ((dirtyFlags & 0x40c1L) != 0L) {
                title = (hostModel != null) ? hostModel.getTitle() : null;
                String trimmedTitle = title != null ? title.trim() : null;
                // A null title counts as not empty, while an all-space title such as "  " trims to
                // "" and counts as empty, which shows the hint and disables the start button.
                titleEmpty = trimmedTitle != null ? trimmedTitle.isEmpty() : false;
                if ((dirtyFlags & 0x4041L) != 0L) {
                    dirtyFlags |= titleEmpty ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x40c1L) != 0L) {
                    // When the title is not empty this sets 0x8000000, one of the two bits the
                    // make-room re-read below checks.
                    dirtyFlags |= titleEmpty ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x4041L) != 0L) {
                    // The hint string is used only when the title is empty; otherwise the hint is
                    // set to "".
                    titleHint = titleEmpty ? hostCountText.getResources().getString(R.string.hint_title) : "";
                } else {
                    titleHint = null;
                }
            } else {
                titleHint = null;
                title = null;
                titleEmpty = false;
            }
            long welcomeMessageDirty = dirtyFlags & 0x4101L;
            if (welcomeMessageDirty != 0L) {
                welcomeMessage = (hostModel != null) ? hostModel.getWelcomeMessage() : null;
                String trimmedWelcomeMessage = welcomeMessage != null ? welcomeMessage.trim() : null;
                // Same trim rule as the title: null is not empty, while whitespace only is empty
                // and gets the placeholder hint.
                boolean welcomeMessageEmpty = trimmedWelcomeMessage != null ? trimmedWelcomeMessage.isEmpty() : false;
                if (welcomeMessageDirty != 0L) {
                    dirtyFlags |= welcomeMessageEmpty ? 4194304L : 2097152L;
                }
                welcomeMessageHint = welcomeMessageEmpty ? hostDescriptionText.getResources().getString(R.string.placeholder_welcome_message) : "";
            } else {
                welcomeMessageHint = null;
                welcomeMessage = null;
            }
            long makeRoomRunningDirty = dirtyFlags & 0x4081L;
            if (makeRoomRunningDirty != 0L) {
                makeRoomRunning = (hostModel != null) ? hostModel.isMakeRoomRunning() : false;
                if (makeRoomRunningDirty != 0L) {
                    if (makeRoomRunning) {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x4000000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000000L | 0x8000000000000L;
                    }
                }
                // Example: while make-room runs, the exit button sits 10 dp from the top and the
                // start with btn_liveroom_exit; otherwise it sits 16 dp from the top and 17 dp
                // from the start with btn_start_live_x.
                exitMarginTop = DisplayKt.dpToPx(makeRoomRunning ? 10 : 16);
                exitButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hostImage.getContext(), makeRoomRunning ? R.drawable.btn_liveroom_exit : R.drawable.btn_start_live_x);
                exitMarginStart = DisplayKt.dpToPx(!makeRoomRunning ? 17 : 10);
            } else {
                exitButtonDrawable = null;
                exitMarginStart = 0;
                makeRoomRunning = false;
                exitMarginTop = 0;
            }
            if ((dirtyFlags & 0x5001L) != 0L) {
                List<FriendInfo> privateRoomFollowers = (hostModel != null) ? hostModel.getPrivateRoomFollowers() : null;
                boolean followersEmpty;
                int followerCount;
                if (privateRoomFollowers != null) {
                    followerCount = privateRoomFollowers.size();
                    followersEmpty = privateRoomFollowers.isEmpty();
                } else {
                    followerCount = 0;
                    followersEmpty = false;
                }
                // Example: 8 followers give fewPrivateAudience false and the string argument "3";
                // with 5 or fewer the text is still built but fewPrivateAudience is true.
                fewPrivateAudience = followerCount < 6;
                hasPrivateAudience = !followersEmpty;
                String hiddenFollowerCount = String.valueOf(followerCount - 5);
                privateAudienceCountText = hostTitle.getResources().getString(R.string.private_audience_count, hiddenFollowerCount);
            } else {
                privateAudienceCountText = null;
                hasPrivateAudience = false;
                fewPrivateAudience = false;
            }
            long cameraDirty = dirtyFlags & 0x4201L;
            if (cameraDirty != 0L) {
                // Camera on selects video mode and its opposite selects radio mode. Each button
                // gets the bright icon, bright text color and selected background only when its
                // mode is active; otherwise it gets the dimmed resources and a null background.
                boolean videoMode = (hostModel != null) ? hostModel.isCameraOn() : false;
                if (cameraDirty != 0L) {
                    if (videoMode) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L | 18014398509481984L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 9007199254740992L;
                    }
                }
                videoButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(hostStatusText.getContext(), videoMode ? R.drawable.ic_liveroom_video : R.drawable.ic_liveroom_video_dimmed);
                videoButtonTextColor = androidx.appcompat.content.res.AppCompatResources.getColorStateList(hostStatusText.getContext(), videoMode ? R.color.btn_camera_toggle_text : R.color.btn_camera_toggle_text_dimmed);
                boolean radioMode = !videoMode;
                videoButtonBackground = videoMode ? androidx.appcompat.content.res.AppCompatResources.getDrawable(hostStatusText.getContext(), R.drawable.bg_camera_toggle_background_sel) : null;
                if ((dirtyFlags & 0x4201L) != 0L) {
                    if (radioMode) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x8000000000L | 140737488355328L;
                    }
                }
                radioButtonTextColor = androidx.appcompat.content.res.AppCompatResources.getColorStateList(hostNameText.getContext(), radioMode ? R.color.btn_camera_toggle_text : R.color.btn_camera_toggle_text_dimmed);
                radioButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(hostNameText.getContext(), radioMode ? R.drawable.ic_liveroom_radio : R.drawable.ic_liveroom_radio_dimmed);
                radioButtonBackground = radioMode ? androidx.appcompat.content.res.AppCompatResources.getDrawable(hostNameText.getContext(), R.drawable.bg_camera_toggle_background_sel) : null;
            } else {
                radioButtonTextColor = null;
                radioButtonIcon = null;
                radioButtonBackground = null;
                videoButtonBackground = null;
                videoButtonIcon = null;
                videoButtonTextColor = null;
            }
            if ((dirtyFlags & 0x48a1L) != 0L) {
                // Effect select mode chooses the colored guest backgrounds over the default ones.
                // It is read under mask 0x48a1 because the busy state below needs it too, while
                // the backgrounds themselves are only loaded under 0x4021.
                effectSelectMode = (hostModel != null) ? hostModel.isEffectSelectMode() : false;
                if ((dirtyFlags & 0x4021L) != 0L) {
                    if (effectSelectMode) {
                        dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L | 17592186044416L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L | 8796093022208L;
                    }
                }
                if ((dirtyFlags & 0x48a1L) != 0L) {
                    // When effect select mode is off this sets 0x200000000000, the other bit the
                    // make-room re-read below checks.
                    dirtyFlags |= effectSelectMode ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x4021L) != 0L) {
                    guest2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(hostActionContainer.getContext(), effectSelectMode ? R.drawable.bg_guest_2 : R.drawable.bg_guest_2_default);
                    guest3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(hostStatusContainer.getContext(), effectSelectMode ? R.drawable.bg_guest_3 : R.drawable.bg_guest_3_default);
                    guest1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(hostInfoContainer.getContext(), effectSelectMode ? R.drawable.bg_guest_1 : R.drawable.bg_guest_1_default);
                } else {
                    guest2Background = null;
                    guest3Background = null;
                    guest1Background = null;
                }
            } else {
                effectSelectMode = false;
                guest2Background = null;
                guest3Background = null;
                guest1Background = null;
            }
        } else {
            // With no hostModel bit set, only the inset block can run below, so these defaults are
            // never written to a view.
            privateAudienceCountText = null;
            exitButtonDrawable = null;
            guest1Background = null;
            guest3Background = null;
            guest2Background = null;
            keywordText = null;
            welcomeMessage = null;
            profileImageUrl = null;
            welcomeMessageHint = null;
            title = null;
            titleHint = null;
            radioButtonTextColor = null;
            radioButtonIcon = null;
            radioButtonBackground = null;
            videoButtonBackground = null;
            videoButtonIcon = null;
            videoButtonTextColor = null;
            noGuest = false;
            exitMarginStart = 0;
            hasPrivateAudience = false;
            exitMarginTop = 0;
            oneGuest = false;
            titleEmpty = false;
            keywordMissing = 0;
            fewPrivateAudience = false;
            makeRoomRunning = false;
            cameraOn = false;
            twoGuest = false;
            threeGuest = false;
            effectSelectMode = false;
        }
        int insetTop;
        if ((dirtyFlags & 0x6002L) != 0L) {
            Rect insets = (hostInfo != null) ? hostInfo.insets : null;
            // A missing listener or missing insets give a guideline begin of 0.
            insetTop = (insets != null) ? insets.top : 0;
        } else {
            insetTop = 0;
        }
        // makeRoomRunning is re-read when the title is non-empty or effect select mode is off,
        // because the exit-button block may have left it false. Example: only fieldId 269 changed
        // (0x40) and the title is "Party". Mask 0x4081 is clear, so makeRoomRunning defaulted to
        // false; the title block set 0x8000000, and this read supplies the real value for
        // startEnabled.
        if ((dirtyFlags & 0x200008000000L) != 0L) {
            if (hostModel != null) {
                makeRoomRunning = hostModel.isMakeRoomRunning();
            }
            if ((dirtyFlags & 0x4081L) != 0L) {
                long runningFlags;
                if (makeRoomRunning) {
                    runningFlags = dirtyFlags | 0x100000000L | 0x4000000000000L;
                } else {
                    runningFlags = dirtyFlags | 0x80000000L | 0x2000000000000L;
                    runningFlag = 2251799813685248L;
                }
                dirtyFlags = runningFlags | runningFlag;
            }
        }
        long slotLayoutDirty = dirtyFlags & 0x4011L;
        boolean atMostOneGuest;
        if (slotLayoutDirty != 0L) {
            // Example: NO_GUEST or ONE_GUEST gives true, while TWO_GUEST and THREE_GUEST give
            // false.
            atMostOneGuest = noGuest ? true : oneGuest;
            if (slotLayoutDirty != 0L) {
                dirtyFlags |= atMostOneGuest ? 4398046511104L : 2199023255552L;
            }
        } else {
            atMostOneGuest = false;
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            // When no keyword text could be formatted, the select_keyword prompt is used instead;
            // when mask 0x4401 is clear both stay null and hostSubtitle is not written.
            if (keywordMissing != 0) {
                selectKeywordText = hostSubtitle.getResources().getString(R.string.select_keyword);
                keywordText = selectKeywordText;
            }
        } else {
            keywordText = selectKeywordText;
        }
        // The start button is enabled only when the title is not blank and make-room is not
        // running; a null title does not disable it.
        boolean startEnabled = (dirtyFlags & 0x40c1L) != 0L ? !(titleEmpty ? true : makeRoomRunning) : false;
        // from here on makeRoomRunning also covers the effect select mode
        long busyDirty = dirtyFlags & 0x48a1L;
        // When 0x48a1 is clear the value drops to false. Every later use sits behind 0x40a1 or
        // 0x48a1, and 0x40a1 is contained in 0x48a1, so this false default is never written.
        if (busyDirty != 0L) {
            if (effectSelectMode) {
                makeRoomRunning = true;
            }
            if (busyDirty != 0L) {
                dirtyFlags |= makeRoomRunning ? 67108864L : 33554432L;
            }
        } else {
            makeRoomRunning = false;
        }
        boolean privateRoomButtonHidden;
        // 0x2000000 is set just above only when the screen is not busy, so the displayed flag is
        // read only when it can matter; when busy, privateRoomButtonGone is true regardless.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            boolean privateRoomButtonDisplayed = (hostModel != null) ? hostModel.getPrivateRoomButtonDisplayed() : false;
            privateRoomButtonHidden = !privateRoomButtonDisplayed;
        } else {
            privateRoomButtonHidden = false;
        }
        long slotVisibilityDirty = dirtyFlags & 0x4011L;
        // Example: TWO_GUEST gives atMostOneGuest false and atMostTwoGuests true, so only
        // hostStatusContainer receives true; THREE_GUEST sends false to both.
        boolean atMostTwoGuests = slotVisibilityDirty != 0L ? atMostOneGuest ? true : twoGuest : false;
        long privateRoomButtonDirty = dirtyFlags & 0x48a1L;
        boolean privateRoomButtonGone = privateRoomButtonDirty != 0L ? makeRoomRunning ? true : privateRoomButtonHidden : false;

        if ((dirtyFlags & 0x40a1L) != 0L) {
            BindingAdapters.setGone(this.hostRoot, makeRoomRunning);
            BindingAdapters.setGone(this.hostCheckBox, makeRoomRunning);
            BindingAdapters.setGoneWhen(this.hostButton, makeRoomRunning);
            BindingAdapters.setGoneWhen(this.hostSubtitle, makeRoomRunning);
            BindingAdapters.setGoneWhen(this.hostBottomBar, makeRoomRunning);
            BindingAdapters.setGoneWhen(this.hostCountText, makeRoomRunning);
            BindingAdapters.setGoneWhen(this.hostDescriptionText, makeRoomRunning);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            BindingAdapters.setMarginStart(this.hostImage, exitMarginStart);
            BindingAdapters.setTopMargin(this.hostImage, exitMarginTop);
            this.hostImage.setImageDrawable(exitButtonDrawable);
        }
        if ((dirtyFlags & 0x4021L) != 0L) {
            BindingAdapters.setGone(this.hostImage, effectSelectMode);
            this.hostInfoContainer.setBackground(guest1Background);
            this.hostActionContainer.setBackground(guest2Background);
            this.hostStatusContainer.setBackground(guest3Background);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            // hostTitle carries the follower-count text, and hostSecondCheckBox is checked
            // whenever the follower list is non-empty.
            TextViewBindingAdapter.setText(this.hostTitle, privateAudienceCountText);
            BindingAdapters.setGone(this.hostTitle, fewPrivateAudience);
            CompoundButtonBindingAdapter.setChecked(this.hostSecondCheckBox, hasPrivateAudience);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            BindingAdapters.setGuidelineBegin(this.hostGuideline, insetTop);
        }
        if (slotVisibilityDirty != 0L) {
            // Example: NO_GUEST sends true to all four container adapters; ONE_GUEST sends true
            // only for hostActionContainer and hostStatusContainer.
            BindingAdapters.setGoneWhen(this.hostContent, noGuest);
            BindingAdapters.setGoneWhen(this.hostInfoContainer, noGuest);
            BindingAdapters.setGoneWhen(this.hostActionContainer, atMostOneGuest);
            BindingAdapters.setGoneWhen(this.hostStatusContainer, atMostTwoGuests);
            // setActivated needs API 11. Each of the four buttons is activated for exactly one
            // layout, so exactly one is active when the layout is one of these four.
            if (getBuildSdkInt() >= 11) {
                this.hostPrimaryButton.setActivated(noGuest);
                this.hostSecondaryButton.setActivated(oneGuest);
                this.hostTertiaryButton.setActivated(threeGuest);
                this.hostQuaternaryButton.setActivated(twoGuest);
            }
        }
        if ((0x4009L & dirtyFlags) != 0L) {
            BindingAdapters.setGone(this.hostBackground, cameraOn);
        }
        if ((0x401dL & dirtyFlags) != 0L) {
            // Refreshed when the camera, the slot layout, the model or bit 0x4 changes, since it
            // takes cameraOn, noGuest and profileImageUrl together.
            HostBackgroundView.bindState(this.hostBackground, false, cameraOn, noGuest, profileImageUrl, false);
        }
        if ((dirtyFlags & 0x40c1L) != 0L) {
            this.hostButton.setEnabled(startEnabled);
        }
        if (privateRoomButtonDirty != 0L) {
            BindingAdapters.setGoneWhen(this.hostListContainer, privateRoomButtonGone);
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            // The radio and video buttons are written together because one mode's active state is
            // the other's inactive state.
            this.hostNameText.setBackground(radioButtonBackground);
            TextViewBindingAdapter.setDrawableStart(this.hostNameText, radioButtonIcon);
            this.hostNameText.setTextColor(radioButtonTextColor);
            this.hostStatusText.setBackground(videoButtonBackground);
            TextViewBindingAdapter.setDrawableStart(this.hostStatusText, videoButtonIcon);
            this.hostStatusText.setTextColor(videoButtonTextColor);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            TextViewBindingAdapter.setText(this.hostSubtitle, keywordText);
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            this.hostCountText.setHint(titleHint);
            TextViewBindingAdapter.setText(this.hostCountText, title);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            this.hostDescriptionText.setHint(welcomeMessageHint);
            TextViewBindingAdapter.setText(this.hostDescriptionText, welcomeMessage);
        }
    }

}
