/*
 * Title bar actions, each with a drawable resource id; NONE holds 0, which is not a valid resource
 * id.
 */
package app.ui.fullscreen;

import com.obbetra.bora.R;

public enum TitleAction {
    NONE(0),
    ADD(R.drawable.btn_gnb_title_add),
    MORE(R.drawable.btn_gnb_title_more);

    public final int iconRes;

    private TitleAction(int iconRes2) {
        this.iconRes = iconRes2;
    }
}
