/*
 * Holds the view references and bindable variables for a layout with confirm, cancel and extra
 * buttons, a message text and a container. A concrete subclass must implement the busy, title-text
 * and dismissible setters. The constructor hands the binding component, root and local field count
 * to ViewDataBinding and keeps the given views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding
{
	// views
	public final Button confirmButton;
	public final Button cancelButton;
	public final Button extraButton;
	public final TextView messageText;
	public final ConstraintLayout container;

	// variables
	public boolean busy;
	public boolean dismissible;
	public CharSequence titleText;

	public ActionButtonsBinding(final Object bindingComponent, final View root, final int localFieldCount,
	                            final Button confirmButton, final Button cancelButton, final Button extraButton, final View divider0,
	                            final TextView messageText, final ConstraintLayout container, final View divider1)
	{
		// localFieldCount fixes how many observable slots updateRegistration may use, numbered
		// from 0.
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.extraButton = extraButton;
		this.messageText = messageText;
		this.container = container;
	}

	public abstract void setBusy(final boolean busy);

	public abstract void setTitleText(final CharSequence titleText);

	public abstract void setDismissible(final boolean dismissible);
}
