/*
 * Turns a list of items into a Maybe that shows a choice dialog each time it is subscribed. A tap
 * emits the chosen index and item as success, and a cancel completes the Maybe empty. Disposal
 * dismisses the dialog through DialogDismisser.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.animation2.ItemsBottomSheetDialog
import com.obbetra.bora.R

class ChoiceDialogSource<T>(
  private val items: List<T>,
  private val labelProvider: (T) -> CharSequence,
  private val choiceMode: Dialogs.DialogStyle,
  private val context: Context,
  private val title: CharSequence?,
  private val cancelable: Boolean,
  private val message: CharSequence?,
) : io.reactivex.MaybeOnSubscribe<IndexedValue<T>> {

  override fun subscribe(emitter: io.reactivex.MaybeEmitter<IndexedValue<T>>) {
    // Labels keep the order of items, so a tapped label's index indexes items directly.
    val labels = items.map(labelProvider).toTypedArray()
    val dialog = when (choiceMode) {
      // Tapping the third label emits IndexedValue(2, items[2]).
      Dialogs.DialogStyle.Alert -> AlertDialog.Builder(context)
          .setTitle(title)
          .setItems(labels) { _, index ->
            emitter.onSuccess(IndexedValue(index, items[index]))
          }
          .setOnCancelListener(ChoiceCancelListener(emitter))
          .setCancelable(cancelable)
          .create()
      // The Alert and BottomSheet branches both end as AppCompatDialog, which DialogDismisser
      // needs.
      Dialogs.DialogStyle.BottomSheet -> ItemsBottomSheetDialog(context, R.style.DialogStyle_Bottom).apply {
        this.items = labels.toList()
        this.description = this@ChoiceDialogSource.title?.toString()
        this.title = message?.toString()
        onItemSelected = { emitter.onSuccess(IndexedValue(it, this@ChoiceDialogSource.items[it])) }
        setOnCancelListener { emitter.onComplete() }
        setCancelable(cancelable)
      }
    }

    // RxJava disposes the emitter's disposable after onSuccess or onComplete, so a choice or a
    // cancel also runs the dismisser.
    dialog.show()
    val dismisser = DialogDismisser(dialog)
    // Dismiss the dialog once the emitter is disposed
    emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(dismisser))
  }
}
