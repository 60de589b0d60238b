/*
 * Dismisses the wrapped dialog when run as an RxJava disposal action.
 */
package app.dialog

import androidx.appcompat.app.AppCompatDialog
import io.reactivex.functions.Action

class DialogDismisser(private val dialog: AppCompatDialog) : Action {
  override fun run() {
    dialog.dismiss()
  }
}
