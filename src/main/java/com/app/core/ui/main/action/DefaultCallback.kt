package com.app.core.ui.main.action

import android.app.Activity

/**
 * The action MyPageClickHandler's kind 0 runs with the host activity. Its caller shows nothing of
 * what it does, so it does nothing.
 */
object DefaultCallback : (Activity) -> Unit {
    override fun invoke(activity: Activity) {}
}
