/*
 * Declares a title bar binding with back and action views and three variables (title, navigation
 * type and button style), each set through an abstract setter. NotificationSettingsBinding sets
 * the title and back navigation on it; WebPageBinding2 sets only the title.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.fullscreen.GalleryNavIcon;
import app.ui.fullscreen.TitleAction;

public abstract class TitleLayoutBinding extends ViewDataBinding
{
	// views
	public final View backView;
	public final View actionView;

	// variables
	public String title;
	public GalleryNavIcon navigationType;
	public TitleAction buttonStyle;

	public TitleLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount,
	                          final View backView, final View actionView)
	{
		super(bindingComponent, root, localFieldCount);
		this.backView = backView;
		this.actionView = actionView;
	}

	public abstract void setTitle(final String title);

	public abstract void setNavigationType(final GalleryNavIcon navigationType);

	public abstract void setButtonStyle(final TitleAction buttonStyle);
}
