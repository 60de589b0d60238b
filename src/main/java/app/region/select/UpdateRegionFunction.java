/*
 * Turns a confirmed dialog result into the region change request. The Boolean itself is never
 * read, since only true values get this far. The request body carries the region's name, and the
 * user API comes from the fragment's view model.
 */
package app.region.select;

import android.content.Context;

import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.RegionInfo;
import com.galtedor.bora.api.client.model.RegionUpdateRequest;
import com.galtedor.bora.api.client.model.RegionUpdateResponse;
import com.galtedor.bora.api.client.service.UserApi;
import com.obbetra.bora.ui.region.RegionSelectionFragment;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Maybe;
import io.reactivex.Single;

public final class UpdateRegionFunction<T, R> implements Function<Boolean, Maybe<RegionUpdateResponse>> {
   public UpdateRegionFunction(RegionSelectClickHandler handler, RegionInfo regionInfo) {
      this.handler = handler;
      this.regionInfo = regionInfo;
   }

	@Override
	public final Maybe<RegionUpdateResponse> apply(@NotNull Boolean it) {
		UserApi userApi = RegionSelectionFragment.viewModelOf(this.handler.fragment).userApi;
		RegionInfo regionInfo = this.regionInfo;
		Single<RegionUpdateResponse> request = userApi.changeRegionAfterRegistration(new RegionUpdateRequest(regionInfo.getName()));
		Context context = this.handler.fragment.requireContext();
		// takeUntil subscribes to the progress dialog alongside the request. If that completable
		// ends first, the Single fails with a CancellationException, and that error reaches the
		// error consumer.
		return request.takeUntil(Dialogs.showProgressDefault(context, null, false, 2).ignoreElements()).toMaybe();
	}
   public final RegionSelectClickHandler handler;
   public final RegionInfo regionInfo;
}
