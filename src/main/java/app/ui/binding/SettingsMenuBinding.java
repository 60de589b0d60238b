/*
 * Abstract base for a settings menu layout with six menu TextViews and an included title layout
 * binding, and no bound variables of its own. LegalMenuBinding extends it and passes the mapped
 * views in the parameter order below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteAccount;
    @NonNull
    public final TextView menuGuideline;
    @NonNull
    public final TextView menuJasrac;
    @NonNull
    public final TextView menuOss;
    @NonNull
    public final TextView menuPp;
    @NonNull
    public final TextView menuTos;
    @NonNull
    public final TitleLayoutBinding titleLayout;

    public SettingsMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView deleteAccount,
            TextView menuGuideline, TextView menuJasrac, TextView menuOss, TextView menuPp, TextView menuTos,
            TitleLayoutBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.deleteAccount = deleteAccount;
        this.menuGuideline = menuGuideline;
        this.menuJasrac = menuJasrac;
        this.menuOss = menuOss;
        this.menuPp = menuPp;
        this.menuTos = menuTos;
        this.titleLayout = titleLayout;
        // Links the included title binding to this one, so its rebind requests go through this
        // binding. LegalMenuBinding depends on this when it invalidates and executes titleLayout.
        setContainedBinding(this.titleLayout);
    }
}
