/*
 * RecyclerView adapter that shows localized keywords as a single-choice list. Each row shows
 * formatted keyword text and is marked activated when its keyword id equals the id of the selected
 * keyword. The selection starts as the keyword given to the constructor, while the row list starts
 * empty and is read by position each time a row is bound. Each row gets a click listener built
 * from its holder and this adapter.
 */
package app.live.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.ui.binding.TitleBinding3;

import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.R;

import java.util.ArrayList;
import java.util.List;

public final class KeywordAdapter extends ObservableAdapter {
    public final LocalizedKeyword initialKeyword;
    public final List<LocalizedKeyword> keywords;
    /**
     * Mutable current choice. When it is null, only a row whose keyword id is also null is
     * activated.
     */
    public LocalizedKeyword selectedKeyword;

    public KeywordAdapter(LocalizedKeyword localizedKeyword) {
        initialKeyword = localizedKeyword;
        keywords = new ArrayList<>();
        selectedKeyword = initialKeyword;
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
        if (keywordViewHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // position must lie within the list, and getItemCount reads the same list.
        LocalizedKeyword localizedKeyword = keywords.get(position);
        keywordViewHolder.binding.setTitle(shared.helper.android.data.format.common.util.FormatUtils.keywordText(localizedKeyword));
        View view = keywordViewHolder.binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "holder.binding.root");
        String keywordId = localizedKeyword.getKeywordId();
        LocalizedKeyword selected = selectedKeyword;
        // Example: with a selected id of "k2", only rows whose id is "k2" are activated. Every
        // other row is cleared, which also resets rows that are recycled.
        view.setActivated(kotlin.jvm.internal.Intrinsics.areEqual(keywordId, selected != null ? selected.getKeywordId() : null));
        // Applies the new title now rather than on the next frame, so a recycled row does not show
        // its old text.
        keywordViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        Context context = viewGroup.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater from = LayoutInflater.from(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(this)");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_keyword_select, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026rd_select, parent, false)");
        KeywordViewHolder keywordViewHolder = new KeywordViewHolder((TitleBinding3) binding);
        // The listener is set once, when the holder is created, not on every bind.
        keywordViewHolder.binding.getRoot().setOnClickListener(new KeywordClickListener(keywordViewHolder, this));
        return keywordViewHolder;
    }

    /**
     * Holds the data binding so each bind can set the title without looking up views.
     */
    public static final class KeywordViewHolder extends RecyclerView.ViewHolder {
        public final TitleBinding3 binding;

        public KeywordViewHolder(TitleBinding3 titleBinding) {
            super(titleBinding.getRoot());
            this.binding = titleBinding;
        }
    }
}
