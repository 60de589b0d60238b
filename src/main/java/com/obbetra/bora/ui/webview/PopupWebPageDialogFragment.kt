/*
 * Shows a web page in a popup dialog whose size and gravity come from a GuideModel. createFromInfo
 * serializes the model into the arguments under "ppi". onActivityCreated configures the WebView
 * and the two buttons, then reads the model back and sets it on the binding. Because
 * onActivityCreated runs before onStart, the model is already bound when onStart reads it to size
 * and place the window, with each side capped to the display's pixel size.
 */
package com.obbetra.bora.ui.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.chat.webview.BaseJsBridge
import app.chat.webview.PopupWebChromeClient
import app.chat.webview.PopupWebPageState
import app.chat.webview.PopupWebViewClient
import app.data.dpToPx
import shared.helper.android.data.format.common.util.FormatUtils
import app.login.GuideModel
import app.store.premium.WebAppInterface
import app.ui.binding.GuideBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import unnamed.PopupWebPageClickListener

class PopupWebPageDialogFragment : BaseInjectDialogFragment() {

    companion object Factory {

        /**
         * putSerializable requires GuideModel to be Serializable. The same "ppi" key is read in
         * onActivityCreated.
         */
        fun createFromInfo(popupPageInfo: GuideModel): PopupWebPageDialogFragment {
            val fragment = PopupWebPageDialogFragment()
            val bundle = Bundle().apply { putSerializable("ppi", popupPageInfo) }
            fragment.arguments = bundle
            return fragment
        }

    }

    val popupWebPageViewModel: PopupWebPageState by ViewModelLazy(
        PopupWebPageState::class,
        { viewModelStore },
        { viewModelFactory }
    )

    lateinit var binding: GuideBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Unlike the full-screen dialog, a touch outside this popup cancels it.
        dialog?.setCanceledOnTouchOutside(true)

        // The lambda parameter is the whole binding, not a divider view.
        binding.let { divider ->
            divider.root.setClipToOutline(true)
            divider.setSettingsModel(popupWebPageViewModel)
            divider.webView.let { webView ->
                webView.setClipToOutline(true)
                FormatUtils.configureWebView(webView)
                webView.addJavascriptInterface(JsBridge(), "HakunaJs")
                webView.addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")
                webView.webViewClient = PopupWebViewClient(this)
                webView.webChromeClient = PopupWebChromeClient(this)
            }
            binding.container.setClipToOutline(true)
            // Both buttons share the listener type and differ only by the integer passed with this
            // fragment.
            binding.skipButton.setOnClickListener(PopupWebPageClickListener(0, this))
            binding.confirmButton.setOnClickListener(PopupWebPageClickListener(1, this))
        }

        // A missing argument, or one that is not a GuideModel, throws IllegalArgumentException.
        val popupPageInfo: GuideModel =
            arguments?.getSerializable("ppi") as? GuideModel
                ?: throw IllegalArgumentException("PopupPageInfo is null")

        // onStart reads this same model back from the binding.
        binding.setGuideModel(popupPageInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_popup_web_page, container, false
        ) as GuideBinding

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // With no model bound, the window keeps the size set by DialogStyle.
        binding.guideModel?.let { popupInfo ->

            val displayWidth = DisplayMetrics().let {
                requireActivity().windowManager.defaultDisplay.getMetrics(it)
                Pair(it.widthPixels, it.heightPixels)
            }

            // Each side is capped at the display's pixel size after dpToPx. For example, a width
            // that converts to more than 1080 px on a 1080-wide display uses 1080.
            val widthInDp = if (popupInfo.width.dpToPx() > displayWidth.first) {
                displayWidth.first
            } else {
                popupInfo.width.dpToPx()
            }

            // Same cap for height. For example, a value that converts to 2500 px on a
            // 2340-pixel-tall display becomes 2340.
            val heightInDp = if (popupInfo.height.dpToPx() > displayWidth.second) {
                displayWidth.second
            } else {
                popupInfo.height.dpToPx()
            }

            // The attributes are assigned back to the window, which applies the new size and
            // gravity.
            dialog?.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.width = widthInDp
                layoutParams.height = heightInDp
                // Gravity is taken as given from the model to place the popup on screen.
                layoutParams.gravity = popupInfo.gravity
                window.attributes = layoutParams
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds nothing to BaseJsBridge.
     */
    class JsBridge : BaseJsBridge()

}
