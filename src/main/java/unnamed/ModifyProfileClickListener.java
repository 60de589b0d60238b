package unnamed;

import android.view.View;

import app.login.ImagePickerHelper;
import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity;

/**
 * Listener for ModifyProfileActivity. Kind 0 closes it, kinds 1 and 2 call P0 on the root view and
 * then pick an image, and kind 3 only calls P0.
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
            View root = ModifyProfileActivity.getActivityBinding(modifyProfileActivity).root;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            j.h.a.d.f.n.t.b.P0(modifyProfileActivity, root, 0, 2);
            ModifyProfileActivity modifyProfileActivity2 = (ModifyProfileActivity) this.target;
            // bindingProperties must hold at least three entries, or this read throws before the
            // picker opens.
            j2.a.k property = ModifyProfileActivity.bindingProperties[2];
            ((ImagePickerHelper) modifyProfileActivity2.imageSelectHelper.getValue()).pickImage();
        } else if (i == 2) {
            // Kind 2 repeats kind 1 step for step, so both buttons behave alike; change them
            // together.
            ModifyProfileActivity modifyProfileActivity3 = (ModifyProfileActivity) this.target;
            View root2 = ModifyProfileActivity.getActivityBinding(modifyProfileActivity3).root;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root2, "binding.root");
            j.h.a.d.f.n.t.b.P0(modifyProfileActivity3, root2, 0, 2);
            ModifyProfileActivity modifyProfileActivity4 = (ModifyProfileActivity) this.target;
            j2.a.k property2 = ModifyProfileActivity.bindingProperties[2];
            ((ImagePickerHelper) modifyProfileActivity4.imageSelectHelper.getValue()).pickImage();
        } else if (i == 3) {
            ModifyProfileActivity modifyProfileActivity5 = (ModifyProfileActivity) this.target;
            View root3 = ModifyProfileActivity.getActivityBinding(modifyProfileActivity5).root;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(root3, "binding.root");
            j.h.a.d.f.n.t.b.P0(modifyProfileActivity5, root3, 0, 2);
        } else {
            // Any kind outside 0 to 3 throws NullPointerException.
            throw null;
        }
    }
}
