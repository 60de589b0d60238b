/*
 * The sign-up form keeps its values in an activity-scoped SignUpInfoViewModel. On first creation
 * the model is seeded from the provider info; after that the bound views, the photo flow and the
 * date picker edit it. Save takes a snapshot with toAdditionalSignUpInfo into the confirm dialog.
 * The photo flow runs ImageSelectHelper, then EditImageActivity through cropPhoto, and stores the
 * saved file as a file Uri.
 */
package com.obbetra.bora.ui.login

import android.app.Activity
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.activity.ActivityLauncher
import app.activity.ActivityResult
import app.activity.BaseInjectActivity
import app.login.SignUpInfoViewModel
import app.ui.lifecycle.model.LifecycleEvent
import app.ui.binding.FormBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import java.io.File
import java.util.Locale

/**
 * The sign-up info form, filled in with what the sign-in provider gave; saving asks to confirm it
 * (SignUpInfoConfirmDialogFragment), which then signs up through the hosting SignUpCallbacks.
 */
class SignUpInfoFragment : BaseInjectFragment() {
    /**
     * Scoped to the activity's ViewModelStore, so the values outlive this fragment's view and its
     * recreation.
     */
    private val vm: SignUpInfoViewModel by ViewModelLazy(SignUpInfoViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    private lateinit var binding: FormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_info, container, false)
        // Seeding only when there is no saved state keeps the user's edits after recreation
        // instead of overwriting them with the provider values.
        if (savedInstanceState == null) {
            vm.info?.let { info ->
                vm.displayName = info.displayName
                vm.birthDate = info.birthDate
                vm.profileImageUrl = info.profileImageUrl
                // The provider's gender maps to a radio id: "MALE" and "FEMALE" go to their
                // buttons, null goes to 0 (no id), and any other string, e.g. "OTHER", goes to
                // unspecified.
                vm.genderId = when (info.gender) {
                    "MALE" -> R.id.male
                    "FEMALE" -> R.id.female
                    null -> 0
                    else -> R.id.unspecified
                }
            }
        }
        binding.setFormModel(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener {
            SignUpInfoConfirmDialogFragment.newInstance(vm.toAdditionalSignUpInfo()).show(childFragmentManager, "SignUpInfoConfirmDialogFragment")
        }
        binding.titleLayout.backView.setOnClickListener { requireActivity().onBackPressed() }
        binding.titleView.setOnClickListener { pickBirthDate() }
        view.findViewById<View>(R.id.label_birth_date)?.setOnClickListener { pickBirthDate() }
        // select_image: a picture from the gallery, cropped in EditImageActivity, becomes the profile photo
        binding.closeButton.setOnClickListener {
            val host = requireActivity() as BaseInjectActivity
            // The pick request ends when the activity is destroyed; a picked image Uri goes on to
            // cropPhoto.
            ImageSelectHelper(host, host.contentResolver, ::cropPhoto, host.lifecycleFor(LifecycleEvent.DESTROY)).pickImage()
        }
    }

    private fun cropPhoto(uri: Uri) {
        @Suppress("UNCHECKED_CAST")
        (ActivityLauncher.startForResult(ActivityLauncher.create(requireActivity()), EditImageActivity.newIntent(requireContext(), uri), null, null, 6) as Single<ActivityResult>)
            .subscribe({ result ->
                val path = result.data?.getStringExtra(EditImageActivity.EXTRA_RESULT_FILE_PATH)
                // A cancelled crop or a result without a path leaves the photo as it was.
                if (result.resultCode == Activity.RESULT_OK && path != null) {
                    vm.profileImageUrl = Uri.fromFile(File(path)).toString()
                    vm.notifyChanged(100)
                }
            }, Functions.emptyConsumer())
    }

    /** The birth date (shown in titleView) is picked in a date dialog, starting from the one set. */
    private fun pickBirthDate() {
        // Reads a "yyyy-MM-dd" value: "1995-07-23" gives 1995, 7, 23. A null value, or anything
        // that does not give exactly three numbers, starts the dialog at 2000-01-01. The dialog's
        // month is zero-based, so 1 is taken off here.
        val date = vm.birthDate?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 } ?: listOf(2000, 1, 1)
        // The listener writes the pick back as zero-padded Locale.US text, so the digits stay
        // ASCII on any device locale: year 1995, month index 6 and day 3 give "1995-07-03".
        DatePickerDialog(requireContext(), { _, year, month, day ->
            vm.birthDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            vm.notifyChanged(14)
            vm.notifyChanged(237)
        }, date[0], date[1] - 1, date[2]).show()
    }
}
