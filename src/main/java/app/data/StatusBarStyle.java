/*
 * Status bar styles that each pair a background color with a flag for light icons.
 */
package app.data;

import com.obbetra.bora.App;
import com.obbetra.bora.R;

public enum StatusBarStyle {
    /**
     * The color is read from app resources when the enum class initializes, so App.getInstance()
     * must be ready before any constant is used.
     */
    TRANSPARENT_LIGHT(androidx.core.content.res.ResourcesCompat.getColor(App.getInstance().getResources(), R.color.statusBarBackground, null), true),
    TRANSPARENT_DARK(0, false);

    public final int color;
    public final boolean lightIcons;

    private StatusBarStyle(int color, boolean lightIcons) {
        this.color = color;
        this.lightIcons = lightIcons;
    }
}
