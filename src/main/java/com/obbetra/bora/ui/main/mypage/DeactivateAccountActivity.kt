package com.obbetra.bora.ui.main.mypage

import android.os.Bundle
import androidx.activity.viewModels
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.LambdaClickListener
import com.obbetra.bora.base.app.injectView
import com.obbetra.bora.base.showProgress
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.databinding.ActivityDeactivateAccountBinding
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.util.bindUntil
import q3.a.e0.e.e.l0

class DeactivateAccountActivity : BaseInjectActivity() {
  private val binding: ActivityDeactivateAccountBinding by injectView(layout = R.layout.activity_deactivate_account)
  private val viewModel: DeactivateAccountViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.apply {
      item = viewModel
      // The back and cancel buttons only close the screen. Only confirm starts deactivation.
      binding.title.button.setOnClickListener(LambdaClickListener({ finish() }, 500L, 500L))
      binding.cancelButton.setOnClickListener(LambdaClickListener({ finish() }, 500L, 500L))
      binding.confirmButton.setOnClickListener(LambdaClickListener({ deactivateAccount() }, 500L, 500L))
    }
  }

  private fun deactivateAccount() {
    val completable = LoginManager.observeDeactivateAccount(this)
    // The progress dialog is shown before the request is subscribed, so it is visible for the
    // whole call.
    val progressDialog = showProgress(this, getString(R.string.processing), false)

    // Results are delivered on the main thread. bindUntil drops them once the activity reaches
    // DESTROY, so the handlers never run on a destroyed activity.
    completable
        .h(l0(progressDialog))
        .observeOn(AndroidSchedulers.main())
        .bindUntil(lifecycleFor(LifecycleEvent.DESTROY))
        .subscribe(DeactivateCompleteRunnable(this), DeactivateErrorConsumer(this))
  }

  companion object
}
