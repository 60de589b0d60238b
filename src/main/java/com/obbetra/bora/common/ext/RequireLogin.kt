package com.obbetra.bora.common.ext

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.obbetra.bora.common.login.LoginManager

/** Runs action with this activity when logged in; otherwise the login screen is shown. */
fun FragmentActivity.requireLogin(action: (Activity) -> Unit) {
    LoginManager.runIfLoggedIn(supportFragmentManager) { action(this) }
}
