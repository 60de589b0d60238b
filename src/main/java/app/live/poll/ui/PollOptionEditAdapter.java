/*
 * Backs the editable option list of the poll dialog, where each row holds an EditText bound to one
 * string in options. Row listeners change options in place: OptionTextWatcher writes typed text
 * back and RemoveOptionAction deletes a row, while AddOptionAction appends one. Each of them then
 * notifies the adapter. constraints caps the count through getMaxOptionCount and is handed to
 * every row binding.
 */
package app.live.poll.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.activity.LambdaClickListener;
import app.ui.binding.PollInputBinding;

import com.galtedor.bora.api.client.model.PollConstraintsInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.InputFieldFocusLambda;

public final class PollOptionEditAdapter extends ObservableAdapter {
    public final ArrayList<String> options;
    public final PollConstraintsInfo constraints;

   public PollOptionEditAdapter(List<String> options, PollConstraintsInfo constraints) {

        this.constraints = constraints;
        // Stable ids must be set before any observer is registered, because RecyclerView rejects
        // the change once the adapter is attached.
        this.setHasStableIds(true);
        // Copying into a new ArrayList lets rows be added and removed without touching the
        // caller's list.
        this.options = new ArrayList<>(options);
    }

   // The last option finishes input (done), every other one moves on (next).
   public final void updateImeOptions(ViewHolder vh) {
        EditText optionInput = vh.binding.optionInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionInput, "vh.binding.optionInput");
        int options = optionInput.getImeOptions();
        // Adding or removing rows changes which row is last; the add and remove actions rebind the
        // other rows so that this check runs again.
        int newOptions = vh.getAdapterPosition() == this.options.size() - 1?6:5;
        // Comparing first skips setImeOptions when the action is already right.
        if(options != newOptions) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            vh.getAdapterPosition();
            EditText input = vh.binding.optionInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(input, "vh.binding.optionInput");
            input.setImeOptions(newOptions);
        }

    }

    public int getItemCount() {
        return this.options.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            PollOptionEditAdapter.ViewHolder vh = (PollOptionEditAdapter.ViewHolder)holder;
            PollInputBinding binding = vh.binding;
            Object value = this.options.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "items[position]");
            String item = (String)value;
            // Text is pushed to the binding only when it differs from the bound value, so text the
            // watcher already stored is not set again.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(item, binding.Text)) {
                binding.setText(item);
            }

            binding.setConstraints(this.constraints);
            // The flag is true only with two or more options, matching RemoveOptionAction's rule
            // that the last option stays.
            binding.setVisible(this.options.size() > 1);
            this.updateImeOptions(vh);
            View divider = binding.divider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, "divider");
            boolean isLastOfMax = position == this.getItemCount() - 1 && constraints.getMaxOptionCount() == this.getItemCount();
            // The divider is gone (8) only on the last row of a full list: with a maximum of 5 and
            // 5 rows, row 4 hides it, while with 4 rows every divider stays visible (0).
            divider.setVisibility(!isLastOfMax?0:8);
            binding.executePendingBindings();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            Context context = parent.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewDataBinding optionBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_poll_option_item, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionBinding, "DataBindingUtil.inflate(…      false\n            )");
            PollInputBinding binding = (PollInputBinding)optionBinding;
            PollOptionEditAdapter.ViewHolder vh = new PollOptionEditAdapter.ViewHolder(binding);
            // Holders are never recycled, so each one keeps the listeners attached here for its
            // whole life.
            vh.setIsRecyclable(false);
            binding.getRoot().setOnClickListener(new LambdaClickListener(new InputFieldFocusLambda(0, binding), 500L, 500L));
            binding.optionInput.setOnFocusChangeListener(new OptionFocusListener(binding, vh, this));
            TextView inputView = binding.optionInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputView, "optionInput");
            // The watcher and the remove action keep the holder and resolve its position only when
            // they fire.
            inputView.addTextChangedListener(new OptionTextWatcher(vh, this));
            binding.deleteInput.setOnClickListener(new LambdaClickListener(new InputFieldFocusLambda(1, binding), 500L, 500L));
            binding.removeOption.setOnClickListener(new LambdaClickListener(new RemoveOptionAction(binding, vh, this), 500L, 500L));
            return (RecyclerView.ViewHolder)vh;
        }
    }

    public long getItemId(int position) {
        // Ids equal positions, so after a removal the rows below take the ids of the rows above
        // them.
        return (long)position;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PollInputBinding binding;

        public ViewHolder(PollInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
