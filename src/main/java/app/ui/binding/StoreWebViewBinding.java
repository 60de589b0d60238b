/*
 * Binds a store web page to a WebPageType, a title string and a StoreWebViewModel2. It loads the
 * page URL, shows progress and a header, shows or hides an error stub, and calls a JavaScript hook
 * in the page once the product list has loaded. Setters and change callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears them, reads the view model's
 * delegated properties and updates only the views whose inputs changed. The included title layout
 * and the error stub's binding are child bindings, flushed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.store.premium.StoreWebViewModel2;
import app.ui.fullscreen.GalleryNavIcon;
import app.login.WebPageType;

public class StoreWebViewBinding extends StoreWebViewBindingBase {

   /**
    * Describes the included title layout, placed at bindings index 5 inside the root at index 0.
    */
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIds;
   /**
    * Bits: 1 title layout, 2 detail replaced, 4 title, 8 model, 16 to 128 single detail
    * properties, 256 full refresh. 0x200 to 0x1000 are only set on the local copy in
    * executeBindings.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final ProgressBar mboundView4;

   public StoreWebViewBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
   }

   private StoreWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The error stub is wrapped in a ViewStubProxy so its binding can be reached once inflated.
      // bindings[4] is the stub and bindings[3] the progress bar.
      super(bindingComponent, root, 2, (TextView)bindings[1], new ViewStubProxy((ViewStub)bindings[4]), (TitleLayoutBinding)bindings[5], (WebView)bindings[2]);
      this.headerText.setTag(null);
      this.viewStub.setContainingBinding(this);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView4 = (ProgressBar)bindings[3];
      this.mboundView4.setTag(null);
      this.webView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void setModel(WebPageType model) {
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(179);
      super.requestRebind();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(276);
      super.requestRebind();
   }

   @Override
   public void setDetail(StoreWebViewModel2 detail) {
      // Local field 1 matches case 1 in onFieldChange, so the view model's property notifications
      // reach onChangeDetail.
      this.updateRegistration(1, detail);
      this.detail = detail;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(292);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.title;
      StoreWebViewModel2 detail = this.detail;
      WebPageType model = this.model;
      String productList;
      boolean error;
      int progress;
      boolean loading;
      int errorStubVisibility;
      boolean progressGone;
      // 0x1f2 is bit 2, bits 16 to 128 and bit 256. Any view-model change or a full refresh
      // re-reads all four properties together.
      if ((dirtyFlags & 0x1f2L) != 0L) {
         if (detail != null) {
            productList = (String) detail.productList.getValue(detail, StoreWebViewModel2.PROPERTIES[5]);
            error = (Boolean) detail.error.getValue(detail, StoreWebViewModel2.PROPERTIES[3]);
            progress = ((Number) detail.progress.getValue(detail, StoreWebViewModel2.PROPERTIES[4])).intValue();
            loading = (Boolean) detail.loading.getValue(detail, StoreWebViewModel2.PROPERTIES[2]);
         } else {
            productList = null;
            error = false;
            progress = 0;
            loading = false;
         }

         if ((dirtyFlags & 0x112L) != 0L) {
            if (error) {
               dirtyFlags |= 0x1000L;
            } else {
               dirtyFlags |= 0x800L;
            }
         }

         // 8 and 0 are View.GONE and View.VISIBLE, so the stub is hidden when error is false and
         // shown when it is true. When the mask is not hit, 0 is computed but never applied.
         errorStubVisibility = (dirtyFlags & 0x112L) != 0L && !error ? 8 : 0;
         if ((dirtyFlags & 0x122L) != 0L) {
            progressGone = !loading;
         } else {
            progressGone = false;
         }
      } else {
         productList = null;
         error = false;
         progress = 0;
         loading = false;
         errorStubVisibility = 0;
         progressGone = false;
      }

      boolean notStarWallet;
      String headerString;
      if ((dirtyFlags & 0x11eL) != 0L) {
         long walletFlags = dirtyFlags & 0x11aL;
         if (walletFlags != 0L) {
            // Only the star wallet page can show the header; any other model hides it below.
            notStarWallet = model != WebPageType.STAR_WALLET;
            if (walletFlags != 0L) {
               if (notStarWallet) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
         } else {
            notStarWallet = false;
         }

         if ((dirtyFlags & 0x108L) != 0L) {
            // The header title comes from the model's string resource, resolved through the root
            // view's context.
            int titleRes = model != null ? model.titleRes : 0;
            headerString = getRoot().getContext().getString(titleRes);
         } else {
            headerString = null;
         }
      } else {
         headerString = null;
         notStarWallet = false;
      }

      // When only the model or title changed, error keeps its default false from above; the
      // STAR_WALLET case reads it again so the header reflects the real error. For example, bit 8
      // alone skips the first read, sets 0x200, and error is fetched from detail here.
      if ((dirtyFlags & 0x200L) != 0L) {
         if (detail != null) {
            error = (Boolean) detail.error.getValue(detail, StoreWebViewModel2.PROPERTIES[3]);
         }

         if ((dirtyFlags & 0x112L) != 0L) {
            dirtyFlags |= error ? 0x1000L : 0x800L;
         }
      }

      long headerFlags = dirtyFlags & 0x11aL;
      // The header is gone for any non-wallet model; otherwise it is gone only when there is an
      // error.
      boolean headerGone = headerFlags != 0L ? (notStarWallet ? true : error) : false;
      if (headerFlags != 0L) {
         BindingAdapters.setGone(this.headerText, headerGone);
      }

      if ((0x112L & dirtyFlags) != 0L) {
         // Before inflation only the stub's visibility can be set. After inflation, the error flag
         // goes to the inflated binding as a variable instead.
         if (!this.viewStub.isInflated()) {
            this.viewStub.getViewStub().setVisibility(errorStubVisibility);
         }

         if (this.viewStub.isInflated()) {
            this.viewStub.getBinding().setVariable(58, error);
         }
      }

      if ((0x182L & dirtyFlags) != 0L) {
         // The progress value updates on bit 128 and the bar's visibility on bit 32, so each of
         // the two refreshes on its own.
         this.mboundView4.setProgress(progress);
      }

      if ((0x122L & dirtyFlags) != 0L) {
         BindingAdapters.setGone(this.mboundView4, progressGone);
      }

      if ((dirtyFlags & 0x108L) != 0L) {
         this.errorState.setTitle(headerString);
      }

      if ((0x100L & dirtyFlags) != 0L) {
         // Bit 256 only comes from invalidateAll, so the close icon is set once per full refresh.
         this.errorState.setNavigationType(GalleryNavIcon.CLOSE);
      }

      if ((0x1f2L & dirtyFlags) != 0L) {
         WebView view = this.webView;
         // Tell the store page that the price list is ready once loading finished without error
         if (progress == 100 && !error && !loading && productList != null) {
            view.loadUrl("javascript:DiamondStore.productPriceInfoListUpdated()");
         }
      }

      if ((dirtyFlags & 0x10cL) != 0L) {
         // 0x10c is bits 4, 8 and 256, so the page reloads when the title or model is replaced,
         // but not on view-model changes.
         BindingAdapters.loadAuthenticatedUrl(this.webView, model, title);
      }

      // Child bindings run after this pass, so the title and error values just set on them are
      // applied in the same pass.
      executeBindingsOn(this.errorState);
      ViewDataBinding stubBinding = this.viewStub.getBinding();
      if (stubBinding != null) {
         stubBinding.executePendingBindings();
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included title layout also counts, even when no local bits are set.
      return this.errorState.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 256 alone satisfies every input mask read in executeBindings; the included layout
         // is invalidated too, so it refreshes fully.
         this.mDirtyFlags = 256L;
      }

      this.errorState.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeErrorState((TitleLayoutBinding)object, fieldId);
      case 1:
         return this.onChangeDetail((StoreWebViewModel2)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeErrorState(TitleLayoutBinding ErrorState, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeDetail(StoreWebViewModel2 Detail, int fieldId) {
      // fieldId 0 dirties every detail-dependent view. 56 affects the error stub and header, 143
      // the progress bar's visibility, 202 only the JavaScript check, and 204 the progress value.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if(fieldId == 56) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else if(fieldId == 143) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else if(fieldId == 202) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else if(fieldId == 204) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // These ids match the notifyPropertyChanged calls in the three setters; other ids return
      // false.
      if(276 == variableId) {
         this.setTitle((String)variable);
      } else if(292 == variableId) {
         this.setDetail((StoreWebViewModel2)variable);
      } else if(179 == variableId) {
         this.setModel((WebPageType)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   static {
      // Six binding slots: root 0, header 1, web view 2, progress 3, stub 4 and included title 5.
      includes = new ViewDataBinding.IncludedLayouts(6);
      includes.setIncludes(0, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.error_stub, 4);
   }
}
