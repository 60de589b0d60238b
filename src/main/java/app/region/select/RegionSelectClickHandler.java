/*
 * Handles the confirm click on the region selection screen. With no selected region it does
 * nothing. If the selection equals the user's own region from the loaded region list, the
 * SignUpCallbacks parent is told to continue with no login data. Otherwise the user is asked to
 * confirm, and only a yes sends the region change request, whose response goes to
 * UpdateRegionConsumer and whose error goes to RegionErrorConsumer.
 */
package app.region.select;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.RegionInfo;
import com.galtedor.bora.api.client.model.RegionListInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.region.RegionSelectionFragment;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.login.SignUpCallbacks;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionSelectClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
   public RegionSelectClickHandler(RegionSelectionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

	@NotNull
	@Override
   public final Unit invoke(@Nullable View it) {
         RegionInfo region = RegionSelectionFragment.viewModelOf(this.fragment).getSelectedRegion();

         if(region != null) {

            RegionListInfo regionList = RegionSelectionFragment.viewModelOf(this.fragment).regionList;
            RegionInfo ownRegion;
            if(regionList != null) {
               ownRegion = regionList.getMyRegion();
            } else {
               ownRegion = null;
            }

            // Compares the two RegionInfo objects with equals; when the list is not loaded
            // ownRegion is null, so any selected region counts as a change.
            boolean myRegion = Intrinsics.areEqual(region, ownRegion);

            // keeping the current region needs no server call
            if(myRegion) {
               // If findParent returns null, the click has no effect.
               SignUpCallbacks callbacks = RegionSelectionFragment.findParent(this.fragment, SignUpCallbacks.class);
               if(callbacks != null) {
                  callbacks.onLoggedIn(null, null);
               }
            } else {
               // requireActivity throws if the fragment is not attached. In the chain below, a
               // declined dialog is filtered out and the Maybe completes with no callback. Results
               // are observed on the main thread because both consumers touch the UI, and the
               // subscription ends at the first DESTROY_VIEW signal, so nothing reaches a
               // destroyed view.
               FragmentActivity activity = this.fragment.requireActivity();
               String title = this.fragment.getString(R.string.region_select_confirm_dialog_title);
               String confirmMessage = this.fragment.getString(R.string.region_select_confirm_dialog_description);
               String buttonText = this.fragment.getString(R.string.button_continue);
               String cancelText = this.fragment.getString(R.string.button_cancel);

               ((Maybe<Boolean>) Dialogs.confirm$default(activity, title, confirmMessage, false, buttonText, cancelText, 8)
                               .filter(IsTruePredicate.INSTANCE))
                               .flatMap(new UpdateRegionFunction<>(this, region)).observeOn(AndroidSchedulers.mainThread())
                       .takeUntil(this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstElement())
                       .subscribe(new UpdateRegionConsumer<>(this), new RegionErrorConsumer<>(this), Functions.EMPTY_ACTION);
            }
         }
      return Unit.INSTANCE;
   }
   public final RegionSelectionFragment fragment;
}
