/*
 * Feeds a RecyclerView with banner images from a mutable list that the owner fills and then
 * notifies. While the list is non-empty it reports Integer.MAX_VALUE items and maps every adapter
 * position back onto the list with position % size, both when binding and when handling a click.
 * Each new holder's image view gets a click handler that resolves the banner the same way and
 * passes it to the OnBannerClickListener given at construction.
 */
package app.main.roomlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.BannerInfo;
import com.obbetra.bora.R;

import app.ui.binding.AvatarBinding;
import app.animation2.ObservableAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import shared.helper.android.data.format.common.util.FormatUtils;
import timber.log.Timber;

public final class BannerAdapter extends ObservableAdapter {
    /**
     * Backing list owned by the caller; getBannerCount reports its real size, while getItemCount
     * reports the virtual one.
     */
    public final ArrayList<BannerInfo> banners;
    public final OnBannerClickListener listener;

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final AvatarBinding binding;

        public BannerViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerInfo bannerInfo);
    }

    public BannerAdapter(OnBannerClickListener onBannerClickListener) {
        this.listener = onBannerClickListener;
        this.banners = new ArrayList<>();
    }

    /**
     * Real number of banners, as opposed to the virtual count that getItemCount returns.
     */
    public final int getBannerCount() {
        return this.banners.size();
    }

    /**
     * Reporting zero for an empty list means no holder is bound, so the position % size steps
     * below never divide by zero.
     */
    @Override
    public int getItemCount() {
        // endless carousel: adapter positions wrap around the banner list
        return this.banners.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // Inflates item_event_banner_item through data binding without attaching it, because
            // RecyclerView adds the row to the parent itself.
            final BannerViewHolder holder = new BannerViewHolder((AvatarBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_event_banner_item, viewGroup, false));
            SimpleDraweeView simpleDraweeView = holder.binding.avatarView;
            Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView, "vh.binding.bannerImage");
            FormatUtils.setOnThrottleClickListener(simpleDraweeView, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (view != null) {
                        Integer adapterPosition = Integer.valueOf(holder.getAdapterPosition());
                        // -1 is RecyclerView.NO_POSITION, which a holder returns while it has no
                        // current adapter position, for example during removal; such clicks are
                        // dropped.
                        if (adapterPosition.intValue() == -1) {
                            adapterPosition = null;
                        }
                        Number position = adapterPosition;
                        if (position != null) {
                            int intValue = position.intValue();
                            Timber.Tree tree = Timber.asTree();
                            OnBannerClickListener clickListener = BannerAdapter.this.listener;
                            // Wraps the virtual position onto the list: with 3 banners, position 7
                            // gives 7 % 3 = 1, which is the second banner.
                            Object obj = BannerAdapter.this.banners.get(intValue % BannerAdapter.this.banners.size());
                            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position % items.size]");
                            clickListener.onBannerClick((BannerInfo) obj);
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                    throw null;
                }
            });
            Timber.Tree tree = Timber.asTree();
            return holder;
        }
        // A null parent ends in an exception rather than a holder.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
            Timber.Tree tree = Timber.asTree();
            AvatarBinding avatarBinding = bannerViewHolder.binding;
            // Uses the same wrap-around as the click handler; executePendingBindings applies the
            // image URL now rather than on the next frame, so a recycled row does not first show
            // the old banner.
            avatarBinding.setAvatarUrl(this.banners.get(position % this.banners.size()).getImageUrl());
            avatarBinding.executePendingBindings();
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }
}
