/*
 * Binds a friend-selection search screen's count subtitle, message view, progress bar and two
 * recycler lists to an item adapter, a header adapter and a ResultState. The friends
 * ObservableList, the item adapter and the header adapter are observed in slots 0, 1 and 2; the
 * result state is read only when set. executeBindings adds derived bits to its local flags: 0x40
 * or 0x80 for the count text, and 0x100 or 0x200 for an empty or filled header. Later masks then
 * see the chosen branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.list.BaseListAdapter;
import app.live.audience.FriendSelectAdapter;
import app.live.audience.FriendSelectAdapter2;
import com.obbetra.bora.R;

import java.util.ArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchListBinding2 extends SearchListBinding
{
	public static final SparseIntArray viewIds;
	// dirty bits of the bindings still to be executed
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static
	{
		(viewIds = new SparseIntArray()).put(R.id.title_toolbar, 6);viewIds.put(R.id.close, 7);viewIds.put(com.obbetra.bora.R.id.title, 8);viewIds.put(R.id.confirm, 9);viewIds.put(com.obbetra.bora.R.id.search_bar, 10);viewIds.put(R.id.search_clear, 11);
	}

	public SearchListBinding2(final DataBindingComponent dataBindingComponent, final View view)
	{
		this(dataBindingComponent, view, (Object[])ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, SearchListBinding2.viewIds));
	}

	private SearchListBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array)
	{
		super(dataBindingComponent, view, 3, (ImageView)array[7], (TextView)array[9], (TextView)array[1], (TextView)array[4], (RecyclerView)array[3], (ProgressBar)array[5], (EditText)array[10], (ImageButton)array[11], (RecyclerView)array[2], (TextView)array[8], (ConstraintLayout)array[6]);
		super.subtitleView.setTag((Object)null);super.messageView.setTag((Object)null);super.recyclerView.setTag((Object)null);this.rootLayout = (ConstraintLayout)array[0];this.rootLayout.setTag((Object)null);super.progressBar.setTag((Object)null);super.resultList.setTag((Object)null);view.setTag(androidx.databinding.library.R.id.dataBinding, this);this.invalidateAll();
	}

	@Override
	public void setHeaderModel(final FriendSelectAdapter headerModel)
	{
		this.updateRegistration(2, headerModel);super.headerModel = headerModel;synchronized (this){this.dirtyFlags |= 0x4L;}this.notifyPropertyChanged(4);super.requestRebind();
	}

	@Override
	public void setItemModel(final FriendSelectAdapter2 itemModel)
	{
		this.updateRegistration(1, itemModel);super.itemModel = itemModel;synchronized (this){this.dirtyFlags |= 0x2L;}this.notifyPropertyChanged(223);super.requestRebind();
	}

	@Override
	public void setListModel(final ResultState listModel)
	{
		// No updateRegistration here, so only setting a new ResultState or a full refresh rebinds
		// its fields.
		super.listModel = listModel;synchronized (this){this.dirtyFlags |= 0x8L;}this.notifyPropertyChanged(251);super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long flags;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final FriendSelectAdapter2 itemModel = super.itemModel;
		final ResultState listModel = super.listModel;
		final BaseListAdapter headerModel = super.headerModel;
		boolean actionGone = true;
		// 0x23 combines a friends-list change (0x1), a new item adapter (0x2) and a full refresh
		// (0x20).
		final long itemFlags = flags & 0x23L;
		int size;
		boolean empty;
		boolean overLimit;
		if (itemFlags != 0L)
		{
			ArrayList friends;
			if (itemModel != null)
			{
				friends = itemModel.friends;
			}
			else
			{
				friends = null;
			}
			// Re-registering on every such pass moves the slot-0 listener to whichever list the
			// current adapter holds, so additions and removals keep triggering rebinds. A null
			// list drops the registration.
			this.updateRegistration(0, (ObservableList)friends);
			if (friends != null)
			{
				size = friends.size();
				empty = friends.isEmpty();
			}
			else
			{
				// A null list reads as not empty with size 0, so the subtitle gets the text "0".
				empty = false;
				size = 0;
			}
			// counts above 999 are shown as "999+"
			overLimit = size > 999;
			if (itemFlags != 0L)
			{
				if (overLimit)
				{
					// Example: 1500 friends sets 0x80 and the text becomes "999+"; 12 friends sets
					// 0x40 and the text is "12".
					flags |= 0x80L;
				}
				else
				{
					flags |= 0x40L;
				}
			}
		}
		else
		{
			empty = false;
			size = 0;
			overLimit = false;
		}
		boolean retryable;
		boolean progressGone;
		if ((flags & 0x28L) != 0L)
		{
			if (listModel != null)
			{
				retryable = listModel.retryable;
			}
			else
			{
				retryable = false;
			}
			progressGone = !retryable;
		}
		else
		{
			retryable = false;
			progressGone = false;
		}
		final long headerFlags = flags & 0x3CL;
		boolean headerFilled;
		if (headerFlags != 0L)
		{
			// A null header adapter counts as filled, since isEmpty is not called and the negation
			// of false is true.
			headerFilled = !(headerModel != null ? headerModel.isEmpty() : false);
			if (headerFlags != 0L)
			{
				if (headerFilled)
				{
					flags |= 0x200L;
				}
				else
				{
					flags |= 0x100L;
				}
			}
		}
		else
		{
			headerFilled = false;
		}
		// When only a header bit is set, the 0x28 block above skipped the result state and left
		// retryable false. Re-reading it here for an empty header keeps actionGone tied to the
		// current state.
		if ((flags & 0x100L) != 0L && listModel != null)
		{
			retryable = listModel.retryable;
		}
		final String sizeText = (flags & 0x40L) != 0L ? String.valueOf(size) : null;
		final long countFlags = flags & 0x23L;
		final String countText = countFlags != 0L ? overLimit ? "999+" : sizeText : null;
		final long actionFlags = flags & 0x3CL;
		// Example: an empty header with retryable true gives actionGone true, and with retryable
		// false gives false; a filled header keeps the initial true.
		if (actionFlags != 0L)
		{
			if (!headerFilled)
			{
				actionGone = retryable;
			}
		}
		else
		{
			actionGone = false;
		}
		if (countFlags != 0L)
		{
			TextViewBindingAdapter.setText(super.subtitleView, countText);
			BindingAdapters.setGone(super.subtitleView, empty);
		}
		// The spacing decoration is added only on a full refresh (0x20), not when the item adapter
		// changes.
		if (actionFlags != 0L){BindingAdapters.setGoneWhen(super.messageView, actionGone);}if ((flags & 0x24L) != 0x0L){BindingAdapters.setAdapter(super.recyclerView, headerModel);}if ((flags & 0x28L) != 0x0L){BindingAdapters.setGoneWhen(super.progressBar, progressGone);}if ((flags & 0x22L) != 0x0L){BindingAdapters.setAdapter(super.resultList, itemModel);}if ((flags & 0x20L) != 0x0L){BindingAdapters.addSpacingDecoration(super.resultList, super.resultList.getResources().getDimension(R.dimen.private_selected_follower_padding), super.resultList.getResources().getDimension(R.dimen.private_selected_follower_spacing));}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this){if (this.dirtyFlags != 0x0L){return true;}return false;}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this){this.dirtyFlags = 32L;}this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int n, final Object value, final int n2)
	{
		switch (n)
		{
			default:
			{
				return false;
			}
			case 2:
			{
				final FriendSelectAdapter header = (FriendSelectAdapter)value;if (n2 == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags |= 4L;
					}
				}
				else
				{
					// Header property 50 maps to bit 0x10, which only the header mask 0x3C reads.
					if (n2 != 50)
					{return false;}synchronized (this){this.dirtyFlags |= 16L;}
				}return true;
			}
			case 1:
			{
				// Property 71 of the item adapter sets the friends-list bit 0x1, so the list is
				// read and re-registered on the next pass.
				final FriendSelectAdapter2 items = (FriendSelectAdapter2)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 2L;}}else{if (n2 != 71){return false;}synchronized (this){this.dirtyFlags |= 1L;}}return true;
			}
			case 0:
			{
				final ObservableList friends = (ObservableList)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 1L;}return true;}return false;
			}
		}
	}

	@Override
	public boolean setVariable(final int n, final Object o)
	{
		if (223 == n){this.setItemModel((FriendSelectAdapter2)o);}else if (251 == n){this.setListModel((ResultState)o);}else{if (4 != n){return false;}this.setHeaderModel((FriendSelectAdapter)o);}return true;
	}
}
