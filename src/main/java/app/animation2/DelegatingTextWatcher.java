/*
 * TextWatcher that forwards each text callback to an optional data binding delegate and skips any
 * delegate that is null. onTextChanged also fires the InverseBindingListener after its own
 * delegate, which tells two-way binding that the text attribute changed.
 */
package app.animation2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingTextWatcher implements TextWatcher {
    public final TextViewBindingAdapter.BeforeTextChanged beforeWatcher;
    public final TextViewBindingAdapter.OnTextChanged onTextChangedWatcher;
    public final InverseBindingListener listener;
    public final TextViewBindingAdapter.AfterTextChanged afterWatcher;

    public DelegatingTextWatcher(
            TextViewBindingAdapter.BeforeTextChanged beforeWatcher,
            TextViewBindingAdapter.OnTextChanged onTextChangedWatcher,
            InverseBindingListener listener,
            TextViewBindingAdapter.AfterTextChanged afterWatcher
    ) {
        this.beforeWatcher = beforeWatcher;
        this.onTextChangedWatcher = onTextChangedWatcher;
        this.listener = listener;
        this.afterWatcher = afterWatcher;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text argument must be non-null even when no delegate is set; a null s throws before
        // any delegate runs, and the same check guards all three callbacks.
        Intrinsics.checkNotNullParameter(s, "s");
        if (afterWatcher != null) {
            afterWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (beforeWatcher != null) {
            beforeWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (onTextChangedWatcher != null) {
            onTextChangedWatcher.onTextChanged(s, start, before, count);
        }
        // Runs after the onTextChanged delegate, so that delegate sees the change before the
        // binding is told. With no listener, the new text is not pushed back to the bound
        // property.
        if (listener != null) {
            listener.onChange();
        }
    }
}
