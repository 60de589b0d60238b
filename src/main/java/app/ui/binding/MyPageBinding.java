/*
 * Binds a profile page layout to two observed objects. A PremiumProfileViewModel supplies the
 * profile response plus premium, referral and age properties, and a WindowInsetsListener supplies
 * a top inset that becomes top padding. Setters and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, derives
 * display values, and writes only the views whose bits are set. During that pass it adds further
 * bits recording which branch each value took (ranking present, age missing, premium active, lite
 * type), so later steps load extra properties, strings or colors only when they are needed.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.CrownInfo;
import com.galtedor.bora.api.client.model.PremiumInfo;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.SimplePremiumInfo;
import com.galtedor.bora.api.client.model.SimpleTierInfo;
import com.galtedor.bora.api.client.model.SimpleUserLevelInfo;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.base.widget.ProfileImageView;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import app.activity.WindowInsetsListener;
import app.data.BindingAdapters;
import app.profile.premium.PremiumProfileViewModel;
import shared.helper.android.data.format.common.util.FormatUtils;

/**
 * Holds the views passed up to RoomDetailBinding plus four extra views, and turns view-model and
 * inset changes into view updates through the dirtyFlags bitmask.
 */
public class MyPageBinding extends RoomDetailBinding {
    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * LinearLayout taken from binding slot 1; its top padding follows the inset top computed in
     * executeBindings.
     */
    public final LinearLayout mboundView11;
    /**
     * View taken from slot 12; hidden together with the age text whenever ageGone is true.
     */
    public final View mboundView12;
    /**
     * TextView taken from slot 28; shows the id string read from the profile response.
     */
    public final TextView mboundView13;
    /**
     * TextView taken from slot 29; shows premiumStatusText read from the view model.
     */
    public final TextView mboundView15;
    /**
     * Bit layout: 0x1 view model replaced or wholly changed, 0x2 session model, 0x8 to 0x80 single
     * view-model fields, 0x100 an insets field, 0x200 full refresh. Higher bits are added only
     * inside executeBindings to record branch outcomes. The field starts as all ones until the
     * constructor's invalidateAll sets it to 512.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 30 to 55 hold views found by id alone; mapBindings puts each one at the slot given
        // here, and the 56 passed to mapBindings covers slots 0 through 55.
        sViewIds.put(com.obbetra.bora.R.id.profile_edit, 30);
        sViewIds.put(com.obbetra.bora.R.id.premium_container, 31);
        sViewIds.put(com.obbetra.bora.R.id.premium_activation_badge, 32);
        sViewIds.put(com.obbetra.bora.R.id.premium_bg, 33);
        sViewIds.put(com.obbetra.bora.R.id.premium_icon, 34);
        sViewIds.put(com.obbetra.bora.R.id.item_store, 35);
        sViewIds.put(com.obbetra.bora.R.id.inventory, 36);
        sViewIds.put(com.obbetra.bora.R.id.inventory_label, 37);
        sViewIds.put(com.obbetra.bora.R.id.my_level, 38);
        sViewIds.put(com.obbetra.bora.R.id.my_level_label, 39);
        sViewIds.put(com.obbetra.bora.R.id.team, 40);
        sViewIds.put(com.obbetra.bora.R.id.team_label, 41);
        sViewIds.put(com.obbetra.bora.R.id.fan_board, 42);
        sViewIds.put(com.obbetra.bora.R.id.fan_ranking, 43);
        sViewIds.put(com.obbetra.bora.R.id.follower, 44);
        sViewIds.put(com.obbetra.bora.R.id.following, 45);
        sViewIds.put(com.obbetra.bora.R.id.star_wallet, 46);
        sViewIds.put(com.obbetra.bora.R.id.star_wallet_text, 47);
        sViewIds.put(com.obbetra.bora.R.id.diamond_store, 48);
        sViewIds.put(com.obbetra.bora.R.id.preferences, 49);
        sViewIds.put(com.obbetra.bora.R.id.blocked_list, 50);
        sViewIds.put(com.obbetra.bora.R.id.help, 51);
        sViewIds.put(com.obbetra.bora.R.id.legal, 52);
        sViewIds.put(com.obbetra.bora.R.id.feedback, 53);
        sViewIds.put(com.obbetra.bora.R.id.hakuna_id, 54);
        sViewIds.put(com.obbetra.bora.R.id.logout, 55);
    }

    /**
     * Collects the views of rootView into one array in a single tree walk and hands it to the
     * private constructor.
     */
    public MyPageBinding(DataBindingComponent bindingComponent, View rootView) {
        // Initialize the view and bindings
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
        56,
        null,
        sViewIds));
    }

    /**
     * Casts each array slot to its view type; the argument order must match the parent
     * constructor's parameters, or a slot gives a ClassCastException or binds the wrong view to a
     * field.
     */
    private MyPageBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // The 2 is the count of observable slots: slot 0 for the view model and slot 1 for the
        // insets listener, matching the updateRegistration calls in the setters.
        super(bindingComponent, rootView,
        2,
        (TextView) objects[13],
        (TextView) objects[50],
        (ScrollView) objects[0],
        (TextView) objects[9],
        (TextView) objects[7],
        (TextView) objects[27],
        (ConstraintLayout) objects[48],
        (Button) objects[2],
        (TextView) objects[4],
        (TextView) objects[42],
        (TextView) objects[43],
        (TextView) objects[53],
        (SimpleDraweeView) objects[8],
        (ConstraintLayout) objects[44],
        (TextView) objects[23],
        (ConstraintLayout) objects[45],
        (TextView) objects[24],
        (TextView) objects[11],
        (Button) objects[18],
        (View) objects[10],
        (ConstraintLayout) objects[54],
        (TextView) objects[51],
        (ConstraintLayout) objects[36],
        (TextView) objects[37],
        (TextView) objects[35],
        (TextView) objects[52],
        (TextView) objects[55],
        (ConstraintLayout) objects[38],
        (SimpleDraweeView) objects[19],
        (TextView) objects[39],
        (TextView) objects[20],
        (TextView) objects[49],
        (TextView) objects[17],
        (ImageView) objects[32],
        (View) objects[33],
        (ConstraintLayout) objects[31],
        (ImageView) objects[34],
        (TextView) objects[15],
        (TextView) objects[30],
        (ProfileImageView) objects[3],
        (TextView) objects[25],
        (FrameLayout) objects[16],
        (TextView) objects[26],
        (TextView) objects[6],
        (ConstraintLayout) objects[46],
        (TextView) objects[47],
        (TextView) objects[14],
        (ConstraintLayout) objects[40],
        (TextView) objects[41],
        (TextView) objects[22],
        (SimpleDraweeView) objects[21],
        (LinearLayout) objects[5]);

        // Clears the tag mapBindings used to locate each bound view, including the four extra
        // views assigned below.
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.confirmButton.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeText.setTag(null);
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.mboundView11 = (LinearLayout) objects[1];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) objects[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) objects[28];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) objects[29];
        this.mboundView15.setTag(null);
        this.cardImage.setTag(null);
        this.cardTitle.setTag(null);
        this.cardCaption.setTag(null);
        this.listItemTitle.setTag(null);
        this.profileImage.setTag(null);
        this.profileName.setTag(null);
        this.frameContainer.setTag(null);
        this.countLabel.setTag(null);
        this.rankText.setTag(null);
        this.rankBadge.setTag(null);
        this.settingsText.setTag(null);
        this.settingsImage.setTag(null);
        this.buttonRow.setTag(null);
        
        // Stores this binding on the root view under the dataBinding tag so it can be fetched from
        // that view later.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override // app.ui.binding.RoomDetailBinding
    public void setSessionModel(WindowInsetsListener model) {
        // Moves the slot 1 observation to the new listener, so its field changes reach
        // onFieldChange with localFieldId 1.
        updateRegistration(1, model);
        this.sessionModel = model;
        synchronized (this) {
            // Bit 2 is part of mask 0x302, so only the inset padding is recomputed.
            this.dirtyFlags |= 2L;
        }
        // Tells observers of this binding that variable 106 changed; setVariable routes the same
        // id to this setter.
        notifyPropertyChanged(106);
        // Only schedules a pass; the views change when executeBindings later runs.
        super.requestRebind();
    }

    @Override // app.ui.binding.RoomDetailBinding
    public void setDetailModel(PremiumProfileViewModel model) {
        // Slot 0 observation makes view-model field changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.detailModel = model;
        synchronized (this) {
            // Bit 1 is in every view-model mask, so replacing the model recomputes every value
            // derived from it.
            this.dirtyFlags |= 1L;
        }
        // Id 292 is the id setVariable maps to this setter.
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives while the pass
        // runs sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Local copies keep the whole pass on one model and one listener even if a setter swaps
        // them meanwhile.
        PremiumProfileViewModel viewModel = this.detailModel;
        WindowInsetsListener insetsListener = this.sessionModel;
        // Stays 0 unless the profile branch loads a margin dimension from resources.
        float userInfoMargin = 0.0F;
        boolean referralHidden;
        Integer starRanking;
        Integer diamondRanking;
        int ageMissing;
        String primaryColor;
        int primaryColorMissing;
        long referralReward;
        boolean activation;
        String symbolUrl;
        String status;
        String profileImageUrl;
        SimpleUserLevelInfo userLevel;
        boolean isLite;
        String premiumStatusText;
        ProfileResponse response;
        boolean countryUnknown;
        boolean statusEmpty;
        boolean hasStarRanking;
        String ageText;
        String crownImageUrl;
        String country;
        boolean noNewStoreItemGift;
        String starsText;
        String followersText;
        String diamondsText;
        String crownLevelText;
        int teamMissing;
        String decorationUrl;
        String displayName;
        SimplePremiumInfo premium;
        boolean hasDiamondRanking;
        String referralText;
        String hakunaId;
        String gender;
        String teamName;
        String followingText;
        // Reads the view model; leaving the block early skips the reset to defaults below
        profileBlock: {
            // The defaults at this block's end run when no view-model bit is set, or when only
            // referral or premium-status bits are set (mask 0x2f9 without 0x219); in that case the
            // profile and premium views are not written, so those nulls never reach them.
            if ((0x2f9L & dirtyFlags) != 0L) {
                // Mask 0x221 is model replaced, field 207 or full refresh; only then is the reward
                // read and formatted into the my_page_referral string.
                if ((dirtyFlags & 0x221L) != 0L) {
                    if (viewModel != null) {
                        referralReward = ((Number) viewModel.referRewardProperty.getValue(viewModel,
                                PremiumProfileViewModel.PROPERTIES[4])).longValue();
                    } else {
                        // With no model the reward is 0, which is still formatted into the text.
                        referralReward = 0L;
                    }
                    String rewardText = FormatUtils.formatNumber(referralReward, true);
                    referralText = this.profileName.getResources()
                            .getString(com.obbetra.bora.R.string.my_page_referral, rewardText);
                } else {
                    referralText = null;
                    referralReward = 0L;
                }
                // Premium status text is read only for mask 0x281 (field 288); a null model leaves
                // it null.
                if ((dirtyFlags & 0x281L) != 0L && viewModel != null) {
                    premiumStatusText = (String) viewModel.premiumStatusProperty.getValue(viewModel,
                            PremiumProfileViewModel.PROPERTIES[2]);
                } else {
                    premiumStatusText = null;
                }
                long referralDirty = dirtyFlags & 0x261L;
                if (referralDirty != 0L) {
                    // The referral is hidden when the referral-code property is false or there is
                    // no model.
                    referralHidden = !(viewModel != null
                            ? ((Boolean) viewModel.referralCodeEnabledProperty.getValue(viewModel,
                                    PremiumProfileViewModel.PROPERTIES[3])).booleanValue()
                            : false);
                    if (referralDirty != 0L) {
                        if (referralHidden) {
                            // Records the outcome as 0x800000 (hidden) or 0x400000 (shown); the
                            // shown bit later triggers a re-read of the reward to hide a referral
                            // worth nothing.
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    referralHidden = false;
                }
                // Mask 0x219 adds field ids 161 and 197 to the model and refresh bits; the
                // response is needed both for profile fields and for premium state.
                if ((dirtyFlags & 0x219L) != 0L) {
                    if (viewModel != null) {
                        response = viewModel.getMyProfile2();
                    } else {
                        response = null;
                    }
                    // Mask 0x209 (field 161, model, refresh) narrows to changes that affect the
                    // profile views themselves.
                    long profileChanged = dirtyFlags & 0x209L;
                    if (profileChanged != 0L) {
                        UserDecorationInfo decoration;
                        TeamInfo team;
                        long stars;
                        long diamonds;
                        int followingCount;
                        int followersCount;
                        int age;
                        boolean newStoreItemGift;
                        // A null response gives zero counts and null strings, which are bound to
                        // the views as they are.
                        if (response != null) {
                            decoration = response.getDecoration();
                            followersCount = response.getFollowersCount();
                            newStoreItemGift = response.getNewStoreItemGift();
                            team = response.getTeam();
                            displayName = response.getDisplayName();
                            age = response.getAge();
                            status = response.getStatus();
                            starRanking = response.getStarRanking();
                            stars = response.getStars();
                            diamonds = response.getDiamonds();
                            hakunaId = response.getHakunaId();
                            profileImageUrl = response.getProfileImageUrl();
                            userLevel = response.getUserLevel();
                            diamondRanking = response.getDiamondRanking();
                            country = response.getCountry();
                            followingCount = response.getFollowingCount();
                            gender = response.getGender();
                        } else {
                            country = null;
                            followersCount = 0;
                            decoration = null;
                            team = null;
                            displayName = null;
                            newStoreItemGift = false;
                            status = null;
                            starRanking = null;
                            stars = 0L;
                            diamonds = 0L;
                            hakunaId = null;
                            profileImageUrl = null;
                            userLevel = null;
                            diamondRanking = null;
                            age = 0;
                            followingCount = 0;
                            gender = null;
                        }
                        decorationUrl = decoration != null ? decoration.getProfileDecorationUrl() : null;
                        followersText = FormatUtils.formatNumber(followersCount, true);
                        noNewStoreItemGift = !newStoreItemGift;
                        ageText = FormatUtils.formatNumber(age, false);
                        // An age of 0 counts as missing; bit 0x200000 then forces the age views
                        // gone whatever the age-visible property says.
                        if (age == 0) {
                            ageMissing = 1;
                        } else {
                            ageMissing = 0;
                        }
                        // safeUnbox turns a null ranking into 0, so a missing ranking and a
                        // ranking of 0 both end up showing ranking_top_none.
                        int starRankingValue = ViewDataBinding.safeUnbox(starRanking);
                        starsText = FormatUtils.formatNumber(stars, true);
                        diamondsText = FormatUtils.formatNumber(diamonds, true);
                        int diamondRankingValue = ViewDataBinding.safeUnbox(diamondRanking);
                        followingText = FormatUtils.formatNumber(followingCount, true);
                        if (profileChanged != 0L) {
                            if (ageMissing != 0) {
                                dirtyFlags |= 0x200000L;
                            } else {
                                dirtyFlags |= 0x100000L;
                            }
                        }
                        if (team != null) {
                            symbolUrl = team.getSymbolUrl();
                            teamName = team.getTeamName();
                        } else {
                            symbolUrl = null;
                            teamName = null;
                        }
                        // A null status counts as not empty, keeping the status view visible with
                        // the status margin; only an empty string hides it and switches to the
                        // premium margin.
                        if (status != null) {
                            statusEmpty = status.isEmpty();
                        } else {
                            statusEmpty = false;
                        }
                        if ((dirtyFlags & 0x209L) != 0L) {
                            // 2048 records an empty status and 1024 a non-empty one.
                            dirtyFlags |= statusEmpty ? 2048L : 1024L;
                        }
                        SimpleTierInfo tier;
                        int level;
                        if (userLevel != null) {
                            tier = userLevel.getTier();
                            level = userLevel.getLevel();
                        } else {
                            tier = null;
                            level = 0;
                        }
                        // A country equal to "XX", ignoring case, hides the country text, the flag
                        // and the divider; a null country does not.
                        countryUnknown = country != null ? country.equalsIgnoreCase("XX") : false;
                        if (starRankingValue > 0) {
                            hasStarRanking = true;
                        } else {
                            hasStarRanking = false;
                        }
                        if (diamondRankingValue > 0) {
                            hasDiamondRanking = true;
                        } else {
                            hasDiamondRanking = false;
                        }
                        // A null team name is replaced by the join-team string before the team
                        // label is written.
                        if (teamName == null) {
                            teamMissing = 1;
                        } else {
                            teamMissing = 0;
                        }
                        Resources resources;
                        int marginRes;
                        // Picks the top margin of buttonRow: status "" uses
                        // my_page_user_info_premium_margin, while status "Hi" or null uses
                        // my_page_user_info_status_margin.
                        if (statusEmpty) {
                            resources = this.buttonRow.getResources();
                            marginRes = com.obbetra.bora.R.dimen.my_page_user_info_premium_margin;
                        } else {
                            resources = this.buttonRow.getResources();
                            marginRes = com.obbetra.bora.R.dimen.my_page_user_info_status_margin;
                        }
                        userInfoMargin = resources.getDimension(marginRes);
                        // These branch bits (star 0x20000/0x10000, diamond 0x80000000/0x40000000,
                        // team 8192/4096, color 0x8000000/0x4000000) tell later steps which
                        // strings or colors to load.
                        if ((dirtyFlags & 0x209L) != 0L) {
                            if (hasStarRanking) {
                                dirtyFlags |= 0x20000L;
                            } else {
                                dirtyFlags |= 0x10000L;
                            }
                        }
                        if ((dirtyFlags & 0x209L) != 0L) {
                            if (hasDiamondRanking) {
                                dirtyFlags |= 0x80000000L;
                            } else {
                                dirtyFlags |= 0x40000000L;
                            }
                        }
                        if ((dirtyFlags & 0x209L) != 0L) {
                            dirtyFlags |= teamMissing != 0 ? 8192L : 4096L;
                        }
                        CrownInfo crown;
                        String name;
                        if (tier != null) {
                            crown = tier.getCrown();
                            primaryColor = tier.getPrimaryColor();
                            name = tier.getName();
                        } else {
                            crown = null;
                            name = null;
                            primaryColor = null;
                        }
                        crownImageUrl = crown != null ? crown.getImageUrl() : null;
                        if (primaryColor == null) {
                            primaryColorMissing = 1;
                        } else {
                            primaryColorMissing = 0;
                        }
                        // Fills my_page_crown_level with the tier name and level; a null user
                        // level gives a null name and level 0.
                        crownLevelText = this.cardTitle.getResources()
                                .getString(com.obbetra.bora.R.string.my_page_crown_level, name,
                                Integer.valueOf(level));
                        if ((dirtyFlags & 0x209L) != 0L) {
                            dirtyFlags |= primaryColorMissing != 0 ? 134217728L : 67108864L;
                        }
                    } else {
                        // Reached when only field 197 changed: profile values reset, but they are
                        // not written because the profile view updates use mask 0x209.
                        crownLevelText = null;
                        decorationUrl = null;
                        country = null;
                        followersText = null;
                        countryUnknown = false;
                        starsText = null;
                        symbolUrl = null;
                        teamName = null;
                        displayName = null;
                        noNewStoreItemGift = false;
                        status = null;
                        starRanking = null;
                        hasDiamondRanking = false;
                        diamondsText = null;
                        statusEmpty = false;
                        hakunaId = null;
                        profileImageUrl = null;
                        userLevel = null;
                        diamondRanking = null;
                        ageMissing = 0;
                        gender = null;
                        hasStarRanking = false;
                        teamMissing = 0;
                        followingText = null;
                        ageText = null;
                        primaryColor = null;
                        primaryColorMissing = 0;
                        crownImageUrl = null;
                    }
                    // Premium state is computed whenever 0x219 is set, since the response or field
                    // 197 may change it.
                    if (response != null) {
                        premium = response.getPremium();
                    } else {
                        premium = null;
                    }
                    String type;
                    if (premium != null) {
                        activation = premium.getActivation();
                        type = premium.getType();
                    } else {
                        type = null;
                        activation = false;
                    }
                    if ((dirtyFlags & 0x219L) != 0L) {
                        // Activation sets 0x20000000 and 0x800000000; inactivity sets 0x10000000
                        // and 0x400000000, which later select the inactive or resubscribe label
                        // and whether history hides the premium button.
                        if (activation) {
                            dirtyFlags = dirtyFlags | 0x20000000L | 0x800000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L;
                        }
                    }
                    // Putting the constant first keeps a null type from throwing and counts it as
                    // not lite; bit 0x2000000 marks lite, 0x1000000 not lite.
                    isLite = "LITE".equals(type);
                    if ((dirtyFlags & 0x219L) != 0L) {
                        if (isLite) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    // Skips the defaults so the computed values reach the view updates.
                    break profileBlock;
                }
            } else {
                // No view-model bit is set, so only the insets can change in this pass.
                premiumStatusText = null;
                referralHidden = false;
                referralText = null;
                referralReward = 0L;
            }
            hasStarRanking = false;
            displayName = null;
            hasDiamondRanking = false;
            hakunaId = null;
            ageText = null;
            gender = null;
            followingText = null;
            diamondsText = null;
            country = null;
            followersText = null;
            response = null;
            teamName = null;
            premium = null;
            starRanking = null;
            starsText = null;
            decorationUrl = null;
            crownLevelText = null;
            crownImageUrl = null;
            isLite = false;
            countryUnknown = false;
            statusEmpty = false;
            diamondRanking = null;
            ageMissing = 0;
            activation = false;
            noNewStoreItemGift = false;
            teamMissing = 0;
            primaryColor = null;
            primaryColorMissing = 0;
            symbolUrl = null;
            status = null;
            profileImageUrl = null;
            userLevel = null;
        }
        // Becomes the top padding of mboundView11; a null listener or null insets gives 0, and
        // insets.top of 72 pads by 72 pixels.
        int top;
        if ((dirtyFlags & 0x302L) != 0L) {
            Rect insets;
            if (insetsListener != null) {
                insets = insetsListener.insets;
            } else {
                insets = null;
            }
            if (insets != null) {
                top = insets.top;
            } else {
                top = 0;
            }
        } else {
            top = 0;
        }
        String diamondRankingTopText;
        // Formatted only for a positive diamond ranking (bit 0x80000000), with the Integer passed
        // as the format argument.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            diamondRankingTopText = this.countText.getResources()
                    .getString(com.obbetra.bora.R.string.ranking_top, diamondRanking);
        } else {
            diamondRankingTopText = null;
        }
        // Bit set when premium is inactive but the premium-history property is true.
        long resubscribeFlag = 32768L;
        boolean referralGone;
        boolean ageHidden;
        boolean hadPremium;
        // Mask 0x2500000 covers lite, referral shown and age present; each of these needs one more
        // model property.
        if ((dirtyFlags & 0x2500000L) != 0L) {
            // The referral is gone when the code flag shows it but the reward is 0 or less; the
            // reward is re-read, falling back to the earlier value with no model. An enabled code
            // with reward 0 hides the referral view.
            if ((dirtyFlags & 0x400000L) != 0L
                    && (viewModel != null
                            ? ((Number) viewModel.referRewardProperty.getValue(viewModel,
                                    PremiumProfileViewModel.PROPERTIES[4])).longValue()
                            : referralReward) <= 0L) {
                referralGone = true;
            } else {
                referralGone = false;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                // With an age present, the model's ageVisible field decides; a null model hides
                // the age.
                ageHidden = !(viewModel != null ? viewModel.ageVisible : false);
            } else {
                ageHidden = false;
            }
            // For lite premiums the premium-history property is read; when inactive (0x10000000)
            // it picks bit 32768 or 16384, and it then sets 0x200000000 or 0x100000000.
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (viewModel != null) {
                    hadPremium = (Boolean) viewModel.premiumHistoryProperty.getValue(viewModel,
                            PremiumProfileViewModel.PROPERTIES[1]);
                } else {
                    hadPremium = false;
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    dirtyFlags |= hadPremium ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    if (hadPremium) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                hadPremium = false;
            }
        } else {
            hadPremium = false;
            ageHidden = false;
            referralGone = false;
        }
        // On profile changes a missing team shows the join-team text in its place; otherwise the
        // team's own name stays.
        long profileDirty = dirtyFlags & 0x209L;
        if (profileDirty != 0L) {
            if (teamMissing != 0) {
                teamName = this.settingsText.getResources()
                        .getString(com.obbetra.bora.R.string.team_my_page_btn_join_team);
            }
        } else {
            teamName = null;
        }
        // The color is parsed only when a primary color exists (bit 0x4000000); a missing color
        // uses the gray_01 resource instead.
        int crownColor = (dirtyFlags & 0x4000000L) != 0L ? Color.parseColor(primaryColor) : 0;
        String starRankingText;
        if ((dirtyFlags & 0x20000L) != 0L) {
            starRankingText = this.rankText.getResources()
                    .getString(com.obbetra.bora.R.string.ranking_top, starRanking);
        } else {
            starRankingText = null;
        }
        String diamondRankingText;
        int crownTextColor;
        boolean ageGone;
        if (profileDirty != 0L) {
            // A star ranking of 0 or null replaces the text with ranking_top_none; the diamond
            // text below follows the same rule.
            if (!hasStarRanking) {
                starRankingText = this.rankText.getResources()
                        .getString(com.obbetra.bora.R.string.ranking_top_none);
            }
            // The age views are gone when the age is 0 or the model says the age is not visible.
            ageGone = ageMissing != 0 ? true : ageHidden;
            crownTextColor = primaryColorMissing != 0
                    ? ViewDataBinding.getColorFromResource(this.cardTitle, com.obbetra.bora.R.color.gray_01)
                    : crownColor;
            diamondRankingText = !hasDiamondRanking
                    ? this.countText.getResources().getString(com.obbetra.bora.R.string.ranking_top_none)
                    : diamondRankingTopText;
        } else {
            starRankingText = null;
            diamondRankingText = null;
            crownTextColor = 0;
            ageGone = false;
        }
        // A disabled referral code hides the referral view whatever the reward.
        if ((dirtyFlags & 0x261L) != 0L) {
            if (referralHidden) {
                referralGone = true;
            }
        } else {
            referralGone = false;
        }
        // Bit 0x100000000 means lite with no premium history; response, premium and activation are
        // read again from the model and the activation bits refreshed.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                response = viewModel.getMyProfile2();
            }
            if (response != null) {
                premium = response.getPremium();
            }
            if (premium != null) {
                activation = premium.getActivation();
            }
            if ((dirtyFlags & 0x219L) != 0L) {
                if (activation) {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L;
                }
            }
        }
        String premiumStatusLabel;
        boolean premiumButtonGone;
        // Mask 0x410000000 is set only while premium is inactive; history then picks the label and
        // hides the premium button when there is no history.
        if ((dirtyFlags & 0x410000000L) != 0L) {
            if (viewModel != null) {
                hadPremium = (Boolean) viewModel.premiumHistoryProperty.getValue(viewModel,
                        PremiumProfileViewModel.PROPERTIES[1]);
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                dirtyFlags |= !hadPremium ? 16384L : resubscribeFlag;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (hadPremium) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                premiumButtonGone = !hadPremium;
            } else {
                premiumButtonGone = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                Resources resources = this.cardCaption.getResources();
                int premiumLabelRes;
                if (hadPremium) {
                    premiumLabelRes = com.obbetra.bora.R.string.premium_resubscribe;
                } else {
                    premiumLabelRes = com.obbetra.bora.R.string.premium_inactive;
                }
                premiumStatusLabel = resources.getString(premiumLabelRes);
            } else {
                premiumStatusLabel = null;
            }
        } else {
            premiumStatusLabel = null;
            premiumButtonGone = false;
        }
        long premiumDirty = dirtyFlags & 0x219L;
        // An active premium overrides both: the label becomes premium_active and frameContainer is
        // gone. When inactive, history true shows premium_resubscribe with the button; history
        // false shows premium_inactive and hides it.
        if (premiumDirty != 0L) {
            if (activation) {
                premiumStatusLabel = this.cardCaption.getResources()
                        .getString(com.obbetra.bora.R.string.premium_active);
            }
            if (activation) {
                premiumButtonGone = true;
            }
        } else {
            premiumStatusLabel = null;
            premiumButtonGone = false;
        }
        // From here activation is reused to choose the item title: for a lite type, premium
        // history turns it on.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (hadPremium) {
                activation = true;
            }
        } else {
            activation = false;
        }
        String premiumItemTitle;
        if (premiumDirty != 0L) {
            // Any non-lite type clears it, so the lite title needs type LITE plus activation or
            // history; LITE, inactive, history true gives the lite title.
            if (!isLite) {
                activation = false;
            }
            if (premiumDirty != 0L) {
                // 524288 records the lite title and 262144 the regular one.
                dirtyFlags |= activation ? 524288L : 262144L;
            }
            premiumItemTitle = this.listItemTitle.getResources()
                    .getString(activation ? com.obbetra.bora.R.string.my_page_item_hakuna_premium_lite
                    : com.obbetra.bora.R.string.my_page_item_hakuna_premium);
        } else {
            premiumItemTitle = null;
        }
        // Profile views are written only for mask 0x209, so changes to other fields leave them as
        // they were.
        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, ageText);
            BindingAdapters.setGone(this.titleText, ageGone);
            TextViewBindingAdapter.setText(this.priceText, country);
            BindingAdapters.setGone(this.priceText, countryUnknown);
            TextViewBindingAdapter.setText(this.countText, diamondRankingText);
            TextViewBindingAdapter.setText(this.dateText, diamondsText);
            TextViewBindingAdapter.setText(this.confirmButton, diamondsText);
            TextViewBindingAdapter.setText(this.nameText, displayName);
            BindingAdapters.setCountryFlagCode(this.avatarImage, country);
            BindingAdapters.setGone(this.avatarImage, countryUnknown);
            TextViewBindingAdapter.setText(this.badgeText, followersText);
            TextViewBindingAdapter.setText(this.footerText, followingText);
            ProfilePopupDialogFragment.setGender(this.footerLabel, gender);
            // The secondary button is gone when the response reports no new store item gift.
            BindingAdapters.setGone(this.secondaryButton, noNewStoreItemGift);
            BindingAdapters.setGoneWhen(this.divider, countryUnknown);
            BindingAdapters.setGone(this.mboundView12, ageGone);
            TextViewBindingAdapter.setText(this.mboundView13, hakunaId);
            BindingAdapters.setImageUriDefaultSize(this.cardImage, crownImageUrl, null, null);
            TextViewBindingAdapter.setText(this.cardTitle, crownLevelText);
            this.cardTitle.setTextColor(crownTextColor);
            this.profileImage.setDecorator(decorationUrl);
            this.profileImage.setImageUri(profileImageUrl);
            this.profileImage.setLevel(userLevel);
            TextViewBindingAdapter.setText(this.countLabel, starsText);
            TextViewBindingAdapter.setText(this.rankText, starRankingText);
            TextViewBindingAdapter.setText(this.rankBadge, status);
            BindingAdapters.setGone(this.rankBadge, statusEmpty);
            TextViewBindingAdapter.setText(this.settingsText, teamName);
            SimpleDraweeView teamSymbol = this.settingsImage;
            // The team symbol loads at the team_symbol_size_my_page dimension.
            BindingAdapters.setImageUri(teamSymbol, symbolUrl, teamSymbol.getResources().getDimension(com.obbetra.bora.R.dimen.team_symbol_size_my_page));
            LinearLayout userInfo = this.buttonRow;
            // The cast truncates the float margin to whole pixels.
            BindingAdapters.setTopMargin(userInfo, (int) ViewDataBinding.safeUnbox(userInfoMargin));
            // setActivated exists from API level 11; each ranking view is activated only when its
            // ranking is positive.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.countText.setActivated(hasDiamondRanking);
                this.rankText.setActivated(hasStarRanking);
            }
        }
        // Padding changes only for a new session model, an inset field change (0x100) or a full
        // refresh.
        if ((dirtyFlags & 0x302L) != 0L) {
            BindingAdapters.setPaddings(this.mboundView11, null, top, null, null);
        }
        // Field 288 alone updates just this text.
        if ((0x281L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, premiumStatusText);
        }
        // Premium caption, item title and button visibility share mask 0x219 because they all
        // depend on the response and field 197.
        if ((dirtyFlags & 0x219L) != 0L) {
            TextViewBindingAdapter.setText(this.cardCaption, premiumStatusLabel);
            TextViewBindingAdapter.setText(this.listItemTitle, premiumItemTitle);
            BindingAdapters.setGone(this.frameContainer, premiumButtonGone);
        }
        // The crown placeholder depends on no variable, so it is set only on a full refresh.
        if ((0x200L & dirtyFlags) != 0L) {
            ProfileImageView profileImageView = this.profileImage;
            profileImageView.setDecoratorPlaceholder(AppCompatResources.getDrawable(profileImageView.getContext(),
                    com.obbetra.bora.R.drawable.img_crown_placeholder));
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            // The referral text follows the reward mask only.
            TextViewBindingAdapter.setText(this.profileName, referralText);
        }
        if ((dirtyFlags & 0x261L) != 0L) {
            // Visibility uses the wider mask so a change to field 208 updates visibility without
            // reformatting the text.
            BindingAdapters.setGone(this.profileName, referralGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including the all-ones value set before the constructor runs.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is the one bit in every source mask, so the next pass recomputes each value and
            // writes each view.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for the
        // insets listener; any other slot returns false.
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            WindowInsetsListener insetsListener = (WindowInsetsListener) object;
            // Field id 0 marks the whole listener changed and sets the same bit as replacing it;
            // id 105 sets 0x100 for the padding; other ids return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else {
                if (fieldId != 105) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
            }
            return true;
        }
        PremiumProfileViewModel viewModel = (PremiumProfileViewModel) object;
        // Each view-model field id maps to one bit: 161 to 0x8, 197 to 0x10, 207 to 0x20, 208 to
        // 0x40, 288 to 0x80; executeBindings masks these to decide what to recompute.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 161) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 197) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 207) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 208) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else {
            if (fieldId != 288) {
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        }
        // Returning true tells the caller a rebind is needed for the bit just set.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 292 and 106 route to the typed setters, which cast the value, so a value of the
        // wrong type throws ClassCastException.
        if (292 == variableId) {
            setDetailModel((PremiumProfileViewModel) variable);
        } else if (106 == variableId) {
            setSessionModel((WindowInsetsListener) variable);
        } else if (1 == variableId) {
            PremiumInfo info = (PremiumInfo) variable;
        } else {
            // Ids not matched here return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
