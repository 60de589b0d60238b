/*
 * Back and close navigation icons, each mapped to a drawable resource id.
 */
package app.ui.fullscreen;

import com.obbetra.bora.R;

public enum GalleryNavIcon {
    BACK(R.drawable.btn_back),
    CLOSE(R.drawable.btn_gnb_close);

    public final int iconRes;

    private GalleryNavIcon(int iconRes2) {
        this.iconRes = iconRes2;
    }
}
