/*
 * Binds a keyword list sheet to a KeywordAdapter: the adapter is set on the RecyclerView, and the
 * header text is enabled only when the selected keyword id differs from the initial one. Setters
 * and the adapter's change callbacks set bits in mDirtyFlags and request a rebind: 1 for the
 * adapter, 2 for one adapter property, 4 for a full refresh. executeBindings takes and clears the
 * bits and updates only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;
import com.galtedor.bora.api.client.model.LocalizedKeyword;

import app.data.BindingAdapters;
import app.live.room.KeywordAdapter;

public class KeywordItemBinding extends KeywordItemBindingBase {

   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Replaced by 4 in the constructor's invalidateAll before any binding pass.
    */
   public long mDirtyFlags = -1;

   public KeywordItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   private KeywordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (TextView)bindings[3], (TextView)bindings[5], (ConstraintLayout)bindings[1], (RecyclerView)bindings[2], (TextView)bindings[4], (ConstraintLayout)bindings[0]);
      this.headerText.setTag(null);
      this.rootLayout.setTag(null);
      this.keywordList.setTag(null);
      this.footer.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void setKeywordAdapter(KeywordAdapter viewModel) {
      // Registers the adapter as local field 0 so its property changes arrive in onFieldChange.
      this.updateRegistration(0, viewModel);
      this.keywordAdapter = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(132);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      KeywordAdapter viewModel = this.keywordAdapter;
      // Mask 7 covers every bit, so any change re-evaluates the header.
      long dirtyFlags1 = 7L & dirtyFlags;
      boolean headerEnable;
      if (dirtyFlags1 != 0L) {
         LocalizedKeyword selectedKeyword;
         LocalizedKeyword initialKeyword;
         if (viewModel != null) {
            selectedKeyword = viewModel.selectedKeyword;
            initialKeyword = viewModel.initialKeyword;
         } else {
            selectedKeyword = null;
            initialKeyword = null;
         }

         String selectedKeywordId = selectedKeyword != null ? selectedKeyword.getKeywordId() : null;
         String initKeywordId = initialKeyword != null ? initialKeyword.getKeywordId() : null;
         // Compares ids rather than objects. Selected null with initial "a" gives true. Both null
         // gives false. Selected "b" with initial null gives true, since equals(null) is false.
         headerEnable = selectedKeywordId == null ? initKeywordId != null : !selectedKeywordId.equals(initKeywordId);
      } else {
         headerEnable = false;
      }

      if (dirtyFlags1 != 0L) {
         this.headerText.setEnabled(headerEnable);
      }

      // Bit 4 is only set by invalidateAll, so these settings (0.7 max height ratio, no change
      // animations) are applied on the first pass and after each full refresh.
      if ((4L & dirtyFlags) != 0L) {
         BindingAdapters.setMaxHeightRatio(this.rootLayout, 0.7F);
         BindingAdapters.setChangeAnimationsEnabled(this.keywordList, false);
      }

      // Mask 5 excludes bit 2, so a change to the one observed property updates the header without
      // resetting the list's adapter.
      if ((dirtyFlags & 5L) != 0L) {
         BindingAdapters.setAdapter(this.keywordList, viewModel);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs; bit 4 alone falls inside masks 7, 4 and 5, so every view is
         // refreshed.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((KeywordAdapter)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModel(KeywordAdapter viewModel, int fieldId) {
      // fieldId 0 means the whole adapter changed; 226 sets bit 2, which only affects the header.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else if(fieldId == 226) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if(132 == variableId) {
         this.setKeywordAdapter((KeywordAdapter)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   static {
      // Maps the title and description views to bindings indexes 4 and 5, which the private
      // constructor reads.
      viewIds.put(R.id.title, 4);
      viewIds.put(com.obbetra.bora.R.id.description, 5);
   }
}
