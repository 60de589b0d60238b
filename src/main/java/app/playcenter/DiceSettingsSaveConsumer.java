/*
 * Success callback for a dice update: it stores the returned dice in the view model, marks the
 * dice section expanded, remembers the option count and fee in SharedPreferences, then closes the
 * dialog.
 */
package app.playcenter;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.DiceInfo;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import io.reactivex.functions.Consumer;

public final class DiceSettingsSaveConsumer<T> implements Consumer {

  public final DiceOptionDialogFragment fragment;
  public final int optionCount;
  public final Long fee;

  public DiceSettingsSaveConsumer(DiceOptionDialogFragment fragment, int optionCount, Long fee) {
    this.fragment = fragment;
    this.optionCount = optionCount;
    this.fee = fee;
  }

  @Override public void accept(Object obj) {
    DiceInfo info = (DiceInfo) obj;
    fragment.getViewModel()
        .setDice(info);
    fragment.getViewModel()
        .setDiceExpanded(true);

    DiceOptionDialogFragment diceOptionDialogFragment = fragment;
    int i = optionCount;
    Long l = fee;
    SharedPreferences sharedPreferences = diceOptionDialogFragment.sharedPreferences;
    SharedPreferences.Editor editor;
    if (sharedPreferences != null) {
      editor = sharedPreferences.edit();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putInt("dice_option_count", i);
      // With a null fee any earlier "dice_option_fee" stays stored; the enabled flag below tells
      // readers whether it applies.
      if (l != null) {
        editor.putLong("dice_option_fee", l.longValue());
      }
      editor.putBoolean("dice_option_fee_enabled", l != null);
      // apply writes to disk asynchronously, so the dismiss below does not wait on storage.
      editor.apply();
      diceOptionDialogFragment.dismiss();
    } else {
      // Here sharedPreferences is still unset; the helper throws, so the throw null after it is
      // never reached.
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }
}
