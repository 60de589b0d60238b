/*
 * Renders a live boost popup from a LiveRoomViewModel: the room ranking, the active boost count,
 * the remaining boost time, the boost product's effect and how many boosts are left. setViewModel
 * registers the model in observed slot 0, so its property changes reach onChangeViewModel, which
 * maps each field ID to one dirty bit; invalidateAll sets 0x40 for everything. executeBindings
 * turns those bits into texts, then derives extra bits from the boost count to choose between an
 * idle and an active timer state, which drives the background, colors and visibility. The model
 * field is shared by setViewModel and executeBindings, and the dirty bits are read and cleared
 * under the object's lock.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.LiveBoostProductInfo;
import com.galtedor.bora.api.client.model.LiveBoostStatusInfo;
import com.galtedor.bora.api.client.model.LiveRoomRankingInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import app.data.BindingAdapters;
import app.live.event.message.LiveRoomViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveBoostPopupBinding extends app.ui.binding.CardInfoBinding  {

    /**
     * Slots for views that have IDs but no binding tag; slots 12 to 17 come from here and the
     * others from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final TextView rankingText;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_container, 12);
        sViewsWithIds.put(R.id.close, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.liveboost_circle, 15);
        sViewsWithIds.put(R.id.pitch_text, 16);
        sViewsWithIds.put(R.id.live_boost_button, 17);
    }

    public LiveBoostPopupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // Eighteen slots: 0 is the root, 2 is the ranking text kept in this class, and the rest
        // are passed to the base class.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 18, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private LiveBoostPopupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observed-field slot, which the view model uses.
        super(dataBindingComponent, root, 1
                , (TextView) bindings[9], (ConstraintLayout) bindings[5]
                , (ImageButton) bindings[13], (TextView) bindings[6]
                , (View) bindings[7], (TextView) bindings[10]
                , (TextView) bindings[14], (Button) bindings[17]
                , (TextView) bindings[11], (ImageView) bindings[15]
                , (ImageView) bindings[3], (AnimatingDraweeView) bindings[4]
                , (TextView) bindings[16], (TextView) bindings[1]
                , (TextView) bindings[8], (ConstraintLayout) bindings[12]);
        ConstraintLayout constraintLayout;
        TextView textView;
        titleText.setTag(null);
        container.setTag(null);
        subtitleText.setTag(null);
        divider.setTag(null);
        countText.setTag(null);
        labelText.setTag(null);
        iconImage.setTag(null);
        thumbnail.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        rootLayout.setTag(null);
        textView = (TextView) bindings[2];
        rankingText = textView;
        rankingText.setTag(null);
        statusText.setTag(null);
        footerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit outside the six field bits, and every mask in executeBindings
            // includes it, so an invalidation refreshes every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (292 == variableId) {
            setViewModel((LiveRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((LiveRoomViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(LiveRoomViewModel oldViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets 0x1, which every mask also includes.
        // Field 140 maps to 0x2 (ranking), 139 to 0x4 (boost status), 211 to 0x8 (remaining
        // seconds), 138 to 0x10 (product) and 137 to 0x20 (consumable count); an unknown ID
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId != 137) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(LiveRoomViewModel variable) {
        // Registering before storing moves the listener from the old model to the new one, so
        // field changes on a replaced model no longer mark this binding dirty.
        updateRegistration(0, variable);
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveRoomViewModel viewModel = this.viewModel;
        boolean boostVisible = false;
        boolean consumableCountIsZero;
        String roomRankingText;
        String beingUsedText;
        String remainingText;
        long totalActiveSeconds;
        boolean hasActiveBoost;
        String rankingDenominatorText;
        boolean noActiveBoost;
        String explanationText;
        long remainingSeconds;
        // 0x7f covers bits 0x1 to 0x40; if none is set, every value falls back to null, false or 0
        // in the else branch.
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x43L) != 0L) {
                LiveRoomRankingInfo viewModelLiveRoomRanking;
                if (viewModel != null) {
                    viewModelLiveRoomRanking = viewModel.liveRoomRanking;
                } else {
                    viewModelLiveRoomRanking = null;
                }
                int totalRoomCount;
                int roomRanking;
                if (viewModelLiveRoomRanking != null) {
                    totalRoomCount = viewModelLiveRoomRanking.getTotalRoomCount();
                    roomRanking = viewModelLiveRoomRanking.getRoomRanking();
                } else {
                    roomRanking = 0;
                    totalRoomCount = 0;
                }
                // Example: ranking 3 of 120 rooms gives statusText "3" and rankingText the
                // ranking_denominator string filled with "120". A null model or ranking gives 0
                // for both numbers.
                String stringTotalRoomCount = String.valueOf(totalRoomCount);
                roomRankingText = String.valueOf(roomRanking);
                rankingDenominatorText = rankingText.getResources().getString(R.string.ranking_denominator, stringTotalRoomCount);
            } else {
                roomRankingText = null;
                rankingDenominatorText = null;
            }
            if ((flags & 0x49L) != 0L && viewModel != null) {
                // At this point the remaining seconds matter only for footerText (mask 0x49); they
                // are read again below when the timer state needs them.
                remainingSeconds = viewModel.getRemainingSeconds();
            } else {
                remainingSeconds = 0L;
            }
            if ((flags & 0x61L) != 0L) {
                int liveBoostConsumableCountValue;
                if (viewModel != null) {
                    // The count is read through the delegate at PROPERTIES[11]. A null view model
                    // counts as 0, which hides labelText.
                    liveBoostConsumableCountValue = viewModel.getLiveBoostConsumableCount();
                } else {
                    liveBoostConsumableCountValue = 0;
                }
                // The formatted count fills the live_boost_popup_remaining string for labelText,
                // and the zero test is kept for its visibility.
                String consumableCountText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(liveBoostConsumableCountValue, true);
                consumableCountIsZero = liveBoostConsumableCountValue == 0;
                remainingText = labelText.getResources().getString(R.string.live_boost_popup_remaining, consumableCountText);
            } else {
                remainingText = null;
                consumableCountIsZero = false;
            }
            // 0x4d adds the remaining-seconds bit 0x8 to the status bits, since the timer state
            // depends on both the boost count and the time left.
            long statusFlags = flags & 0x4dL;
            if (statusFlags != 0L) {
                LiveBoostStatusInfo viewModelLiveBoostStatus;
                if (viewModel != null) {
                    viewModelLiveBoostStatus = viewModel.liveBoostStatus;
                } else {
                    viewModelLiveBoostStatus = null;
                }
                int activeBoostCount;
                if (viewModelLiveBoostStatus != null) {
                    activeBoostCount = viewModelLiveBoostStatus.getActiveBoostCount();
                } else {
                    activeBoostCount = 0;
                }
                if ((flags & 0x45L) != 0L) {
                    String activeBoostCountText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(activeBoostCount, true);
                    beingUsedText = subtitleText.getResources().getString(R.string.live_boost_popup_being_used, activeBoostCountText);
                } else {
                    beingUsedText = null;
                }
                noActiveBoost = activeBoostCount == 0;
                hasActiveBoost = activeBoostCount > 0;
                // Mark which remaining-time checks the timer state below depends on
                if (statusFlags != 0L) {
                    // A non-zero count sets 0x200 and a zero count sets 0x400; a positive count
                    // then adds 0x4000, any other count 0x2000. These high bits live only inside
                    // this pass and steer the checks below. Example: count 2 sets 0x200 and
                    // 0x4000, while count 0 sets 0x400 and 0x2000.
                    flags |= noActiveBoost ? 0x400L : 0x200L;
                }
                if ((flags & 0x4dL) != 0L) {
                    if (hasActiveBoost) {
                        flags |= 0x4000L;
                    } else {
                        flags |= 0x2000L;
                    }
                }
            } else {
                beingUsedText = null;
                noActiveBoost = false;
                hasActiveBoost = false;
            }
            if ((flags & 0x51L) != 0L) {
                LiveBoostProductInfo viewModelLiveBoostProduct;
                if (viewModel != null) {
                    // The product is read through its property delegate, with PROPERTIES[12] as
                    // the property reference.
                    viewModelLiveBoostProduct = (LiveBoostProductInfo) viewModel.liveBoostProduct.getValue(viewModel, LiveRoomViewModel.PROPERTIES[12]);
                } else {
                    viewModelLiveBoostProduct = null;
                }
                int popularityIncrement;
                if (viewModelLiveBoostProduct != null) {
                    popularityIncrement = viewModelLiveBoostProduct.getPopularityIncrement();
                    totalActiveSeconds = viewModelLiveBoostProduct.getTotalActiveSeconds();
                } else {
                    popularityIncrement = 0;
                    totalActiveSeconds = 0L;
                }
                String popularityIncrementText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(popularityIncrement, true);
                // Seconds are shown as whole minutes by integer division, so 600 gives "10" and 90
                // gives "1".
                String activeMinutesText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(totalActiveSeconds / 60L, true);
                explanationText = countText.getResources().getString(R.string.live_boost_popup_explanation, activeMinutesText, popularityIncrementText);
            } else {
                totalActiveSeconds = 0L;
                explanationText = null;
            }
        } else {
            remainingText = null;
            beingUsedText = null;
            explanationText = null;
            roomRankingText = null;
            rankingDenominatorText = null;
            noActiveBoost = false;
            hasActiveBoost = false;
            totalActiveSeconds = 0L;
            consumableCountIsZero = false;
            remainingSeconds = 0L;
        }
        boolean remainingSecondsPositive;
        boolean timerIdle;
        // Runs when the count is non-zero (0x200) or positive (0x4000); the seconds are read again
        // so the result holds even when bit 0x8 was not set.
        if ((flags & 0x4200L) != 0L) {
            if (viewModel != null) {
                remainingSeconds = viewModel.getRemainingSeconds();
            }
            // Only an active boost with seconds left hides titleText and iconImage. For example,
            // count 2 with 30 seconds left hides them.
            remainingSecondsPositive = (flags & 0x4000L) != 0L && remainingSeconds > 0L;
            // With a non-zero count, timerIdle is true only when no seconds remain.
            timerIdle = (flags & 0x200L) != 0L && remainingSeconds == 0L;
        } else {
            remainingSecondsPositive = false;
            timerIdle = false;
        }
        long timerFlags = flags & 0x4dL;
        int statusTextColor;
        Drawable boostTimerBackgroundValue;
        if (timerFlags != 0L) {
            // A zero count forces the idle state whatever the time. Examples: count 2 with 30
            // seconds left gives boostVisible true and timerIdle false; count 2 with 0 seconds
            // gives false and true; count 0 gives false and true.
            if (noActiveBoost) {
                timerIdle = true;
            }
            if (hasActiveBoost) {
                boostVisible = remainingSecondsPositive;
            }
            if (timerFlags != 0L) {
                if (timerIdle) {
                    flags |= 0x100L | 0x1000L;
                } else {
                    flags |= 0x80L | 0x800L;
                }
            }
            // The idle state picks the normal timer background and gray text color; the active
            // state picks the activated background and red color.
            boostTimerBackgroundValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(),
                    timerIdle ? R.drawable.bg_live_boost_timer_normal : R.drawable.bg_live_boost_timer_activated);
            statusTextColor = ViewDataBinding.getColorFromResource(statusText, timerIdle ? R.color.gray_01 : R.color.hakuna_red02);
        } else {
            boostTimerBackgroundValue = null;
            statusTextColor = 0;
            timerIdle = false;
        }
        // boostVisible drives titleText and iconImage, while timerIdle drives subtitleText,
        // divider, thumbnail and footerText; in each of the examples above exactly one of the two
        // groups receives true.
        if ((flags & 0x4dL) != 0L) {
            BindingAdapters.setVisible(titleText, boostVisible);
            container.setBackground(boostTimerBackgroundValue);
            BindingAdapters.setVisible(subtitleText, timerIdle);
            BindingAdapters.setVisible(divider, timerIdle);
            BindingAdapters.setVisible(iconImage, boostVisible);
            BindingAdapters.setVisible(thumbnail, timerIdle);
            statusText.setTextColor(statusTextColor);
            BindingAdapters.setVisible(footerText, timerIdle);
        }
        if ((flags & 0x51L) != 0L) {
            // titleText shows the product's total active time and footerText, further down, shows
            // the time left; both go through LiveBoostDialogFragment.setTimerText.
            LiveBoostDialogFragment.setTimerText(titleText, totalActiveSeconds);
            TextViewBindingAdapter.setText(countText, explanationText);
        }
        if ((flags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, beingUsedText);
        }
        if ((flags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(labelText, remainingText);
            // The remaining-count label is hidden only when the consumable count is 0.
            BindingAdapters.setVisible(labelText, consumableCountIsZero);
        }
        if ((flags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(rankingText, rankingDenominatorText);
            // The ranking number goes to statusText, whose color also follows the timer state
            // above.
            TextViewBindingAdapter.setText(statusText, roomRankingText);
        }
        if ((flags & 0x49L) != 0L) {
            LiveBoostDialogFragment.setTimerText(footerText, remainingSeconds);
        }
    }
}
