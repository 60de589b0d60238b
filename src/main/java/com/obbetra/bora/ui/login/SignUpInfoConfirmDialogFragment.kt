/*
 * The confirmation step before sign-up: newInstance stores the AdditionalSignUpInfo as a
 * Parcelable argument, and onCreateView reads it back, binds it and wires the two buttons.
 */
package com.obbetra.bora.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.login.SignUpCallbacks
import app.ui.binding.SignUpInfoBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.login.AdditionalSignUpInfo

/**
 * Shows the birth date and gender about to be sent with sign-up; continue signs up with them through
 * the hosting SignUpCallbacks, cancel goes back to the form.
 */
class SignUpInfoConfirmDialogFragment : BaseInjectDialogFragment() {
    companion object {
        private const val EXTRA_SIGN_UP_INFO = "signUpInfo"

        fun newInstance(info: AdditionalSignUpInfo) = SignUpInfoConfirmDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_SIGN_UP_INFO, info) }
        }
    }

    private lateinit var binding: SignUpInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_sign_up_confirm, container, false)
        // A dialog made without newInstance has no argument and fails here.
        val info = requireArguments().getParcelable<AdditionalSignUpInfo>(EXTRA_SIGN_UP_INFO)!!
        binding.setSignUpInfo(info)
        binding.continueButton.setOnClickListener {
            dismiss()
            // The dialog is dismissed first; if no parent implements SignUpCallbacks, signUp is
            // simply not called.
            findParentInterface(SignUpCallbacks::class.java)?.signUp(info)
        }
        // Cancel only dismisses; nothing is signed up.
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
