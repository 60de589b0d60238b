/*
 * Shows a centred dialog that buys a team plus product through TeamApi and reports the outcome.
 * Product and team data come from a TeamViewModel scoped to the host activity, which is also bound
 * as the layout's footer data. The action button shows a progress dialog and sends
 * purchaseTeamPlusProduct. The result is then handed on the main thread to PurchaseSuccessConsumer
 * or PlusErrorConsumer. onPurchaseError turns an error code into a toast followed by dismissal,
 * or, for code 150002, into a store prompt while the dialog stays open.
 */
package com.obbetra.bora.ui.team

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galtedor.bora.api.client.service.TeamApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.api.ApiClient
import app.api.ApiServiceException
import app.ui.binding.ActionBarBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.team.rx.BooleanFilter
import app.team.rx.PlusErrorConsumer
import app.team.rx.PurchaseSuccessConsumer
import app.team.rx.SilentErrorConsumer
import app.team.rx.StoreLaunchConsumer
import app.team.rx.TeamViewModel
import shared.helper.android.data.format.common.util.FormatUtils
import app.dialog.Dialogs
import app.activity.LambdaClickListener
import io.reactivex.Single

class TeamPlusDialogFragment : BaseInjectDialogFragment() {
    lateinit var binding: ActionBarBinding

    /**
     * The activity is the owner, so any fragment of the same activity that asks this provider for
     * TeamViewModel gets the same instance. The first read happens in onCreateView.
     */
    val vm by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(TeamViewModel::class.java) }

    /**
     * Width and gravity are applied in onStart, when the dialog and its window exist. If either is
     * null, the dialog keeps its default layout.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attrs = window.attributes

        attrs.width = resources.getDimensionPixelOffset(R.dimen.common_dialog_width)
        attrs.gravity = Gravity.CENTER

        window.attributes = attrs
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.DialogStyle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_team_plus, container, false)

        binding.setFooterData(vm)

        val v = binding.root

        // Clips the children to the root view's outline, so they are not drawn past its background
        // shape.
        v.clipToOutline = true

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.backButton.setOnClickListener(LambdaClickListener({ dismiss() }, 500L, 500L))

        binding.actionButton.setOnClickListener(LambdaClickListener({
            // The click does nothing if the fragment has no context or no product info has been
            // loaded yet.
            val context = context ?: return@LambdaClickListener

            val product = vm.teamPlusProductInfo ?: return@LambdaClickListener

            // The team plus value is captured before the request is sent and passed to
            // PurchaseSuccessConsumer along with the fragment.
            val low = vm.teamInfo?.teamPlus

            val request = ApiClient.createApi(TeamApi::class.java).purchaseTeamPlusProduct(product.teamPlusProductId)

            val progress = Dialogs.showProgressDefault(context, null, false, 2)

            // Switches to the main thread before the consumers run, then binds the chain to the
            // DESTROY_VIEW signal.
            FormatUtils.withProgress(request, progress)
                    .observeOn(SchedulerProvider.main())

                    .let { FormatUtils.bindWithEvent(it, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }

                    .subscribe(PurchaseSuccessConsumer<Any>(this, low), PlusErrorConsumer<Any>(this))
        }, 500L, 500L))
    }

    fun onPurchaseError(error: ApiServiceException) {
        // Without product info nothing is shown and the dialog stays open, whatever the error
        // code.
        val product = vm.teamPlusProductInfo ?: return

        val message = when (error.errorResponse?.code) {
            // This branch yields null, so the toast and dismiss below are skipped. A null context
            // returns from the whole method instead.
            150002 -> {
                // not enough diamonds: offer to open the store instead of a toast
                val context = context ?: return

                // The confirm answer goes through BooleanFilter to StoreLaunchConsumer, and any
                // error goes to SilentErrorConsumer.
                val title = getString(R.string.not_enough_diamonds_title)
                val body = getString(R.string.not_enough_diamonds_message)
                val positive = getString(R.string.not_enough_diamonds_positive)
                val later = getString(R.string.button_later)

                (Dialogs.`confirm$default`(context, title, body, false, positive, later, 8) as io.reactivex.Single<Boolean>)
                        .filter(BooleanFilter.INSTANCE as io.reactivex.functions.Predicate<Boolean>)
                        .observeOn(SchedulerProvider.main())
                        .let { FormatUtils.bindUntil(it, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                        .subscribe(StoreLaunchConsumer<Any>(this, context), SilentErrorConsumer.INSTANCE)

                null
            }

            // Puts the product's maxTimeLimitDuration into the message as text, so a duration of 3
            // becomes "3".
            200001 -> getString(R.string.error_team_plus_exceed_max_time_limit,
                    product.maxTimeLimitDuration.toString())

            else -> getString(R.string.error_message_common)
        }

        // A non-null message shows a toast on the activity if one is attached, and then dismisses
        // the dialog even when no activity is available.
        message?.let {
            activity?.let { a -> FormatUtils.showToast(a, it) }
            dismiss()
        }
    }

    companion object
}
