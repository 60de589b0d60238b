package app.animation2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each TextWatcher callback to its own optional watcher. Null watchers are skipped, and a
 * null s throws.
 */
public final class DelegatingTextWatcher implements TextWatcher {
    public final l3.m.t.f beforeWatcher;
    public final l3.m.t.g onTextChangedWatcher;
    public final l3.m.h listener;
    public final l3.m.t.e afterWatcher;

    public DelegatingTextWatcher(
            l3.m.t.f beforeWatcher,
            l3.m.t.g onTextChangedWatcher,
            l3.m.h listener,
            l3.m.t.e afterWatcher
    ) {
        this.beforeWatcher = beforeWatcher;
        this.onTextChangedWatcher = onTextChangedWatcher;
        this.listener = listener;
        this.afterWatcher = afterWatcher;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            j2.y.d.i.j("s");
            throw null;
        }
        if (afterWatcher != null) {
            afterWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            j2.y.d.i.j("s");
            throw null;
        }
        if (beforeWatcher != null) {
            beforeWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            j2.y.d.i.j("s");
            throw null;
        }
        if (onTextChangedWatcher != null) {
            onTextChangedWatcher.onTextChanged(s, start, before, count);
        }
        // Runs on every change, after the onTextChanged watcher, even when that watcher is null.
        if (listener != null) {
            listener.a();
        }
    }
}
