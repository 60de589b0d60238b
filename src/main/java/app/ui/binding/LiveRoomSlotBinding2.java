/*
 * Concrete binding for a live room publisher slot. It maps a LiveRoomPublisherSlotInfo plus muted
 * and speaking flags onto the avatar, badge icons, team logo, name text, menu button and
 * background. Setters store a value, OR a dirty bit into pendingFlags under the lock, notify the
 * property id and request a rebind, and setVariable dispatches the same ids. executeBindings swaps
 * out the dirty set and reads the participant, its decoration and its team. It derives further
 * bits from the id, team, speaking and muted states, then updates only the views whose masks meet
 * those bits. Bit 0x8 from invalidateAll is in every mask.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DisplayKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.SimpleTeamInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;
import com.obbetra.bora.base.widget.UserNameTag;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveRoomSlotBinding2 extends LiveRoomSlotBinding {

    /**
     * Slots 8 and 9 of the 10-view array hold the guideline and barrier, found by id. The
     * superclass takes them as its third and seventh views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.center_guideline, 8);
        VIEW_IDS.put(R.id.name_barrier, 9);
    }

    // dirty bits: 0x1 publisherSlot, 0x2 muted, 0x4 speaking, 0x8 everything
    public long pendingFlags = -1L;

    public LiveRoomSlotBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 10-entry view array, and the private constructor then casts each entry to the
        // superclass's view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private LiveRoomSlotBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0,
                (ImageView) bindingViews[4],
                (ImageView) bindingViews[6],
                (Guideline) bindingViews[8],
                (ConstraintLayout) bindingViews[0],
                (ImageButton) bindingViews[7],
                (LinearLayout) bindingViews[1],
                (Barrier) bindingViews[9],
                (ProfileImageView) bindingViews[5],
                (SimpleDraweeView) bindingViews[2],
                (TextView) bindingViews[3]
        );
        // Clears the tags that mapBindings read to locate the views, then registers this binding
        // on the root.
        this.speakingIcon.setTag(null);
        this.mutedIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.menuButton.setTag(null);
        this.footerLayout.setTag(null);
        this.avatarView.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSpeaking(boolean speaking) {
        // Bit 0x4 changes the name max width and, together with the id, the name text and menu
        // button decisions.
        this.Speaking = speaking;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setMuted(boolean muted) {
        // Bit 0x2 affects visibility and background only, so no image or text is reloaded.
        this.Muted = muted;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setPublisherSlot(LiveRoomPublisherSlotInfo publisherSlot) {
        // Bit 0x1 reloads every participant-derived value: images, badge type, name and team
        // symbol.
        this.PublisherSlot = publisherSlot;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping and clearing under the lock lets a setter that races with this pass keep
            // its bit for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }

        LiveRoomPublisherSlotInfo publisherSlot = this.PublisherSlot;
        boolean muted = this.Muted;
        boolean isSpeaking = this.Speaking;

        // plainBackground stays true unless a non-empty id replaces it with muted.
        boolean plainBackground = true;
        boolean showBadge = false;
        long participantFlags = dirtyFlags & 0xbL;
        LiveRoomParticipantInfo participant;
        String profileImageUrl;
        int participantType;
        String hakunaId;
        boolean isEmptyHakunaId;
        boolean noTeam;
        String symbolURL;
        String decorationUrl;
        String displayName;

        // Participant values are read on slot, muted or full changes. A null slot or participant
        // yields null strings and type 0.
        if (participantFlags != 0L) {
            if (publisherSlot != null) {
                participant = publisherSlot.getParticipant();
            } else {
                participant = null;
            }
            // Image, type and name values are needed only when the slot itself changed (0x9). A
            // muted-only change leaves them null, and they are not applied.
            if ((dirtyFlags & 9L) != 0L) {
                UserDecorationInfo decoration;
                if (participant != null) {
                    profileImageUrl = participant.getProfileImageUrl();
                    decoration = participant.getDecoration();
                    participantType = participant.getType();
                    displayName = participant.getDisplayName();
                } else {
                    profileImageUrl = null;
                    decoration = null;
                    participantType = 0;
                    displayName = null;
                }
                if (decoration != null) {
                    decorationUrl = decoration.getCompactProfileDecorationUrl();
                } else {
                    decorationUrl = null;
                }
            } else {
                profileImageUrl = null;
                decorationUrl = null;
                participantType = 0;
                displayName = null;
            }
            SimpleTeamInfo team;
            if (participant != null) {
                hakunaId = participant.getHakunaId();
                team = participant.getTeam();
            } else {
                hakunaId = null;
                team = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing participant counts as an
            // empty id.
            isEmptyHakunaId = TextUtils.isEmpty(hakunaId);
            noTeam = team == null;
            // Derived bits: 0x800 and 0x20000 for an empty id, 0x400 and 0x10000 for a non-empty
            // one.
            if (participantFlags != 0L) {
                if (isEmptyHakunaId) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                // 0x2000 means no team, and 0x1000 means a team.
                dirtyFlags |= noTeam ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 9L) != 0L && team != null) {
                symbolURL = team.getSymbolUrl();
            } else {
                symbolURL = null;
            }
        } else {
            decorationUrl = null;
            symbolURL = null;
            participant = null;
            profileImageUrl = null;
            participantType = 0;
            hakunaId = null;
            isEmptyHakunaId = false;
            noTeam = false;
            displayName = null;
        }

        int nameMaxWidth;
        if ((dirtyFlags & 0xfL) != 0L) {
            // On speaking changes, 0x80 or 0x40 records speaking or not speaking. On any change,
            // 0x80000 or 0x40000 records the same for the id check that follows.
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= isSpeaking ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                if (isSpeaking) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // Uses 95 dp while speaking and 74 dp otherwise, converted by dpToPx.
                nameMaxWidth = DisplayKt.dpToPx(isSpeaking ? 95 : 74);
            } else {
                nameMaxWidth = 0;
            }
        } else {
            nameMaxWidth = 0;
        }
        // When only speaking changed (0x4), the participant block was skipped and left
        // isEmptyHakunaId false, so it is read again here while not speaking. While speaking,
        // showNameText is true whatever the id.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (publisherSlot != null) {
                participant = publisherSlot.getParticipant();
            }
            isEmptyHakunaId = TextUtils.isEmpty(participant != null ? participant.getHakunaId() : hakunaId);
            if ((dirtyFlags & 0xbL) != 0L) {
                if (isEmptyHakunaId) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
        }
        // The symbol is hidden when there is no team. With a team, it is hidden only while
        // muted.
        boolean showSymbol = (dirtyFlags & 0xbL) != 0L ? noTeam ? true : muted : false;
        boolean showNameText;
        int profileMargin;
        if ((dirtyFlags & 0xfL) != 0L) {
            // showNameText is true while speaking or when the id is empty. For example, not
            // speaking with id "abc" gives false and a margin of 0.
            if (isSpeaking) {
                showNameText = true;
            } else {
                showNameText = isEmptyHakunaId;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= showNameText ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                dirtyFlags |= showNameText ? 0x200L : 0x100L;
            }
            // The 9 dp margin applies only when showNameText is true. Muted-only changes skip
            // this, since 0xd excludes bit 0x2.
            if ((dirtyFlags & 0xdL) != 0L && showNameText) {
                profileMargin = DisplayKt.dpToPx(9);
            } else {
                profileMargin = 0;
            }
        } else {
            showNameText = false;
            profileMargin = 0;
        }
        // True only when the id is non-empty (0x400) and muted is false.
        boolean notMuted = (0x10500L & dirtyFlags) != 0L && (dirtyFlags & 0x400L) != 0L ? !muted : false;
        // The action button is hidden while speaking or when the id is empty. Otherwise it
        // follows muted.
        boolean showActionButton = (dirtyFlags & 0xfL) != 0L ? showNameText ? true : muted : false;
        long badgeFlags = dirtyFlags & 0xbL;
        Drawable rootBackground;
        boolean showMuteIcon;
        // With an empty id, the background stays null and the mute icon, left badge and info
        // layout are hidden. With an id, the background is null only while muted, and the mute icon
        // is shown only while muted.
        if (badgeFlags != 0L) {
            // Example: id "abc" with muted false gives plainBackground false, so the
            // bg_user_name_tag drawable is loaded, showBadge is false and showMuteIcon is true.
            showMuteIcon = isEmptyHakunaId ? true : notMuted;
            if (!isEmptyHakunaId) {
                plainBackground = muted;
            }
            if (badgeFlags != 0L) {
                dirtyFlags |= plainBackground ? 0x8000L : 0x4000L;
            }
            rootBackground = plainBackground ? null : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_user_name_tag);
            showBadge = plainBackground;
        } else {
            rootBackground = null;
            showMuteIcon = false;
        }

        // Slot changes reload both badge icons from the participant type, plus the avatar image
        // and decoration, the team logo at the team symbol size and the display name.
        if ((dirtyFlags & 9L) != 0L) {
            UserNameTag.setBadgeImage(speakingIcon, participantType);
            UserNameTag.setBadgeImage(mutedIcon, participantType);
            avatarView.setDecorator(decorationUrl);
            avatarView.setImageUri(profileImageUrl);
            BindingAdapters.setImageUri(logoView, symbolURL, logoView.getResources().getDimension(R.dimen.team_symbol_size_name));
            TextViewBindingAdapter.setText(nameView, displayName);
        }
        // Slot, muted or full changes reset the badge, mute icon, background, footer and logo
        // together, so these always come from one consistent pass.
        if ((0xbL & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(speakingIcon, showBadge);
            BindingAdapters.setVisible(mutedIcon, showMuteIcon);
            rootLayout.setBackground(rootBackground);
            BindingAdapters.setVisible(footerLayout, showBadge);
            BindingAdapters.setVisible(logoView, showSymbol);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            // profileMargin is the third of four padding arguments, and the other three are null.
            BindingAdapters.setPaddings(rootLayout, null, null, profileMargin, null);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            BindingAdapters.setVisible(menuButton, showActionButton);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The max width is applied only on speaking or full changes.
            nameView.setMaxWidth(nameMaxWidth);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // nameView visibility takes muted directly, on muted or full changes.
            BindingAdapters.setVisible(nameView, muted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including 0x8 from invalidateAll, means a bind is due.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which falls inside every mask used by executeBindings.
            pendingFlags = 0x0008L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones the setters notify, and an unknown id returns false. A null for
        // id 157 or 94 throws NullPointerException when unboxed to boolean.
        switch (variableId) {
            case 241:
                setPublisherSlot((LiveRoomPublisherSlotInfo) variable);
                return true;
            case 157:
                setMuted((Boolean) variable);
                return true;
            case 94:
                setSpeaking((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field can report a
        // change here.
        return false;
    }
}
