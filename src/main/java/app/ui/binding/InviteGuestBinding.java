/*
 * Binds the guest-invitation panel to a GuestInvitationManager and a ResultState. It shows up to
 * three invitation slots, marks the selected one, enables the subtitle view once any slot holds a
 * ParticipantState, and shows or hides the title, subtitle and progress views from viewer-list
 * emptiness and loading state. Setters and observable change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the values whose inputs changed. The manager and its invitationSlots
 * map are registered as observables, so their changes reach onFieldChange, while the ResultState
 * is only picked up through its setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.InviteGuestSlotView;

import java.util.Map;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.live.room.GuestInvitationManager;
import app.live.event.message.LiveRoomParticipant;

public class InviteGuestBinding extends InviteGuestBindingBase {

   /**
    * Maps the layout ids of views that have no binding expressions to their slot in the array
    * filled by mapBindings; the static block at the end of the class fills it.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts with all bits set, but the constructor's invalidateAll replaces it with 32. Bits: 1
    * manager replaced or changed as a whole, 2 slot map contents, 4 ResultState, 8 and 16 single
    * manager properties, 32 full refresh. 0x40 and 0x80 are only set on the local copy inside
    * executeBindings.
    */
   public long mDirtyFlags = -1L;

   public InviteGuestBinding(DataBindingComponent bindingComponent, View root) {
      // 12 is the number of views in the bindings array; the private constructor casts its entries
      // by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
   }

   private InviteGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2, (TextView)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[4], (InviteGuestSlotView)bindings[1], (ProgressBar)bindings[6], (InviteGuestSlotView)bindings[2], (TextView)bindings[5], (View)bindings[10], (LinearLayout)bindings[9], (InviteGuestSlotView)bindings[3], (TextView)bindings[7], (RecyclerView)bindings[11]);
      // Clearing the tags of bound views drops the layout's binding markers from them.
      this.rootLayout.setTag(null);
      this.titleText.setTag(null);
      this.slotOne.setTag(null);
      this.progress.setTag(null);
      this.slotTwo.setTag(null);
      this.subtitle.setTag(null);
      this.slotThree.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets the full-refresh bit so the first pass fills every view.
      this.invalidateAll();
   }

   @Override
   public void setLiveViewModel(ResultState liveViewModel) {
      // The ResultState is not registered as an observable, so a loading change only shows when
      // this setter is called again.
      this.liveViewModel = liveViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(67);
      super.requestRebind();
   }

   @Override
   public void setInviteViewModel(GuestInvitationManager inviteViewModel) {
      // Local field 0 matches case 0 in onFieldChange; registering before storing moves the
      // listener to the new manager.
      this.updateRegistration(0, inviteViewModel);
      this.inviteViewModel = inviteViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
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

      GuestInvitationManager inviteViewModel = this.inviteViewModel;
      ResultState liveViewModel = this.liveViewModel;
      boolean viewerEmpty;
      boolean viewerNotEmpty;
      boolean slotThreeSelected;
      boolean slotTwoGone;
      boolean slotThreeGone;
      ObservableMap<Integer, LiveRoomParticipant> slots;
      LiveRoomParticipant slotTwoStatus;
      LiveRoomParticipant slotThreeStatus;
      LiveRoomParticipant slotOneStatus;
      boolean slotOneSelected;
      boolean slotTwoSelected;
      // 0x3f covers bits 1 to 32, which is every input that feeds the manager-derived values
      // below.
      if ((0x3fL & dirtyFlags) != 0L) {
         // 0x35 is bits 1, 4, 16 and 32; bit 4 is included because the title's visibility also
         // depends on loading.
         long emptyFlags = dirtyFlags & 0x35L;
         if (emptyFlags != 0L) {
            if (inviteViewModel != null) {
               viewerEmpty = (Boolean) inviteViewModel.availableViewerEmptyProperty.getValue(inviteViewModel, GuestInvitationManager.delegatedProperties[1]);
            } else {
               viewerEmpty = false;
            }

            viewerNotEmpty = !viewerEmpty;
            if (emptyFlags != 0L) {
               if (viewerNotEmpty) {
                  // 0x80 or 0x40 records whether viewers are present, so the loading re-read
                  // further down knows the title needs the loading state.
                  dirtyFlags |= 0x80L;
               } else {
                  dirtyFlags |= 0x40L;
               }
            }
         } else {
            viewerEmpty = false;
            viewerNotEmpty = false;
         }

         if ((dirtyFlags & 0x29L) != 0L) {
            // safeUnbox turns a null index into 0, so with no manager no slot is selected.
            int selectedSlot = ViewDataBinding.safeUnbox(inviteViewModel != null ? inviteViewModel.getSelectedSlotIndex() : (Integer) null);
            // The three slot views map to indexes 2, 3 and 4; for example, a selected index of 3
            // selects only slotTwo.
            slotOneSelected = selectedSlot == 2;
            slotTwoSelected = selectedSlot == 3;
            slotThreeSelected = selectedSlot == 4;
         } else {
            slotThreeSelected = false;
            slotOneSelected = false;
            slotTwoSelected = false;
         }

         if ((dirtyFlags & 0x21L) != 0L) {
            int maxSlots;
            if (inviteViewModel != null) {
               maxSlots = inviteViewModel.maxSlots;
            } else {
               maxSlots = 0;
            }

            // With maxSlots 1, slots two and three are hidden; with 2, only slot three; with 3,
            // neither. A null manager gives 0, which hides only slot three.
            slotTwoGone = maxSlots == 1;
            slotThreeGone = maxSlots != 3;
         } else {
            slotThreeGone = false;
            slotTwoGone = false;
         }

         if ((dirtyFlags & 0x23L) != 0L) {
            if (inviteViewModel != null) {
               slots = inviteViewModel.invitationSlots;
            } else {
               slots = null;
            }

            // Re-registering on each pass keeps local field 1 on the manager's current map, so
            // edits to the map set bit 2 through onFieldChange.
            this.updateRegistration(1, slots);
            if (slots != null) {
               // Keys 2, 3 and 4 match the selected-index values used for slotOne, slotTwo and
               // slotThree.
               slotTwoStatus = slots.get(3);
               slotThreeStatus = slots.get(4);
               slotOneStatus = slots.get(2);
            } else {
               slotThreeStatus = null;
               slotTwoStatus = null;
               slotOneStatus = null;
            }
         } else {
            slots = null;
            slotThreeStatus = null;
            slotTwoStatus = null;
            slotOneStatus = null;
         }
      } else {
         slots = null;
         viewerEmpty = false;
         viewerNotEmpty = false;
         slotThreeStatus = null;
         slotThreeGone = false;
         slotTwoStatus = null;
         slotOneStatus = null;
         slotTwoSelected = false;
         slotOneSelected = false;
         slotThreeSelected = false;
         slotTwoGone = false;
      }

      // 0x24 is bits 4 and 32, so only a new ResultState or a full refresh recomputes the progress
      // view.
      long loadingFlags = dirtyFlags & 0x24L;
      boolean loading;
      boolean progressGone;
      if (loadingFlags != 0L) {
         if (liveViewModel != null) {
            loading = liveViewModel instanceof ResultState.Loading;
         } else {
            loading = false;
         }

         progressGone = !loading;
      } else {
         loading = false;
         progressGone = false;
      }

      // When viewers are empty but no new ResultState arrived, loading is still false from the
      // branch above. Re-reading it keeps the title hidden while the result is Loading. For
      // example, bit 16 alone with an empty viewer list sets 0x40 and reaches this read.
      if ((dirtyFlags & 0x40L) != 0L && liveViewModel != null) {
         loading = liveViewModel instanceof ResultState.Loading;
      }

      long emptyTextFlags = dirtyFlags & 0x35L;
      boolean emptyTextGone;
      if (emptyTextFlags != 0L) {
         // The title is hidden when viewers exist or while loading, so it only shows for an empty,
         // settled list.
         emptyTextGone = viewerNotEmpty ? true : loading;
      } else {
         emptyTextGone = false;
      }

      if (emptyTextFlags != 0L) {
         BindingAdapters.setGoneWhen(this.titleText, emptyTextGone);
      }

      if ((dirtyFlags & 0x23L) != 0L) {
         this.slotOne.setInvitationStatus(slotOneStatus);
         this.slotTwo.setInvitationStatus(slotTwoStatus);
         TextView button = this.subtitle;
         // Enabled as soon as any slot holds an invited guest
         boolean anyInvited = false;
         // Scans map values, not keys. The first ParticipantState found ends the loop, and a null
         // or empty map leaves the view disabled.
         if (slots != null && !slots.isEmpty()) {
            for (Map.Entry<Integer, LiveRoomParticipant> entry : slots.entrySet()) {
               if (entry.getValue() instanceof LiveRoomParticipant.ParticipantState) {
                  anyInvited = true;
                  break;
               }
            }
         }

         button.setEnabled(anyInvited);
         this.slotThree.setInvitationStatus(slotThreeStatus);
      }

      if ((dirtyFlags & 0x29L) != 0L) {
         this.slotOne.setSelectedSlot(slotOneSelected);
         this.slotTwo.setSelectedSlot(slotTwoSelected);
         this.slotThree.setSelectedSlot(slotThreeSelected);
      }

      if (loadingFlags != 0L) {
         BindingAdapters.setGoneWhen(this.progress, progressGone);
      }

      if ((dirtyFlags & 0x21L) != 0L) {
         BindingAdapters.setGone(this.slotTwo, slotTwoGone);
         BindingAdapters.setGone(this.slotThree, slotThreeGone);
      }

      // 0x31 is bits 1, 16 and 32, the inputs to viewerEmpty; the subtitle is passed the empty
      // flag directly.
      if ((dirtyFlags & 0x31L) != 0L) {
         BindingAdapters.setGoneWhen(this.subtitle, viewerEmpty);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Stays true from any setter or change callback until executeBindings clears the flags.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because bit 32 alone satisfies every input mask checked in
         // executeBindings.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning true tells the framework the change needs a rebind; any other local field is
      // ignored.
      switch(localFieldId) {
      case 0:
         return this.onChangeInviteViewModel((GuestInvitationManager)object, fieldId);
      case 1:
         return this.onChangeInviteViewModelInvitationSlots((ObservableMap)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeInviteViewModel(GuestInvitationManager viewModel, int fieldId) {
      // fieldId 0 signals a change to the whole object, so it dirties everything that reads the
      // manager. 229 sets bit 8, which only feeds slot selection. 12 sets bit 16, which only feeds
      // the viewer-empty paths.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else if(fieldId == 229) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else if(fieldId == 12) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeInviteViewModelInvitationSlots(ObservableMap viewModelInvitationSlots, int fieldId) {
      // Only whole-map notifications (fieldId 0) are handled; they refresh the slot statuses and
      // the subtitle's enabled state.
      if(fieldId == 0) {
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
      // These ids match the ones passed to notifyPropertyChanged in the setters. Unknown ids
      // return false, so the caller can tell the variable was not taken.
      if(292 == variableId) {
         this.setInviteViewModel((GuestInvitationManager)variable);
         return variableSet;
      } else if(67 == variableId) {
         this.setLiveViewModel((ResultState)variable);
         return variableSet;
      } else {
         variableSet = false;
         return variableSet;
      }
   }

   static {
      // Indexes 7 to 11 are views with no bindings; they must match the casts in the private
      // constructor.
      viewIds.put(R.id.title, 7);
      viewIds.put(com.obbetra.bora.R.id.description, 8);
      viewIds.put(com.obbetra.bora.R.id.slot_container, 9);
      viewIds.put(com.obbetra.bora.R.id.separator, 10);
      viewIds.put(com.obbetra.bora.R.id.viewer_list, 11);
   }
}
