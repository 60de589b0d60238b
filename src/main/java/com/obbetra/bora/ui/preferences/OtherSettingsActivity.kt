/*
 * A screen for extra toggle options, backed by a view model that holds the set of enabled option
 * ids. onCreate checks connectivity once, binds the view model, and gives both panels one toggle
 * listener that routes to handleVoteToggle. A toggle asks for the opposite of its current state
 * and sends an AdditionalToggleOptionUpdateRequest through SettingsApi on the io scheduler,
 * observing on the main thread and bound with FormatUtils.bindUntil to the destroy lifecycle
 * event. Success applies the new state through ToggleEnabledConsumer, and failure shows a toast.
 * Nothing happens while enabledSettings is null.
 */
package com.obbetra.bora.ui.preferences

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.AdditionalToggleOptionUpdateRequest
import com.galtedor.bora.api.client.service.SettingsApi
import com.obbetra.bora.R
import app.api.ApiClient
import app.dialog.Dialogs
import app.activity.BaseInjectActivity
import app.settings.preferences.SettingsViewModel as OtherSettingsViewModel
import app.settings.preferences.ToggleEnabledConsumer
import app.ui.binding.ContentBinding3 as ActivityOtherSettingsBinding
import app.ui.lifecycle.model.LifecycleEvent
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

class OtherSettingsActivity : BaseInjectActivity() {
  private val viewModel by ViewModelLazy(OtherSettingsViewModel::class, { viewModelStore }, { viewModelFactory })

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<ActivityOtherSettingsBinding>(this, R.layout.activity_other_settings)
    val settingsViewModel = viewModel
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network counts as unavailable, because null is not equal to true.
    val isNetworkUnavailable = connectivityManager.activeNetworkInfo?.isConnected != true
    // This is set only once at creation, so later connectivity changes are not reflected here.
    settingsViewModel.networkErrorDelegate.setValue(settingsViewModel, OtherSettingsViewModel.properties[1], isNetworkUnavailable)

    binding.setViewModel(settingsViewModel)
    binding.footerPanel.backView.setOnClickListener { finish() }

    val optionToggleListener = object : OptionToggleListener {
      override fun onToggle(optionId: Int) {
        handleVoteToggle(optionId)
      }
    }
    binding.leftPanel.setOption(optionToggleListener)
    binding.rightPanel.setOption(optionToggleListener)
  }

  interface OptionToggleListener {
    fun onToggle(optionId: Int)
  }

  /**
   * Ids other than the two handled here are ignored.
   */
  fun handleVoteToggle(optionId: Int) {
    when (optionId) {
      // auto exchange asks for confirmation before it is enabled
      10001 -> handleAutoExchangeToggle(optionId)
      20001 -> {
        val enabledSettings = viewModel.enabledSettings ?: return
        // The requested state is the inverse of the current one: if 20001 is already in
        // enabledSettings, false is sent.
        val toggle = !enabledSettings.contains(optionId)
        val request = AdditionalToggleOptionUpdateRequest(optionId, toggle)
        // ambArray races the API call against the progress dialog's completion. The first to
        // terminate decides the outcome, and the other is disposed.
        FormatUtils.bindUntil(Completable.ambArray(
            ApiClient.createApi(SettingsApi::class.java).updateAdditionalToggleOption(request),
            Dialogs.showProgressDefault(this, null, false, 2).ignoreElements())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
            .subscribe({ ToggleEnabledConsumer<Any>(optionId).accept(toggle) }, { showError(it) })
      }
    }
  }

  /**
   * Enabling asks the user first. A "no" answer is filtered out, so the Maybe completes empty, no
   * request is sent, and the empty completion handler runs. Disabling skips the dialog.
   */
  private fun handleAutoExchangeToggle(optionId: Int) {
    val enabledSettings = viewModel.enabledSettings ?: return
    val tryToEnable = !enabledSettings.contains(optionId)
    val maybeToggle = if (tryToEnable) {
      Dialogs.confirm(this, getString(R.string.dialog_auto_exchange_message), null,
          true,
          getString(R.string.button_yes),
          getString(R.string.button_no))
          .filter { it }
          .map { AdditionalToggleOptionUpdateRequest(optionId, true) }
    } else {
      Maybe.just(AdditionalToggleOptionUpdateRequest(optionId, false))
    }

    // andThen re-emits the request after the API completes, so the success handler can read its
    // enabled flag.
    FormatUtils.bindUntil(maybeToggle
        .flatMap { request ->
          ApiClient.createApi(SettingsApi::class.java).updateAdditionalToggleOption(request)
              .andThen(Maybe.just(request))
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
        .subscribe({ ToggleEnabledConsumer<Any>(optionId).accept(it.enabled) }, { showError(it) }, { })
  }

  fun showError(e: Throwable) {
    // Only an UnknownHostException gets the network message; every other error shows the common
    // message.
    val messageResource = if (e is UnknownHostException) {
      R.string.error_network
    } else R.string.error_message_common

    FormatUtils.showToast(this, messageResource)
  }

  companion object
}
