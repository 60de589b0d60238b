/*
 * Success handler for the region change request: it passes the login and profile from the response
 * to the fragment's SignUpCallbacks parent, which it looks up through findParent. If no such
 * parent is found, the response is dropped.
 */
package app.region.select;

import com.galtedor.bora.api.client.model.RegionUpdateResponse;
import com.obbetra.bora.ui.region.RegionSelectionFragment;

import app.login.SignUpCallbacks;

import io.reactivex.functions.Consumer;

public final class UpdateRegionConsumer<T> implements Consumer<RegionUpdateResponse> {
   public UpdateRegionConsumer(RegionSelectClickHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void accept(RegionUpdateResponse response) {
      SignUpCallbacks signUpCallbacks = (SignUpCallbacks)RegionSelectionFragment.findParent(this.handler.fragment, SignUpCallbacks.class);
      if(signUpCallbacks != null) {
         signUpCallbacks.onLoggedIn(response.getLogin(), response.getProfile());
      }

   }
   public final RegionSelectClickHandler handler;
}
