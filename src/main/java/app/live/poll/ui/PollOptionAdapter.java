/*
 * Shows the options of one PollInfo as result rows, marks at most one row as selected and reports
 * row taps to an OnOptionClickListener. The public pollInfo field is the only data source:
 * getOptions and getItemCount read it on each call. Assigning pollInfo sends no change
 * notification, so the caller must notify. selectOption keeps selectedIndex, which
 * onBindViewHolder compares against each position.
 */
package app.live.poll.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.ui.binding.PollOptionBinding;

import com.galtedor.bora.api.client.model.PollInfo;
import com.galtedor.bora.api.client.model.PollOptionInfo;
import com.obbetra.bora.R;

import java.util.Iterator;
import java.util.List;

public final class PollOptionAdapter extends ObservableAdapter {

    public final OnOptionClickListener clickListener;
    public PollInfo pollInfo;
    public int selectedIndex;
    public boolean readOnly;

    public PollOptionAdapter(OnOptionClickListener clickListener) {
        this.clickListener = clickListener;
        // NO_POSITION (-1) means no row is selected until selectOption finds a match.
        this.selectedIndex = RecyclerView.NO_POSITION;
    }

    public final List<PollOptionInfo> getOptions() {
        List optionList;
        PollInfo poll = this.pollInfo;
        if(poll != null) {
            optionList = poll.getOptionList();
            if(optionList != null) {
                return optionList;
            }
        }
        // Without a poll or an option list the adapter shows zero rows instead of failing.
        optionList = kotlin.collections.CollectionsKt.emptyList();
        return optionList;
    }

    public int getItemCount() {
        return this.getOptions().size();
    }

    public final void selectOption(Integer optionId) {
        Iterable options = this.getOptions();
        int index = 0;
        Iterator iterator = options.iterator();

        int selected;
        while(true) {
            if(iterator.hasNext()) {
                Object item = iterator.next();
                PollOptionInfo option = (PollOptionInfo)item;
                // A null optionId matches nothing, so the search ends with -1 and clears the
                // selection.
                if(!(optionId != null && option.getOptionId() == optionId.intValue())) {
                    ++index;
                    continue;
                }

                selected = index;
                break;
            }

            selected = -1;
            break;
        }

        int prevSelection = this.selectedIndex;
        // For options with ids 4, 7 and 9, selecting 7 gives index 1; if index 0 was selected,
        // rows 0 and 1 are refreshed and selectedIndex becomes 1.
        if(prevSelection != selected) {
            this.notifyItemChanged(prevSelection);
            notifyItemRangeChanged(selected, 1, (Object) null);
            this.selectedIndex = selected;
        }

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            PollOptionAdapter.ViewHolder vh = (PollOptionAdapter.ViewHolder)holder;
            PollOptionBinding binding = vh.binding;
            binding.setPollOption((PollOptionInfo)this.getOptions().get(position));
            binding.setSelected(position == this.selectedIndex);
            // readOnly is passed to setEnabled, and the poll's total participant count, or 0
            // without a poll, is passed to setIndex.
            binding.setEnabled(this.readOnly);
            PollInfo poll = this.pollInfo;
            binding.setIndex(poll != null?Integer.valueOf(poll.getTotalParticipantCount()):Integer.valueOf(0));
            binding.executePendingBindings();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            PollOptionAdapter.ViewHolder holder = new PollOptionAdapter.ViewHolder((PollOptionBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.getContext()), R.layout.item_poll_cell, parent, false));
            // Each holder gets its own click listener, which looks up the row position when the
            // tap happens.
            holder.binding.getRoot().setOnClickListener(new OptionItemClickListener(holder, this));
            return (RecyclerView.ViewHolder)holder;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PollOptionBinding binding;

        public ViewHolder(PollOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(PollOptionInfo option);
    }
}
