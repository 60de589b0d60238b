/*
 * Shows the legal menu screen and wires the back button and every menu row to a LegalClickListener
 * built with its own integer code and this activity. The JASRAC row is made visible and clickable
 * only when the login region is Japan. openWebPage is the public entry that opens a given
 * WebPageType in SimpleWebViewActivity.
 */
package com.obbetra.bora.ui.main.mypage

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.activity.BaseInjectActivity
import app.activity.InjectorProvider
import com.obbetra.bora.R
import com.obbetra.bora.common.login.LoginManager
import app.ui.binding.LegalMenuBinding as ActivityLegalBinding
import app.login.WebPageType
import com.obbetra.bora.ui.webview.SimpleWebViewActivity
import unnamed.LegalClickListener

class LegalActivity : BaseInjectActivity() {
    /**
     * Built lazily from the activity_legal layout on first access, which happens in onCreate after
     * super.onCreate has run.
     */
    private val binding: ActivityLegalBinding by lazy(InjectorProvider(this, R.layout.activity_legal) as () -> ActivityLegalBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The number selects which menu action the listener performs.
        binding.titleLayout.backView.setOnClickListener(
            LegalClickListener(
                0,
                this
            )
        )
        binding.menuPp.setOnClickListener(
            LegalClickListener(
                1,
                this
            )
        )
        binding.menuTos.setOnClickListener(
            LegalClickListener(
                2,
                this
            )
        )
        binding.menuGuideline.setOnClickListener(
            LegalClickListener(
                3,
                this
            )
        )
        binding.menuOss.setOnClickListener(
            LegalClickListener(
                4,
                this
            )
        )
        binding.deleteAccount.setOnClickListener(
            LegalClickListener(
                5,
                this
            )
        )
        // The literal is the receiver, so a null region just gives false. The match ignores case,
        // so "japan" also counts. In any other region the row keeps its layout visibility and gets
        // no listener.
        if ("JAPAN".equals(LoginManager.region, ignoreCase = true)) {
            binding.menuJasrac.visibility = View.VISIBLE
            binding.menuJasrac.setOnClickListener(
                LegalClickListener(
                    6,
                    this
                )
            )
        }
    }

    fun openWebPage(webPageType: WebPageType) {
        val intent = SimpleWebViewActivity.createIntent(this, webPageType)
        // With REORDER_TO_FRONT, a SimpleWebViewActivity already in the task is moved to the front
        // instead of another copy being stacked.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }
}
