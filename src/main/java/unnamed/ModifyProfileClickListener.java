/*
 * Routes clicks on ModifyProfileActivity by the kind chosen at construction. The target is cast on
 * every click, so it must be a ModifyProfileActivity.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.login.ImageSelectHelper;
import shared.helper.android.data.format.common.util.FormatUtils;
import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity;

/**
 * Listener for ModifyProfileActivity. Kind 0 closes it, kinds 1 and 2 hide the keyboard and
 * then pick an image, and kind 3 only hides the keyboard.
 */
public final class ModifyProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ModifyProfileClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((ModifyProfileActivity) this.target).finish();
        } else if (i == 1) {
            ModifyProfileActivity modifyProfileActivity = (ModifyProfileActivity) this.target;
            // The keyboard is hidden through the binding's root view, so the binding must already
            // exist; checkExpressionValueIsNotNull throws if the root is null.
            View root = modifyProfileActivity.getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            // The keyboard is hidden first, so it is already down when the image select helper
            // takes over.
            FormatUtils.hideKeyboard(modifyProfileActivity, root);
            ModifyProfileActivity modifyProfileActivity2 = (ModifyProfileActivity) this.target;
            modifyProfileActivity2.getImageSelectHelper().pickImage();
        } else if (i == 2) {
            ModifyProfileActivity modifyProfileActivity3 = (ModifyProfileActivity) this.target;
            View root2 = modifyProfileActivity3.getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root2, "binding.root");
            FormatUtils.hideKeyboard(modifyProfileActivity3, root2);
            ModifyProfileActivity modifyProfileActivity4 = (ModifyProfileActivity) this.target;
            modifyProfileActivity4.getImageSelectHelper().pickImage();
        } else if (i == 3) {
            ModifyProfileActivity modifyProfileActivity5 = (ModifyProfileActivity) this.target;
            View root3 = modifyProfileActivity5.getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root3, "binding.root");
            FormatUtils.hideKeyboard(modifyProfileActivity5, root3);
        } else {
            // Any kind outside 0 to 3 throws.
            throw null;
        }
    }
}
