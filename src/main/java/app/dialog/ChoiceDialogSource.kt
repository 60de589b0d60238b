package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.animation2.ItemsBottomSheetDialog
import com.obbetra.bora.R

/**
 * Shows the items in a dialog of the chosen style and emits the picked index together with its
 * item.
 */
class ChoiceDialogSource<T>(
  private val items: List<T>,
  private val labelProvider: (T) -> CharSequence,
  private val choiceMode: DialogStyle,
  private val context: Context,
  private val title: CharSequence?,
  private val cancelable: Boolean,
  private val message: CharSequence?,
) : io.reactivex.MaybeOnSubscribe<ChoiceItem<T>> {

  override fun a(emitter: io.reactivex.MaybeEmitter<ChoiceItem<T>>) {
    // Labels keep the order of items, so an index from either dialog maps back to the same item.
    val labels = items.map(labelProvider).toTypedArray()
    val dialog = when (choiceMode) {
      DialogStyle.ALERT -> AlertDialog.Builder(context)
          .setMessage(title)
          .setItems(labels) { _, index ->
            emitter.b(ChoiceItem(index, items[index]))
          }
          .setOnCancelListener(ChoiceCancelListener(emitter))
          .setCancelable(cancelable)
          .create()
      // Here the title argument fills the sheet's description and the message fills its title.
      DialogStyle.BOTTOM_SHEET -> ItemsBottomSheetDialog(context, R.style.DialogStyle_Bottom).apply {
        this.items = labels.toList()
        this.description = title?.toString()
        this.title = message?.toString()
        onItemSelected = { emitter.b(ChoiceItem(it, this@ChoiceDialogSource.items[it])) }
        setOnCancelListener { emitter.a() }
        setCancelable(cancelable)
      }
    }

    // The dialog is shown before the dismisser is registered.
    dialog.show()
    val dismisser = DialogDismisser(dialog)
    // Dismiss the dialog once the emitter is disposed
    io.reactivex.internal.disposables.DisposableHelper.j(emitter as q3.a.e0.e.c.d.a<*>, j.h.a.d.f.n.t.b.l0(dismisser))
  }
}
