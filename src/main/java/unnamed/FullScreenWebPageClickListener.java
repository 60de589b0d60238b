package unnamed;

import android.view.View;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.shared.core.databinding.WebPageBinding;

public final class FullScreenWebPageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                WebPageBinding web = ((FullScreenWebPageDialogFragment) this.target).binding;
                if (web == null) {
                    j2.y.d.i.k("binding");
                    throw null;
                }
                web.detailWebView.reload();
                return;
            }
            case 0: 
        }
        ((FullScreenWebPageDialogFragment) this.target).v();
    }

    public FullScreenWebPageClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
