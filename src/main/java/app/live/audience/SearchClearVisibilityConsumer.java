/*
 * Shows the search clear button only while the search text is non-empty, taking the text length as
 * its input.
 */
package app.live.audience;

import android.widget.ImageButton;

import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClearVisibilityConsumer<T> implements Consumer {
   public final PrivateAudienceSelectActivity activity;
   
   public SearchClearVisibilityConsumer(PrivateAudienceSelectActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void accept(Object item) {
      Integer length = (Integer) item;
      ImageButton searchClear = PrivateAudienceSelectActivity.bindingOf(activity).actionButton;
      Intrinsics.checkExpressionValueIsNotNull(searchClear, "binding.searchClear");
      // A length of 0 or below gives 8, which is View.GONE and removes the button. Any positive
      // length, for example 3, gives 0, which is View.VISIBLE.
      int visibility = Intrinsics.compare(length.intValue(), 0) <= 0 ? 8 : 0;
      searchClear.setVisibility(visibility);
   }
}
