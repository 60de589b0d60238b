package com.obbetra.bora.ui.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.activity.BaseInjectActivity
import app.login.WebPageType
import app.ui.binding.HelpCenterBinding
import com.obbetra.bora.R
import com.obbetra.bora.ui.webview.SimpleWebViewActivity

/**
 * Shown when the server refuses this device or the user's age (sign-up answers 20005): it says so
 * and offers the help center.
 */
class DeviceBlockedActivity : BaseInjectActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<HelpCenterBinding>(this, R.layout.activity_device_blocked)
        binding.titleView.setOnClickListener {
            startActivity(SimpleWebViewActivity.createIntent(this, WebPageType.HELP_CENTER))
        }
    }
}
