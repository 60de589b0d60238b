/*
 * Screen that confirms and performs account deactivation. Two of the bound views close the screen,
 * and a third starts deactivateAccount. That method runs the LoginManager deactivation behind a
 * progress dialog and hands the outcome to DeactivateCompleteRunnable on success or to
 * DeactivateErrorConsumer on error.
 */
package com.obbetra.bora.ui.main.mypage

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.LambdaClickListener
import com.obbetra.bora.base.app.injectView
import app.dialog.Dialogs
import com.obbetra.bora.common.login.LoginManager
import app.ui.binding.DeactivateBinding as ActivityDeactivateAccountBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import app.profile.premium.BlockedListViewModel as DeactivateAccountViewModel
import app.profile.premium.DeactivateCompleteRunnable
import app.profile.premium.DeactivateErrorConsumer
import shared.helper.android.data.format.common.util.FormatUtils

class DeactivateAccountActivity : BaseInjectActivity() {
  private val binding: ActivityDeactivateAccountBinding by injectView(layout = R.layout.activity_deactivate_account)
  /**
   * Created on first access through the injected factory, and handed to the binding in onCreate.
   */
  private val viewModel: DeactivateAccountViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(DeactivateAccountViewModel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.apply {
      setProfile(viewModel)
      binding.stubProxy.backView.setOnClickListener(LambdaClickListener({ finish() }, 500L, 500L))
      binding.titleView.setOnClickListener(LambdaClickListener({ finish() }, 500L, 500L))
      binding.subtitleView.setOnClickListener(LambdaClickListener({ deactivateAccount() }, 500L, 500L))
    }
  }

  /**
   * Shows a non-cancelable progress dialog while the deactivation call runs.
   */
  private fun deactivateAccount() {
    val completable = LoginManager.observeDeactivateAccount(this)
    val progressDialog = Dialogs.showProgress<Any>(this, getString(R.string.processing), false)

    // ambWith races the deactivation against the progress dialog's stream with its items dropped.
    // Whichever terminates first decides completion or error, and the other is disposed. bindUntil
    // ends the chain at DESTROY, and results are handled on the main thread.
    FormatUtils.bindUntil(completable
        .ambWith(progressDialog.ignoreElements())
        .observeOn(AndroidSchedulers.main()), lifecycleFor(LifecycleEvent.DESTROY))
        .subscribe(DeactivateCompleteRunnable(this), DeactivateErrorConsumer(this))
  }

  companion object
}
