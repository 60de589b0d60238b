/*
 * Tracks the system window insets and the height of one view, and publishes inset changes as an
 * observable property. The listener installed in the constructor stores a new Rect and fires a
 * property-change notification only when one of the four edges differs from the last stored value.
 * The height is recorded without any notification.
 */
package app.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.rx.delegate.ObservableOwner;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener extends ObservableOwner {
    public Rect insets = new Rect();
    public int viewHeight;

    public WindowInsetsListener(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                int left = windowInsets.getSystemWindowInsetLeft();
                int top = windowInsets.getSystemWindowInsetTop();
                int right = windowInsets.getSystemWindowInsetRight();
                int bottom = windowInsets.getSystemWindowInsetBottom();
                Rect rect = new Rect(left, top, right, bottom);
                // The field starts as an empty Rect, so a first dispatch with all-zero insets
                // triggers no notification.
                if (!Intrinsics.areEqual(WindowInsetsListener.this.insets, rect)) {
                    WindowInsetsListener.this.insets = rect;
                    WindowInsetsListener.this.notifyPropertyChanged(105);
                }

                int height = v.getHeight();
                if (WindowInsetsListener.this.viewHeight != height) {
                    WindowInsetsListener.this.viewHeight = height;
                }

                // The insets are returned unconsumed, so child views still receive them.
                return windowInsets;
            }
        });
    }
}
