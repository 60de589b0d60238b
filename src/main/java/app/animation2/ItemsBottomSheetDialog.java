/*
 * Material bottom sheet that lists text items and reports the tapped index. Callers set items
 * (required), title, description and onItemSelected before the dialog is created, because onCreate
 * reads them once. onCreate installs a BottomSheetListAdapter whose clicks go to
 * ItemSelectionListener and binds description as primary text and title as secondary text. onStart
 * stretches the window to full size, anchored at the bottom. A selection calls onItemSelected, if
 * set, and then dismisses the sheet.
 */
package app.animation2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemListBinding2;
import com.obbetra.bora.R;

import java.util.List;

public final class ItemsBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Optional; receives the index into items of the tapped row, just before the dialog dismisses.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemSelected;

    /**
     * Bound as secondary text; when non-null, the secondary label is drawn bold.
     */
    public String title;

    /**
     * Bound as primary text; null is allowed.
     */
    public String description;
    public ItemListBinding2 binding;
    /**
     * Must be set before onCreate; if it is null there, an uninitialized-property exception naming
     * items is thrown.
     */
    public List<? extends CharSequence> items;

    public ItemsBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(this)");
        // Inflated with no parent; setContentView attaches the root on the next step.
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_items, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…ialog_items, null, false)");
        this.binding = (ItemListBinding2) inflate;
        ItemListBinding2 itemListBinding22 = null;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            ItemListBinding2 itemListBinding23 = this.binding;
            if (itemListBinding23 != null) {
                RecyclerView itemsList = itemListBinding23.itemsList;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemsList, "binding.itemsList");
                List<? extends CharSequence> list = this.items;
                // items is read only here, so assigning a new list after the dialog is created
                // does not change the rows.
                if (list != null) {
                    itemsList.setAdapter(
                            new BottomSheetListAdapter((List<? extends CharSequence>) list, new ItemSelectionListener()));
                    ItemListBinding2 itemListBinding24 = this.binding;
                    if (itemListBinding24 != null) {
                        itemListBinding24.setPrimaryText(this.description);
                        ItemListBinding2 itemListBinding25 = this.binding;
                        if (itemListBinding25 != null) {
                            itemListBinding25.setSecondaryText(this.title);
                            ItemListBinding2 itemListBinding26 = this.binding;
                            if (itemListBinding26 != null) {
                                TextView title = itemListBinding26.secondaryLabel;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "binding.title");
                                // Example: a non-null title makes the label Typeface.DEFAULT_BOLD.
                                // A null title leaves it Typeface.DEFAULT, while the secondary
                                // text is still bound.
                                if (this.title != null) {
                                    itemListBinding22 = itemListBinding26;
                                }
                                title.setTypeface(itemListBinding22 != null ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Runs on every start, after super.onStart. It sets MATCH_PARENT for both dimensions
            // and gravity bottom with horizontal centering, then writes the attributes back.
            WindowManager.LayoutParams attr2 = dialogWindow.getAttributes();
            attr2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attr2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            dialogWindow.setAttributes(attr2);
        }
    }

    /**
     * Adapts the adapter's Function1 callback. It unboxes the position, forwards it to
     * onItemSelected as read at click time, ignores the result, then dismisses. A missing
     * onItemSelected still closes the sheet.
     */
    private final class ItemSelectionListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
        public ItemSelectionListener() {
            super(1);
        }

        public kotlin.Unit invoke(Integer obj) {
            int it = ((Number) obj).intValue();
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> function1 = ItemsBottomSheetDialog.this.onItemSelected;
            if (function1 != null) {
                kotlin.Unit result = (kotlin.Unit) function1.invoke(Integer.valueOf(it));
            }
            ItemsBottomSheetDialog.this.dismiss();
            return kotlin.Unit.INSTANCE;
        }
    }
}
