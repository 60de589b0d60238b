package com.obbetra.bora.ui.preferences

import android.content.Intent
import android.os.Bundle
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.LambdaClickListener
import com.obbetra.bora.app.activity.binding
import com.obbetra.bora.databinding.ActivityPreferencesBinding
import com.obbetra.bora.ui.notification.NotificationSettingActivity

class PreferencesActivity : BaseInjectActivity() {
  private val binding by binding<ActivityPreferencesBinding>(R.layout.activity_preferences)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back finishes only this screen.
    binding.stubProxy.btnBack.setOnClickListener { finish() }
    // Each entry opens its screen on top of this one, so leaving that screen returns here.
    binding.notifications.setOnClickListener(LambdaClickListener({
      startActivity(Intent(this@PreferencesActivity, NotificationSettingActivity::class.java))
    }, 500L, 500L))
    binding.otherSettings.setOnClickListener(LambdaClickListener({
      startActivity(Intent(this@PreferencesActivity, OtherSettingsActivity::class.java))
    }, 500L, 500L))
  }

  companion object
}
