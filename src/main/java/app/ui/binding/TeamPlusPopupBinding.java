/*
 * Fills a popup about a team plan from a TeamViewModel: a preview image, a period line, a price,
 * an expiry line and an action button. The model is observed. A new model or its field 0 sets 0x1,
 * field 264 sets 0x2, field 257 sets 0x4, and invalidateAll sets 0x8. executeBindings derives
 * product values under mask 0xb and team-plan values under 0xd. It then picks the button text from
 * whether the team has a plan, using bits 0x10 and 0x20, which are set only on the local copy
 * inside the pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamPlusInfo;
import com.galtedor.bora.api.client.model.TeamPlusProductInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.DateFormatter;
import app.team.rx.TeamViewModel;
import shared.helper.android.data.format.common.util.FormatUtils;

public class TeamPlusPopupBinding extends ActionBarBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // close and team_plus_desc are found by id into slots 6 and 7. The other views are in
        // slots 0 to 5.
        VIEW_IDS.put(R.id.close, 6);
        VIEW_IDS.put(R.id.team_plus_desc, 7);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TeamPlusPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private TeamPlusPopupBinding(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        super(bindingComponent, root, 1
                , (SimpleDraweeView) boundedViews[1]
                , (ImageButton) boundedViews[6]
                , (TextView) boundedViews[5]
                , (Button) boundedViews[4]
                , (TextView) boundedViews[7]
                , (TextView) boundedViews[2]
                , (TextView) boundedViews[3]
        );
        this.logo.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) boundedViews[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.menuText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (292 == variableId) {
            setFooterData((TeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooterData(TeamViewModel footerData) {
        // Observing the model in slot 0 routes its property changes to onChangeFooterData.
        updateRegistration(0, footerData);
        this.footerData = footerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterData((TeamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterData(TeamViewModel FooterData, int fieldId) {
        // Field 0 marks the model as wholly changed, and that bit passes every mask in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamPlusProductInfo footerDataTeamPlusProduct = null;
        int timeLimitDuration = 0;
        String formattedPrice = null;
        String periodString = null;
        String expireAtString = null;
        String previewImageUrl = null;
        boolean teamPlusIsNull = false;
        String actionButtonText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb covers a new model, field 264 or a full invalidation. Field 257 alone skips
            // the product values.
            if ((dirtyFlags & 0xbL) != 0) {
                if (footerData != null) {
                    footerDataTeamPlusProduct = footerData.getTeamPlusProductInfo();
                }
                int price = 0;
                int maxTimeLimitDuration = 0;
                // With no product, duration, price and max stay 0 and the image URL stays null, so
                // the texts are still built from zeros.
                if (footerDataTeamPlusProduct != null) {
                    timeLimitDuration = footerDataTeamPlusProduct.getTimeLimitDuration();
                    price = footerDataTeamPlusProduct.getPrice();
                    previewImageUrl = footerDataTeamPlusProduct.getPreviewImageUrl();
                    maxTimeLimitDuration = footerDataTeamPlusProduct.getMaxTimeLimitDuration();
                }
                formattedPrice = FormatUtils.formatNumber(price, true);
                // For example, a product with duration 3 and max 12 fills the period format with 3
                // and then 12.
                periodString = subtitleText.getResources().getString(R.string.team_plus_popup_period, timeLimitDuration, maxTimeLimitDuration);
            }

            TeamInfo footerDataTeamInfo = null;
            if (footerData != null) {
                footerDataTeamInfo = footerData.getTeamInfo();
            }
            TeamPlusInfo teamPlus = null;
            if (footerDataTeamInfo != null) {
                teamPlus = footerDataTeamInfo.getTeamPlus();
            }
            // Computed whenever any input bit is set, because both the button text and the expiry
            // line's visibility depend on it.
            teamPlusIsNull = teamPlus == null;
            // 0x20: no team plus yet (buy text), 0x10: team plus active (continuation text)
            if ((dirtyFlags & 0xfL) != 0) {
                if (teamPlusIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Mask 0xd covers a new model, field 257 or a full invalidation. Field 264 alone
            // leaves the expiry line unchanged.
            if ((dirtyFlags & 0xdL) != 0) {
                // Without team plus, the expiry is formatted from 0L and the result is still set
                // on titleText.
                long expireAt = teamPlus != null ? teamPlus.getExpireAt() : 0L;
                String formattedExpireAt = DateFormatter.format(getRoot().getContext(), expireAt);
                expireAtString = titleText.getResources().getString(R.string.team_plus_popup_expire_at, formattedExpireAt);
            }
        }
        // Reached only when a plan exists. The product is fetched again because the block above
        // may have been skipped, for example when only field 257 changed. In that case
        // timeLimitDuration is still 0 as the fallback.
        if ((dirtyFlags & 0x10L) != 0) {
            if (footerData != null) {
                footerDataTeamPlusProduct = footerData.getTeamPlusProductInfo();
            }
            int continuationDuration = footerDataTeamPlusProduct != null ? footerDataTeamPlusProduct.getTimeLimitDuration() : timeLimitDuration;
            actionButtonText = actionButton.getResources().getString(R.string.team_plus_continuation, continuationDuration);
        }
        // Without a plan, the buy text replaces any other choice. With a plan, the continuation
        // text built above stays.
        if ((dirtyFlags & 0xfL) != 0) {
            if (teamPlusIsNull) {
                actionButtonText = actionButton.getResources().getString(R.string.team_plus_buy);
            }
        } else {
            // Reached only when no input bit is set, and then no view below is written.
            actionButtonText = null;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.logo, previewImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, periodString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuText, formattedPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, expireAtString);
            // The same no-plan flag decides the expiry line's visibility through setGoneWhen.
            BindingAdapters.setGoneWhen(this.titleText, teamPlusIsNull);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Written on any input change, since a new model, either field or a full invalidation
            // can change which text is chosen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
