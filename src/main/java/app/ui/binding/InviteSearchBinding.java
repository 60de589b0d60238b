/*
 * Binds the team member invite screen: an included title layout, a candidate list, a progress bar
 * and a title view whose visibility follows the list and the query state. The included title (slot
 * 0) and the category adapter (slot 1) are observed, but searchQuery is not. executeBindings takes
 * the dirty bits under the lock and derives visibility. It then pushes the adapter and progress
 * state, sets the included title only after a full invalidation, and last runs the included
 * binding's own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.ui.fullscreen.GalleryNavIcon;
import app.list.BaseListAdapter;
import app.team.rx.TeamCandidateAdapter;
import com.obbetra.bora.R;

public class InviteSearchBinding extends SearchBarBinding {
	/**
	 * Seven bound views. The root at index 0 includes layout_title, whose binding lands at index
	 * 4.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
	public static final SparseIntArray viewsWithIds;
	static  {
		includes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
		// The search prefix (5) and search clear (6) views are found by id and get no bindings of
		// their own.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.search_prefix, 5);
		viewsWithIds.put(R.id.search_clear, 6);
	}
	
	/**
	 * Bits: 1 included title, 2 category object, 4 searchQuery, 8 category property 50, 16 full
	 * invalidation. Bits 32 and 64 are set only inside executeBindings, to record whether the list
	 * is empty.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout root;
	
	public InviteSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}
	
	private InviteSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[2], (RecyclerView) bindings[1], (ProgressBar) bindings[3], (ImageButton) bindings[6], (EditText) bindings[5], (TitleLayoutBinding) bindings[4]);
		titleView.setTag(null);
		listView.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		progressBar.setTag(null);
		// Tags the root so the binding can be found again from its view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void setCategory(TeamCandidateAdapter category) {
		// Observes the adapter as slot 1 so its notifications reach onFieldChange.
		updateRegistration(1, category);
		this.category = category;
		
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	@Override
	public void setSearchQuery(ResultState searchQuery) {
		// Changes inside the same ResultState are not observed here. A new call or a full
		// invalidation is needed to show them.
		this.searchQuery = searchQuery;
		
		synchronized (this) {
			dirtyFlags = dirtyFlags | 4L;
		}
		notifyPropertyChanged(251);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ResultState searchQuery = this.searchQuery;
		BaseListAdapter category = this.category;
		boolean titleVisible = false;
		boolean retryable;
		boolean progressVisible;
		// 0x14 is bits 4 and 16. The progress bar shows unless the query is retryable, so a null
		// query shows it.
		if ((dirtyFlags & 0x14L) != 0L) {
			if (searchQuery != null) {
				retryable = searchQuery.retryable;
			} else {
				retryable = false;
			}
			progressVisible = !retryable;
		} else {
			retryable = false;
			progressVisible = false;
		}
		boolean notEmpty;
		if ((dirtyFlags & 0x1eL) != 0L) {
			// A null category counts as non-empty, so the title stays hidden until an adapter
			// reports empty.
			notEmpty = !(category != null ? category.isEmpty() : false);
			if (notEmpty) {
				dirtyFlags = dirtyFlags | 0x40L;
			} else {
				dirtyFlags = dirtyFlags | 0x20L;
			}
		} else {
			notEmpty = false;
		}
		// With an empty list the title hides only when the query state is retryable. That is why
		// retryable is read here even when only the category changed.
		if ((dirtyFlags & 0x20L) != 0L && searchQuery != null) {
			retryable = searchQuery.retryable;
		}
		long visibilityFlags = dirtyFlags & 0x1eL;
		if (visibilityFlags != 0L) {
			// Example: an empty list with a null searchQuery gives false and shows the title. Any
			// non-empty list hides it.
			titleVisible = notEmpty || retryable;
		}
		if (visibilityFlags != 0L) {
			BindingAdapters.setVisible(this.titleView, titleVisible);
		}
		// 0x12: the adapter is pushed on a new category or a full invalidation, not on its
		// property changes.
		if ((dirtyFlags & 0x12L) != 0L) {
			BindingAdapters.setAdapter(this.listView, category);
		}
		if ((dirtyFlags & 0x14L) != 0L) {
			BindingAdapters.setVisible(this.progressBar, progressVisible);
		}
		// The title text and close icon never change, so they are set only on a full invalidation.
		if ((dirtyFlags & 0x10L) != 0L) {
			this.stubProxy.setTitle(getRoot().getResources().getString(R.string.title_invite_team_member));
			this.stubProxy.setNavigationType(GalleryNavIcon.CLOSE);
		}
		// Runs the included title binding's own pending updates in the same pass.
		executeBindingsOn(this.stubProxy);
    }
	
	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if(this.stubProxy.hasPendingBindings()) {
            return true;
        }
        return false;
    }
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }
        // Invalidates the included binding as well, so both redraw fully.
        this.stubProxy.invalidateAll();
        requestRebind();
    }
	
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        boolean dirtyFlagsSet = false;
        switch (localFieldId) {
            case 0 :
            {
                TitleLayoutBinding old = (TitleLayoutBinding) object;
                boolean setResult = fieldId == 0;
                if(setResult) {
                    dirtyFlagsSet = true;
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                }
                return dirtyFlagsSet;
            }
            case 1 :
            {
                TeamCandidateAdapter old = (TeamCandidateAdapter) object;
                boolean setResult = false;
                if(fieldId==0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }

                    setResult = true;
                } else if(fieldId==50) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }

                    setResult = true;
                }
                return setResult;
            }
        }
        return false;
    }
	
	@Override
	public boolean setVariable(int var,Object data) {
        switch (var) {
            case 251 :
            {
                setSearchQuery((ResultState) data);
                return true;
            }
            case 4 :
            {
                setCategory((TeamCandidateAdapter) data);
                return true;
            }
        }
        return false;
    }
	
	
}
