/*
 * Binds a layout that holds only a root ConstraintLayout and an image view found by id, with no
 * variables and no binding expressions. The constructor fills a 2-slot view array, keeps the root,
 * registers this binding on it and marks it dirty; executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

public class ThumbnailBinding extends ImageOnlyBinding
{
	public static final SparseIntArray viewIds;
	// dirty bits of the bindings still to be executed
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static
	{
		(viewIds = new SparseIntArray()).put(R.id.thumbnail, 1);
	}

	public ThumbnailBinding(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
	}

	private ThumbnailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs)
	{
		// With zero local fields nothing is observed, so onFieldChange never has a slot to report.
		super(bindingComponent, root, 0, (ImageView)objs[1]);this.rootLayout = (ConstraintLayout)objs[0];this.rootLayout.setTag((Object)null);root.setTag(androidx.databinding.library.R.id.dataBinding, this);this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (this){this.dirtyFlags = 0L;}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this){if (this.dirtyFlags != 0x0L){return true;}return false;}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this){this.dirtyFlags = 1L;}this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int n, final Object o, final int n2)
	{
		return false;
	}

	@Override
	public boolean setVariable(final int n, final Object o)
	{
		// Every variable id is accepted and the value ignored.
		return true;
	}
}
