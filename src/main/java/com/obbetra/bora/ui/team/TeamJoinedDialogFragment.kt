/*
 * Shows a centred, fixed-width confirmation dialog for a team, read from a serialized TeamInfo in
 * the arguments. onActivityCreated binds the team's symbol URL and name, plus two fixed strings,
 * into the layout variables, and wires both buttons to TeamJoinedClickAction through
 * LambdaClickListener. When the dialog is dismissed, onDismiss passes the same TeamInfo to
 * ProfileCache.updateTeam.
 */
package com.obbetra.bora.ui.team

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.activity.LambdaClickListener
import app.feature.streams.ProfileCache
import app.ui.binding.ProfileEditBinding
import com.galtedor.bora.api.client.model.TeamInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment

class TeamJoinedDialogFragment() : BaseDialogFragment() {
    lateinit var binding: ProfileEditBinding

    var teamInfo : TeamInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // A missing or non-TeamInfo argument leaves teamInfo null. The bindings then receive
        // nulls, and onDismiss skips the cache update.
        teamInfo = arguments?.getSerializable("ti") as? TeamInfo

        binding.setPhone(teamInfo?.symbolUrl)
        binding.setBirthDate(teamInfo?.teamName)
        binding.setEmail(requireContext().getString(R.string.team_joined_popup_description))
        binding.setNickname(requireContext().getString(R.string.btn_go_to_team_page))

        binding.confirmButton.run {
            setOnClickListener(LambdaClickListener(unnamed.TeamJoinedClickAction(0, this@TeamJoinedDialogFragment), 500L, 500L))
        }

        binding.backButton.run {
            setOnClickListener(LambdaClickListener(unnamed.TeamJoinedClickAction(1, this@TeamJoinedDialogFragment), 500L, 500L))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_team_confirm,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ProfileCache.updateTeam runs before the base class handles the dismissal, and only when
     * teamInfo is not null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        teamInfo?.run {
            ProfileCache.updateTeam(this)
        }
        // DialogFragment dismisses only a dialog not dismissed already.
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog no longer cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.apply {
            window?.run {
                // Sizing is done in onStart, when the dialog window exists. Width comes from a
                // dimension resource and height wraps the content, and the attributes are assigned
                // back so the window applies them.
                val lp = attributes
                lp.width =
                    resources.getDimensionPixelSize(R.dimen.team_confirm_dialog_width)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                attributes = lp
            }
        }
    }

}
