/*
 * A settings menu screen whose back view closes it and whose two entries open the notification
 * settings and OtherSettingsActivity. The binding is created lazily through InjectorProvider on
 * its first access in onCreate. Both entries use LambdaClickListener with the same 500L arguments
 * as other click handlers in this package.
 */
package com.obbetra.bora.ui.preferences

import android.content.Intent
import android.os.Bundle
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.LambdaClickListener
import app.activity.InjectorProvider
import app.ui.binding.MyPageSettingsBinding as ActivityPreferencesBinding
import com.obbetra.bora.ui.notification.NotificationSettingActivity

class PreferencesActivity : BaseInjectActivity() {
  private val binding by lazy(InjectorProvider(this, R.layout.activity_preferences) as () -> ActivityPreferencesBinding)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.stubProxy.backView.setOnClickListener { finish() }
    binding.titleView.setOnClickListener(LambdaClickListener({
      startActivity(Intent(this@PreferencesActivity, NotificationSettingActivity::class.java))
    }, 500L, 500L))
    binding.subtitleView.setOnClickListener(LambdaClickListener({
      startActivity(Intent(this@PreferencesActivity, OtherSettingsActivity::class.java))
    }, 500L, 500L))
  }

  companion object
}
