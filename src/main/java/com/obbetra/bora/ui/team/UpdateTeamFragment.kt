/*
 * Edits a team form (name, introduction, applyOn flag, symbol) held in an activity-shared
 * TeamEditViewModel and creates the team once the confirm dialog calls back. onActivityCreated
 * seeds the view model from the TeamInfo argument. It then connects the focus, text and
 * editor-action streams of the two inputs to consumers that use length counters, and sets the
 * click handlers. onConfirm builds a TeamCreateRequest, shows a progress dialog and passes the
 * result to UpdateTeamConsumer or UpdateTeamErrorConsumer. The companion's static helpers give
 * outside classes access to the private view model and binding, and show error toasts or hide the
 * keyboard.
 */
package com.obbetra.bora.ui.team

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.api.ApiServiceException
import app.dialog.Dialogs
import app.activity.LambdaClickListener
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2.DESTROY_VIEW
import app.shared.base.reactive.android.schedulers.SchedulerProvider.main
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import shared.helper.android.data.format.common.util.FormatUtils
import app.team.rx.NestedScrollTouchListener
import app.team.rx.SearchFocusConsumer
import app.team.rx.TeamApplyOnConsumer
import app.team.rx.TeamEditViewModel
import app.team.rx.ToggleFlagConsumer
import app.team.rx.UpdateTeamClickFunction
import app.team.rx.UpdateTeamConsumer
import app.team.rx.UpdateTeamErrorConsumer
import app.ui.binding.EditFormBinding
import com.galtedor.bora.api.client.model.TeamCreateRequest
import com.galtedor.bora.api.client.model.TeamInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import io.reactivex.Single
import unnamed.ErrorLogger4
import unnamed.TeamTextCounterConsumer
import unnamed.UpdateTeamClickListener

/**
 * Implements ConfirmListener so CreateTeamConfirmDialogFragment can call onConfirm.
 */
class UpdateTeamFragment : BaseInjectFragment(),
    CreateTeamConfirmDialogFragment.ConfirmListener {

    /**
     * The team form, shared through the activity with SymbolListFragment and
     * CreateTeamConfirmDialogFragment.
     */
    private val vm by injectActivityViewModels<TeamEditViewModel>()

    private lateinit var binding: EditFormBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set on the activity's window, so the resize-for-keyboard mode stays in effect after this
        // fragment is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // as? yields null when the argument is missing or is not a TeamInfo.
        val team = arguments?.getSerializable(EXTRA_TEAM) as? TeamInfo
        // Compared with equals: when the view is recreated with an equal TeamInfo, the form is not
        // reset and the user's edits in the view model are kept.
        if (vm.team != team) {
            vm.team = team
            // Defaults to true when there is no team or the team has no applyOn value.
            vm.teamApplyOn = team?.applyOn ?: true
            // Notify data binding of the changed properties
            vm.notifyChanged(257)
            vm.notifyChanged(48)
        }

        // The !! throws NullPointerException if the inner binding is absent.
        binding.inner!!.backView.setOnClickListener { requireActivity().onBackPressed() }

        // Each limit is passed to buildCounter to make the counter text shown for its input.
        val maxNameLength = 10
        val maxIntroLength = 120
        val nameCounter = buildCounter(maxNameLength)
        val introCounter = buildCounter(maxIntroLength)
        // 팀 이름
        binding.secondaryInput.apply {
            // Every subscription in this block calls getLifecycleSignal on its own, and each ends
            // at DESTROY_VIEW.
            focusChanges()
                .observeOn(main())
                .takeUntil(getLifecycleSignal(DESTROY_VIEW))
                .subscribe(
                    ToggleFlagConsumer(this@UpdateTeamFragment, nameCounter),
                    ErrorLogger4.LOGGER_0
                )

            // Differs from the introduction subscription only in the leading 0 and the counter it
            // updates.
            textChanges()
                .observeOn(main())
                .takeUntil(getLifecycleSignal(DESTROY_VIEW))
                .subscribe(
                    TeamTextCounterConsumer<CharSequence>(0, this@UpdateTeamFragment, nameCounter),
                    ErrorLogger4.LOGGER_1
                )

            // Editor actions from the name field's keyboard go to SearchFocusConsumer along with
            // the field.
            editorActions()
                .observeOn(main())
                .takeUntil(getLifecycleSignal(DESTROY_VIEW))
                .subscribe(
                    SearchFocusConsumer(this),
                    ErrorLogger4.LOGGER_2
                )
        }
        binding.inputField.apply {
            focusChanges()
                .observeOn(main())
                .takeUntil(getLifecycleSignal(DESTROY_VIEW))
                .subscribe(
                    TeamApplyOnConsumer(this@UpdateTeamFragment, introCounter),
                    ErrorLogger4.LOGGER_3
                )

            textChanges()
                .observeOn(main())
                .takeUntil(getLifecycleSignal(DESTROY_VIEW))
                .subscribe(
                    TeamTextCounterConsumer<CharSequence>(1, this@UpdateTeamFragment, introCounter),
                    ErrorLogger4.LOGGER_4
                )

            // Lets the introduction text scroll inside the field instead of growing the layout.
            movementMethod = ScrollingMovementMethod()
            setOnTouchListener(NestedScrollTouchListener.INSTANCE)
        }

        // The three listeners share one class; the integer argument picks the action for each
        // view.
        binding.secondaryClear.setOnClickListener(UpdateTeamClickListener(2, this))
        binding.clearButton.setOnClickListener(UpdateTeamClickListener(1, this))
        binding.iconImage.setOnClickListener(UpdateTeamClickListener(3, this))
        binding.inner!!.actionView.setOnClickListener(
            LambdaClickListener(
                UpdateTeamClickFunction(this),
                500L,
                500L
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_update_team,
            container,
            false
        )

        binding.setItemModel(vm)

        return binding.root
    }

    /**
     * With no symbol selected, the request is replaced by Single.error(IllegalStateException), so
     * the failure reaches UpdateTeamErrorConsumer through the same pipeline. The name is trimmed
     * and newlines become spaces, e.g. " Red\nTeam " becomes "Red Team"; a null introduction stays
     * null.
     */
    override fun onConfirm() {
        val symbolInfo = vm.teamSymbol
        val createTeam = if (symbolInfo != null) {
            val symbolId = symbolInfo.symbolId
            val name = vm.teamName.trim().replace('\n', ' ')
            val introduction = vm.teamIntroduction?.trim()
            val request = TeamCreateRequest(name, symbolId, vm.teamApplyOn, introduction)
            vm.teamApi.createTeam(request)
        } else {
            Single.error(IllegalStateException())
        }
        // The progress dialog is tied to the request, results arrive on the main thread, and the
        // subscription ends at DESTROY_VIEW.
        FormatUtils.bindWithEvent(
            FormatUtils.withProgress(createTeam, Dialogs.showProgressDefault(requireContext(), null, false, 2))
                .observeOn(main()),
            getLifecycleSignal(DESTROY_VIEW)
        ).subscribe(
            UpdateTeamConsumer(this),
            UpdateTeamErrorConsumer(this)
        )
    }


    /**
     * Builds counter text made of '/' followed by the limit formatted with
     * FormatUtils.formatNumber.
     */
    private fun buildCounter(maxTextLength: Int): SpannableStringBuilder {
        return SpannableStringBuilder(
            StringBuilder().append('/')
                .append(FormatUtils.formatNumber(maxTextLength.toLong(), false))
                .toString()
        ).apply {
            // The colour is resolved with a null theme.
            val color: Int = ResourcesCompat.getColor(resources, R.color.gray_01, null)

            setSpan(
                ForegroundColorSpan(color),
                0,
                0,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    companion object {
        /**
         * Argument key for the serialized TeamInfo read in onActivityCreated.
         */
        private const val EXTRA_TEAM = "teamInfo"

        /**
         * Banned words take priority: if formatBannedWords returns a non-empty string, the message
         * lists them joined with the localized separator. Otherwise each known error code has its
         * own message, and any other code, or a missing errorResponse, falls back to the common
         * error message. No toast is shown once the fragment is detached from its activity.
         */
        @JvmStatic
        fun showCreateTeamError(fragment: UpdateTeamFragment, exception: ApiServiceException) {
            val delimiter = fragment.getString(R.string.comma_for_list_separator)
            val bannedWords = exception.formatBannedWords(delimiter)

            val errorMessage = when {
                bannedWords.isNotEmpty() ->
                    fragment.getString(R.string.contains_banned_words_common, bannedWords)

                else -> when (exception.errorResponse?.code) {
                    110007 -> fragment.getString(R.string.toast_create_team_name_too_short)
                    110013 -> fragment.getString(R.string.toast_create_team_name_too_long)
                    110006 -> fragment.getString(R.string.toast_create_team_name_already_exist)
                    110003 -> fragment.getString(R.string.toast_create_team_already_joined)
                    110016 -> fragment.getString(R.string.toast_create_team_symbol_not_exist)

                    else -> fragment.getString(R.string.common_error_message)
                }
            }

            fragment.activity?.let {
                FormatUtils.showToast(it, errorMessage)
            }
        }

        @JvmStatic
        fun hideKeyboard(fragment: UpdateTeamFragment) {
            // Removes focus from the name field before hiding the soft keyboard through the root
            // view's window token.
            fragment.binding.secondaryInput.clearFocus()
            fragment.activity?.let {
                val imm = it.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
            }
        }

        /**
         * Static accessors let the helper classes reach these private members.
         */
        @JvmStatic
        fun getVm(fragment: UpdateTeamFragment): TeamEditViewModel {
            return fragment.vm
        }

        @JvmStatic
        fun getBinding(fragment: UpdateTeamFragment): EditFormBinding {
            return fragment.binding
        }
    }
}
