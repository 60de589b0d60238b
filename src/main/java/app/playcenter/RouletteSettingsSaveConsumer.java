/*
 * Success callback for roulette saves. It pushes the returned roulette into the view model, marks
 * the roulette section expanded, stores the option names as a JSON array and the play fee in
 * SharedPreferences, then dismisses the dialog.
 */
package app.playcenter;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galtedor.bora.api.client.model.RouletteInfo;
import com.galtedor.bora.api.client.model.RouletteOptionInfo;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import io.reactivex.functions.Consumer;

import app.device.JsonMapperHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RouletteSettingsSaveConsumer<T> implements Consumer {

  public final RouletteSaveClickAction host;

  public RouletteSettingsSaveConsumer(RouletteSaveClickAction host) {
    this.host = host;
  }

  @Override public void accept(Object obj) throws Exception {
    RouletteInfo info = (RouletteInfo) obj;
    host.fragment.getViewModel()
        .updateRoulette(info);
    host.fragment.getViewModel()
        .setRouletteExpanded(true);

    SharedPreferences sharedPreferences = host.fragment.sharedPreferences;
    SharedPreferences.Editor editor;
    if (sharedPreferences != null) {
      editor = sharedPreferences.edit();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
      ObjectMapper mapper = JsonMapperHolder.getMapper();
      // Only names are kept; e.g. options named "A" and "B" are stored as the JSON array
      // ["A","B"].
      List<RouletteOptionInfo> rouletteOptions = info.getRouletteOptions();
      Collection names = new ArrayList(rouletteOptions.size());
      Iterator it = rouletteOptions.iterator();
      while (it.hasNext()) {
        names.add(((RouletteOptionInfo) it.next()).getName());
      }
      // writeValueAsString can throw a Jackson exception, which is why accept declares throws
      // Exception; in that case the editor is never applied and the dialog stays open.
      editor.putString("roulette_options", mapper.writeValueAsString((List) names));
      Long playFee = info.getPlayFee();
      // A null fee leaves any earlier "roulette_options_fee" in place; the enabled flag records
      // whether it applies.
      if (playFee != null) {
        editor.putLong("roulette_options_fee", playFee.longValue());
      }
      editor.putBoolean("roulette_options_fee_enabled", playFee != null);
      editor.apply();
      host.fragment.dismiss();
    } else {
      // Here sharedPreferences is still unset; the helper throws, so the throw null after it is
      // never reached.
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }
}
