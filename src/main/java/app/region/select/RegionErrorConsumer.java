/*
 * Error handler for the region change request that turns any failure into a toast. The message is
 * read from resources through the fragment's current context. An API error carrying the underage
 * code puts the server's details into the text, and every other failure, whether an API error or
 * not, gets the common error message.
 */
package app.region.select;

import android.content.Context;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;

import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

public final class RegionErrorConsumer<T> implements Consumer<Throwable> {
   public RegionErrorConsumer(RegionSelectClickHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void accept(Throwable it) {
      Context context;
      String errorMessage;
      // A fragment that is no longer attached has no context, so the error is dropped without a
      // toast.
      if((context = this.handler.fragment.getContext()) == null) {
    	  return;
      } else {
         if(it instanceof ApiServiceException) {
            ApiServiceException serviceException = (ApiServiceException)it;
            ApiErrorResponse errorResponse;
            // 20005: the region change was refused because of the user's age
            if((errorResponse = serviceException.errorResponse) != null && errorResponse.getCode() == 20005) {
            	errorMessage = context.getString(R.string.failed_to_change_region_underage, serviceException.errorResponse.getDetails());
            } else {
            	errorMessage = context.getString(R.string.error_message_common);
            }
         } else {
        	 errorMessage = context.getString(R.string.error_message_common);
         }

         shared.helper.android.data.format.common.util.FormatUtils.showToast(context, errorMessage);
      }
   }
   public final RegionSelectClickHandler handler;
}
