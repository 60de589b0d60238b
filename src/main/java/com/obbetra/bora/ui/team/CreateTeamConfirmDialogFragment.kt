package com.obbetra.bora.ui.team

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activity.LambdaClickListener
import app.team.rx.TeamEditViewModel
import app.ui.binding.PhotoCardBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import unnamed.CreateTeamConfirmClickHandler

/**
 * Asks for confirmation before a new team is created. It shows the symbol and name chosen in the
 * parent UpdateTeamFragment (whose TeamEditViewModel, held by the activity, it shares); confirming
 * calls the parent's ConfirmListener.onConfirm and closes, the close control only closes.
 */
class CreateTeamConfirmDialogFragment : BaseInjectDialogFragment() {

    /** Implemented by the fragment that creates the team once the user confirms. */
    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun newInstance() = CreateTeamConfirmDialogFragment()
    }

    private val vm: TeamEditViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory).get(TeamEditViewModel::class.java)

    private lateinit var binding: PhotoCardBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.DialogStyle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_team_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPhone(vm.teamSymbol?.symbolUrl)
        binding.setBirthDate(vm.teamName)
        binding.setEmail(getString(R.string.team_create_confirm_description))
        binding.setNickname(getString(R.string.team_create_confirm_button))
        binding.confirmButton.setOnClickListener(LambdaClickListener(CreateTeamConfirmClickHandler(0, this), 500L, 500L))
        binding.root.findViewById<View>(R.id.close)
            ?.setOnClickListener(LambdaClickListener(CreateTeamConfirmClickHandler(1, this), 500L, 500L))
    }

    /** The parent (fragment or activity) that implements ConfirmListener, if any. */
    fun findConfirmListener(): ConfirmListener? = findParentInterface(ConfirmListener::class.java)

    fun close() {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val lp = attributes
            lp.width = resources.getDimensionPixelSize(R.dimen.team_confirm_dialog_width)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
    }
}
