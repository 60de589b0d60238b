/*
 * Shows a web page full screen inside a dialog, for a logged-in user only, taking its URL and
 * title resource from the fragment arguments that newInstance writes. onCreateView inflates the
 * binding, then onActivityCreated configures the WebView and fills the view model with the token,
 * title and URL. After that it fetches the user's profile: on success it stores the token again,
 * and on error it closes the dialog. Links the page asks to open come back through openUri, which
 * either opens a screen in the app and dismisses, or passes the link to another app. onPause and
 * onResume forward the lifecycle to the WebView.
 */
package com.obbetra.bora.ui.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.api.ApiClient
import app.chat.webview.BaseJsBridge
import app.chat.webview.FullScreenChromeClient
import app.chat.webview.FullScreenOpenLambda
import app.chat.webview.FullScreenWebPageViewModel
import app.chat.webview.FullScreenWebViewClient
import app.chat.webview.ProfileUpdateConsumer
import app.chat.webview.WebViewBackKeyListener
import app.deeplink.DeepLink
import shared.helper.android.data.format.common.util.FormatUtils
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.login.WebPageType
import app.store.premium.WebAppInterface
import app.ui.binding.WebPageBinding4 as WebPageBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as FragmentLifecycleEvent
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.login.LoginManager
import timber.log.Timber

class FullScreenWebPageDialogFragment : BaseInjectDialogFragment() {

    companion object Factory {

        fun createFromInfo(webPageInfo: WebPageType): FullScreenWebPageDialogFragment {
            // The URL is turned into a String because the arguments store it as a plain string
            // under "url".
            return FullScreenWebPageDialogFragment.newInstance(webPageInfo.url.toString(), webPageInfo.titleRes)
        }

        /**
         * Static accessor so code outside the class can reach this fragment's view model.
         */
        @JvmStatic
        fun viewModelOf(fragment: FullScreenWebPageDialogFragment): FullScreenWebPageViewModel =
            fragment.fullScreenWebPageViewModel

        /** A "hakuna" link the page asked to load: opened in the app. */
        @JvmStatic
        fun handleWebPageUri(fragment: FullScreenWebPageDialogFragment, uri: Uri) = fragment.openUri(uri)

        /**
         * The argument keys "url" and "titleRes" must match the keys read back in
         * onActivityCreated.
         */
        @JvmStatic
        fun newInstance(url: String, @StringRes titleRes: Int): FullScreenWebPageDialogFragment {
            val fragment = FullScreenWebPageDialogFragment()
            val bundle = Bundle().apply {
                putString("url", url)
                putInt("titleRes", titleRes)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Created lazily on first access, scoped to this fragment's own viewModelStore and built by
     * viewModelFactory.
     */
    val fullScreenWebPageViewModel: FullScreenWebPageViewModel by ViewModelLazy(
        FullScreenWebPageViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebPageBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Touches outside the dialog do not close it. Only the divider, the action button or
        // openUri dismiss it from code.
        dialog?.setCanceledOnTouchOutside(false)

        // Without a token the dialog closes before any setup. This guard is what makes the
        // requireNotNull on the token below hold.
        if (LoginManager.token == null) {
            dismiss()
            return
        }

        binding.divider.setOnClickListener { dismiss() }

        binding.detailWebView.let { webView ->
            FormatUtils.configureWebView(webView)

            // The second argument is the global object name that page scripts use to call each
            // bridge.
            webView.addJavascriptInterface(JsBridge(), "HakunaJs")
            webView.addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")

            // Both clients receive this fragment, so they can call back into it.
            webView.webViewClient = FullScreenWebViewClient(this)
            webView.webChromeClient = FullScreenChromeClient(this)
            webView.setOnKeyListener(WebViewBackKeyListener)
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }

        fullScreenWebPageViewModel.let { vm ->

            vm.token = requireNotNull(LoginManager.token)

            // getInt returns 0 when the key is absent, so this fails only when arguments itself is
            // null.
            vm.titleRes = requireNotNull(arguments?.getInt("titleRes"))

            // getString returns null for a missing key, so a fragment built without newInstance
            // throws IllegalArgumentException here.
            vm.url = requireNotNull(arguments?.getString("url"))

            binding.setViewModel(vm)

            // ProfileUpdateConsumer receives the profile, and ignoreElement leaves only completion
            // or error. takeUntil ends the chain at the first DESTROY_VIEW event, and the
            // callbacks run on the main thread.
            ApiClient.createApi(UserApi::class.java)
                .getMyProfile()
                .doOnSuccess(ProfileUpdateConsumer.INSTANCE)
                .ignoreElement()
                .takeUntil(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW).take(1).ignoreElements())
                .observeOn(SchedulerProvider.main())
                .subscribe({
                    // The token is read again from LoginManager after the profile step.
                    // requireNotNull throws if it has become null in the meantime.
                    vm.token = requireNotNull(LoginManager.token)
                }, {
                    // Any failure of the profile request closes the dialog.
                    dismiss()
                })
        }
    }

    // Opens a link from the page: in-app links are handled on the main thread, others go to an external app
    fun openUri(uri: Uri) {
        // A fragment detached from its activity ignores the link.
        val activity = activity ?: return
        val fragmentManager = requireFragmentManager()

        // fromUri decides the route. A FragmentDeepLink opens in the app, null means no in-app
        // target, and any other DeepLink subtype is dropped.
        when (val deepLink = DeepLink.fromUri(uri, activity)) {
            is DeepLink.FragmentDeepLink -> activity.runOnUiThread {
                FullScreenOpenLambda(deepLink, this, activity, fragmentManager, uri).invoke(activity)
                dismiss()
            }
            null -> {
                Timber.i("TODO How webview to handle this:$deepLink")
                try {
                    // The first attempt is any app that can view the URI. If none exists, the
                    // second attempt opens this app's store page through the market scheme. If
                    // that fails too, only a warning is logged.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                        )
                    } catch (e2: ActivityNotFoundException) {
                        Timber.w(e2, "No app to open:$uri")
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_full_screen_web_page, container, false
        )

        return binding.root
    }

    override fun onPause() {
        // The WebView pauses before the fragment does and resumes after it, so the two calls
        // mirror each other.
        binding.detailWebView.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.detailWebView.onResume()
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog is created. MATCH_PARENT fills the screen, and
        // ADJUST_RESIZE shrinks the WebView above the soft keyboard.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds nothing to BaseJsBridge; it is the object exposed to pages under the first interface
     * name.
     */
    class JsBridge : BaseJsBridge()

}
