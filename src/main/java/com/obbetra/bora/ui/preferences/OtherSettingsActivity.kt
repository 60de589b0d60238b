package com.obbetra.bora.ui.preferences

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.AdditionalToggleOptionUpdateRequest
import com.galtedor.bora.api.client.service.SettingsApi
import com.obbetra.bora.R
import app.api.ApiClient
import app.dialog.Dialogs
import app.activity.BaseInjectActivity
import com.obbetra.bora.databinding.ActivityOtherSettingsBinding
import com.obbetra.bora.rx.lifecycle.event.LifecycleEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

class OtherSettingsActivity : BaseInjectActivity() {
  private val viewModel by viewModels<OtherSettingsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<ActivityOtherSettingsBinding>(this, R.layout.activity_other_settings)
    val settingsViewModel = viewModel
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network counts as unavailable, and this is checked only once, on creation.
    val isNetworkUnavailable = connectivityManager.activeNetworkInfo?.isConnected != true
    settingsViewModel.networkError = isNetworkUnavailable

    binding.viewModel = settingsViewModel
    binding.footerPanel.btnBack.setOnClickListener { finish() }

    val optionToggleListener = object : OptionToggleListener {
      override fun onToggle(optionId: Int) {
        handleVoteToggle(optionId)
      }
    }
    binding.diaAutoChangeSwitch.setOption(optionToggleListener)
    binding.visitorEntranceSwitch.setOption(optionToggleListener)
  }

  interface OptionToggleListener {
    fun onToggle(optionId: Int)
  }

  fun handleVoteToggle(optionId: Int) {
    when (optionId) {
      // auto exchange asks for confirmation before it is enabled
      10001 -> handleAutoExchangeToggle(optionId)
      20001 -> {
        // The toggle is ignored until the enabled settings are loaded.
        val enabledSettings = viewModel.enabledSettings ?: return
        // The new value is the inverse of whether the option is currently enabled.
        val toggle = !enabledSettings.contains(optionId)
        val request = AdditionalToggleOptionUpdateRequest(optionId, toggle)
        // The update and the progress dialog race, and whichever terminates first decides the
        // result, while the other is disposed.
        j.h.a.d.f.n.t.b.s(Completable.ambArray(
            ApiClient.createApi(SettingsApi::class.java).updateAdditionalToggleOption(request),
            Dialogs.showProgress(this, cancelable = false).ignoreElements())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()), bindUntilEvent(LifecycleEvent.DESTROY))
            .subscribe({ }, { showError(it) })
      }
    }
  }

  private fun handleAutoExchangeToggle(optionId: Int) {
    val enabledSettings = viewModel.enabledSettings ?: return
    // Only enabling asks for confirmation, and disabling sends the request straight away.
    val tryToEnable = !enabledSettings.contains(optionId)
    val maybeToggle = if (tryToEnable) {
      // A negative answer is filtered out, so the Maybe completes empty and no request is sent.
      Dialogs.confirm(this, getString(R.string.dialog_auto_exchange_message),
          cancelable = true,
          positive = getString(R.string.button_yes),
          negative = getString(R.string.button_no))
          .filter { it.enabled }
          .map { AdditionalToggleOptionUpdateRequest(optionId, true) }
    } else {
      Maybe.just(AdditionalToggleOptionUpdateRequest(optionId, false))
    }

    // The request is re-emitted only after the update succeeds; empty completion is ignored and
    // errors are shown.
    j.h.a.d.f.n.t.b.S1(maybeToggle
        .flatMap { request ->
          ApiClient.createApi(SettingsApi::class.java).updateAdditionalToggleOption(request)
              .andThen(Maybe.just(request))
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), bindUntilEvent(LifecycleEvent.DESTROY))
        .subscribe({ }, { showError(it) }, { })
  }

  private fun showError(e: Throwable) {
    // An unresolved host gets the network message, and every other failure gets the common
    // message.
    val messageResource = if (e is UnknownHostException) {
      R.string.error_network
    } else R.string.error_message_common

    j.h.a.d.f.n.t.b.M1(this, messageResource, 0, 2)
  }

  companion object
}
