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

/**
 * Keyword list with a single selection. It starts with the given keyword selected, and the list
 * stays empty until filled.
 */
public final class KeywordAdapter extends ObservableAdapter {
    public final LocalizedKeyword initialKeyword;
    public final List<LocalizedKeyword> keywords;
    /**
     * May be null. In that case no row is shown as activated.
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
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
        if (keywordViewHolder == null) {
            j2.y.d.i.j("holder");
            throw null;
        }
        // The position must be within keywords; no bounds handling is done here.
        LocalizedKeyword localizedKeyword = keywords.get(position);
        keywordViewHolder.binding.setTitle(j.h.a.d.f.n.t.b.E0(localizedKeyword));
        View view = keywordViewHolder.binding.k_2;
        j2.y.d.i.b(view, "holder.binding.root");
        String keywordId = localizedKeyword.getKeywordId();
        LocalizedKeyword selected = selectedKeyword;
        // Rows are matched by keyword id, not by instance, so an equal keyword from a new list
        // still shows as selected. The activated state is set on every bind, so recycled views
        // drop an old highlight.
        view.setActivated(j2.y.d.i.a(keywordId, selected != null ? selected.getKeywordId() : null));
        keywordViewHolder.binding.i();
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            j2.y.d.i.j("parent");
            throw null;
        }
        Context context = viewGroup.getContext();
        j2.y.d.i.b(context, "parent.context");
        LayoutInflater from = LayoutInflater.from(context);
        j2.y.d.i.b(from, "LayoutInflater.from(this)");
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewDataBinding binding = l3.m.g.d(from, R.layout.item_keyword_select, viewGroup, false);
        j2.y.d.i.b(binding, "DataBindingUtil.inflate(\u2026rd_select, parent, false)");
        KeywordViewHolder keywordViewHolder = new KeywordViewHolder((TitleBinding3) binding);
        // The click listener is attached once per holder when it is created, not on every bind.
        keywordViewHolder.binding.k_2.setOnClickListener(new KeywordClickListener(keywordViewHolder, this));
        return keywordViewHolder;
    }

    public static final class KeywordViewHolder extends RecyclerView.a0 {
        public final TitleBinding3 binding;

        public KeywordViewHolder(TitleBinding3 titleBinding) {
            super(titleBinding.k_2);
            this.binding = titleBinding;
        }
    }
}
