/*
 * RecyclerView adapter that owns a mutable copy of the roulette option texts and shows one
 * editable row per option. onCreateViewHolder wires each row's input and buttons to helper
 * listeners, which edit the options list and notify this adapter. onBindViewHolder fills in the
 * text, a length counter against the maximum option name length, the remove button state and the
 * keyboard action. Holders are not recycled, and item ids equal positions.
 */
package app.playcenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.activity.LambdaClickListener;
import app.ui.binding.RouletteCreateBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InputFieldShowLambda;
import shared.helper.android.data.format.common.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class RouletteOptionAdapter extends ObservableAdapter {
    /**
     * Read and changed directly by the text watcher, the remove action and the save action. It is
     * a copy, so the caller's list is never altered.
     */
    public final ArrayList<String> options;
    public final RouletteCreationConstraintsInfo constraintsInfo;

    public RouletteOptionAdapter(List<String> options, RouletteCreationConstraintsInfo constraintsInfo) {
        this.constraintsInfo = constraintsInfo;
        this.options = new ArrayList<>(options);
        this.setHasStableIds(true);
    }

    public final void updateImeOptions(RouletteOptionViewHolder vh) {
        EditText input = vh.binding.inputView;
        int actualIme = input.getImeOptions();
        // The last row gets IME action 6 (done) and every other row gets 5 (next). With 3 options,
        // rows 0 and 1 get next and row 2 gets done.
        int targetIme = (vh.getAdapterPosition() == this.options.size() - 1) ? 6 : 5;
        if (actualIme != targetIme) {
            timber.log.Timber.Tree l = timber.log.Timber.asTree();
            vh.getAdapterPosition();
            EditText editText = vh.binding.inputView;
            editText.setImeOptions(targetIme);
        }
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouletteOptionViewHolder vh = (RouletteOptionViewHolder) holder;
        RouletteCreateBinding binding = vh.binding;
        // Passes the one-based row number, e.g. 1 for position 0.
        binding.setLimit(position + 1);
        String text = this.options.get(position);
        // Text is pushed into the binding only when it differs, so a row already showing the
        // list's text is not set again.
        if (!Intrinsics.areEqual(text, binding.text)) {
            binding.setText(text);
        }
        TextView indicator = binding.titleView;
        View itemView = vh.itemView;
        Context context = itemView.getContext();
        int length = text.length();
        String max = FormatUtils.formatNumber(this.constraintsInfo.getMaxOptionNameLength(), true);
        // With 7 characters and a maximum of 20 the counter reads "7/20". The span colours the
        // first String.valueOf(7).length() = 1 characters, which is the current count.
        SpannableString maxText = new SpannableString(FormatUtils.formatNumber(length, true) + "/" + max);
        maxText.setSpan(new ForegroundColorSpan(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.hakuna_yellow01, null)), 0, String.valueOf(length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        indicator.setText(maxText);
        binding.setConstraints(this.constraintsInfo);
        ImageButton removeOption = vh.binding.confirmButton;
        // Removal is disabled while only one option remains, in line with the size check in
        // RemoveOptionAction.
        removeOption.setEnabled(this.options.size() <= 1 ? false : true);
        this.updateImeOptions(vh);
        // Applies the pending data-binding changes to the views now, not on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RouletteOptionViewHolder viewHolder = new RouletteOptionViewHolder((RouletteCreateBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.getContext()), R.layout.item_roulette_option_item, parent, false));
        // Holders are not recycled, so each row keeps the listeners attached below together with
        // its own holder.
        viewHolder.setIsRecyclable(false);
        RouletteCreateBinding binding = viewHolder.binding;
        binding.getRoot().setOnClickListener(new LambdaClickListener(new InputFieldShowLambda(0, binding), 500L, 500L));
        // Raw input type 1 is InputType.TYPE_CLASS_TEXT. It is set directly, without changing the
        // view's other state.
        binding.inputView.setRawInputType(1);
        TextView optionInput = binding.inputView;
        // The watcher, remove action and focus and editor listeners all receive the holder and
        // look up its position when they fire, not at creation time.
        optionInput.addTextChangedListener(new OptionTextWatcher(viewHolder, this, parent));
        binding.backButton.setOnClickListener(new LambdaClickListener(new InputFieldShowLambda(1, binding), 500L, 500L));
        binding.confirmButton.setOnClickListener(new LambdaClickListener(new RemoveOptionAction(binding, viewHolder, this, parent), 500L, 500L));

        EditText inputView = binding.inputView;
        inputView.setOnFocusChangeListener(new OptionInputFocusListener(binding, viewHolder, this, parent));
        binding.inputView.setOnEditorActionListener(new RouletteEditorActionListener(viewHolder, this, parent));
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so removing an option shifts the ids of all later rows.
        return (long) position;
    }

    /**
     * Holds the row's data binding so that the adapter and the listeners can reach its views.
     */
    public static final class RouletteOptionViewHolder extends RecyclerView.ViewHolder {
        public final RouletteCreateBinding binding;

        public RouletteOptionViewHolder(RouletteCreateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
