package app.ui.widget

import android.view.View

// Hands a click on the profile photo to the listener given to ProfileImageView.
class ProfileClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
