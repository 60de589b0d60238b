package app.login

import app.rx.delegate.ObservableHost

/**
 * The sign-up terms step: the terms of use and the privacy policy, each agreed to by its own box;
 * sign-up goes on only with both (the "all" box and the agree button follow them).
 */
class SettingToggleViewModel : ObservableHost() {
    @JvmField
    var tosChecked = false

    @JvmField
    var ppChecked = false

    fun setTosChecked(checked: Boolean) {
        tosChecked = checked
        notifyChanged(277)
        notifyChanged(6)
    }

    fun setPpChecked(checked: Boolean) {
        ppChecked = checked
        notifyChanged(198)
        notifyChanged(6)
    }
}
