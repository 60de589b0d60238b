/*
 * Presents a full-screen bottom dialog where the user picks face-beauty shapes and filters on a
 * pager, tunes distortion strengths with a slider, then either saves the choices to preferences or
 * goes back to the saved ones. Selections go into BeautyFilterSettings.INSTANCE and the strengths
 * into mirrorViewModel, which is scoped to the activity; beautyEffectViewModel and
 * startLiveViewModel are shared with the parent fragment. A combined stream of the face-beauty
 * subject and the beauty value stream drives the mirror and the binding's percent value until the
 * view is destroyed. Back press and the reset icon both go through handleBackPress, which closes
 * directly when nothing differs from the saved state and otherwise asks first, letting
 * BeautyEffectValueSetter restore that state. The top-level Consumer and Predicate objects act as
 * the filters and subscribers for these confirmations and streams.
 */
package com.obbetra.bora.ui.beauty

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.galtedor.bora.api.client.model.BeautyEffectValue
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import app.feature.streams.FaceBeautyStreams as BeautyEffectValueSettings
import app.feature.streams.BeautyFilterSettings
import app.ui.binding.BeautyEffectBinding2 as DialogFragmentBeautyEffectBinding
import app.beauty.BeautyEffectAdapter
import app.beauty.BeautyEffectType
import app.beauty.BeautyPagerAdapter
import app.beauty.BeautyPreferences as BeautyEffectViewModel
import app.face.BeautyEffect
import app.face.FaceDistortionProcessor
import app.live.room.BeautyEffectPresenter as MirrorViewModel
import app.live.audience.StartLiveSettings as StartLiveViewModel
import shared.helper.android.data.format.common.util.FormatUtils
import app.dialog.Dialogs
import app.activity.LambdaClickListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Acts as the click listener of every BeautyEffectAdapter it builds, so taps on either page land
 * in onEffectClick.
 */
class BeautyEffectDialogFragment : BaseInjectDialogFragment(),
    BeautyEffectAdapter.OnBeautyEffectClickListener {
    /**
     * Resolved lazily from the parent fragment's ViewModelStore, so the parent sees the same
     * instance; requireParentFragment throws if this dialog is not shown as a child fragment.
     */
    private val beautyEffectViewModel: BeautyEffectViewModel by ViewModelLazy(BeautyEffectViewModel::class, { requireParentFragment().viewModelStore }, { viewModelFactory })
    private val startLiveViewModel: StartLiveViewModel by ViewModelLazy(StartLiveViewModel::class, { requireParentFragment().viewModelStore }, { viewModelFactory })
    /**
     * Taken from the activity's store, so the mirror state outlives this dialog after dismissal.
     */
    private val mirrorViewModel: MirrorViewModel by ViewModelLazy(MirrorViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    /**
     * Page order matters: index 0 is the face page only when SUPPORT_FACE_BEAUTY is set, otherwise
     * the filter page is the only page; onPageSelected maps pager positions back into this list.
     */
    private val beautyEffectAdapters: List<BeautyEffectAdapter> by lazy {
        mutableListOf<BeautyEffectAdapter>().apply {
            if (FaceDistortionProcessor.SUPPORT_FACE_BEAUTY) {
                add(
                    BeautyEffectAdapter(
                        BeautyEffectType.FACE,
                        BeautyFilterSettings.faceBeautyOptions,
                        BeautyFilterSettings.INSTANCE.currentFaceBeauty,
                        this@BeautyEffectDialogFragment
                    )
                )
            }
            add(
                BeautyEffectAdapter(
                    BeautyEffectType.FILTER,
                    BeautyFilterSettings.filterOptions,
                    BeautyFilterSettings.INSTANCE.currentFilter,
                    this@BeautyEffectDialogFragment
                )
            )
        }
    }
    /**
     * Set in onCreateView; onDismiss and all the listeners read it, so they depend on the view
     * having been created first.
     */
    private lateinit var binding: DialogFragmentBeautyEffectBinding

    fun dismissDialog() = dismiss()

    /**
     * Reading mirrorViewModel here resolves the activity-scoped lazy on first access, which needs
     * the fragment to be attached.
     */
    companion object {
        // the beauty helpers (app.beauty) read the preview's presenter
        @JvmStatic fun getPresenter(fragment: BeautyEffectDialogFragment): MirrorViewModel = fragment.mirrorViewModel
    }

    // Closes the dialog right away when nothing changed, otherwise asks before discarding the changes.
    private fun handleBackPress() {
        // Does nothing once the fragment is detached.
        val context = context ?: return

        val beautyValueCache = BeautyEffectValueSettings.beautyValueStream
        // Takes the cached stream value while holding the lock on its overrides object and falls
        // back to defaultBeautyValue when nothing is cached.
        val originalBeautyValues =
            synchronized(beautyValueCache.overrides) { beautyValueCache.value }
                ?: BeautyEffectValueSettings.defaultBeautyValue
        // Snapshots of the persisted state; they are handed to BeautyEffectValueSetter, so a
        // confirmed discard restores exactly these values.
        val savedBeautyValue = BeautyEffectValueSettings.INSTANCE.loadSavedBeautyValues()
        val originalFilter = BeautyFilterSettings.INSTANCE.loadFilter()

        // True only when nothing has been saved yet, the mirror still matches the cached or
        // default values and the filter is still the default one.
        val isOriginal = !BeautyEffectValueSettings.INSTANCE.hasSavedBeautyValues()
                && mirrorViewModel.matchesBeautyValue(originalBeautyValues)
                && BeautyFilterSettings.INSTANCE.currentFilter == BeautyFilterSettings.defaultFilter
        // Any mismatch between the mirror and savedBeautyValue, or a filter other than the loaded
        // one, counts as a change.
        val isChanged =
            !mirrorViewModel.matchesBeautyValue(savedBeautyValue) || BeautyFilterSettings.INSTANCE.currentFilter != originalFilter

        when {
            // Untouched defaults and edits that end up equal to the saved state both close without
            // asking; only a real difference from the saved state reaches the confirmation.
            isOriginal || !isChanged -> {
                if (isOriginal) {
                    // Only the untouched case resets the mirror; the unchanged case leaves its
                    // values as they are.
                    mirrorViewModel.resetBeautyValues()
                }
                val savedFaceBeauty = BeautyFilterSettings.INSTANCE.loadFaceBeauty()
                // Puts the persisted face-beauty selection back, assigning only when it differs.
                if (BeautyFilterSettings.INSTANCE.currentFaceBeauty != savedFaceBeauty) {
                    BeautyFilterSettings.INSTANCE.currentFaceBeauty = savedFaceBeauty
                }
                dismiss()
            }
            else -> {
                // Only an OK answer gets past TrueFilter; the restore runs on the main thread, and
                // the subscription is bound to the DESTROY_VIEW lifecycle signal.
                FormatUtils.bindUntil(
                    Dialogs.confirm(
                        context,
                        getString(R.string.beauty_cancel_dialog_title),
                        getString(R.string.beauty_confirm_dialog_message),
                        true,
                        getString(R.string.button_ok),
                        getString(R.string.button_cancel)
                    )
                        .filter(TrueFilter)
                        .observeOn(AndroidSchedulers.main()),
                    getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
                )
                    .subscribe(
                        BeautyEffectValueSetter(
                            this,
                            originalFilter,
                            savedBeautyValue
                        ),
                        ErrorLogger
                    )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.DialogStyle_Bottom) {
            // Back presses go to handleBackPress instead of cancelling the dialog, so unsaved
            // changes can be confirmed first.
            override fun onBackPressed() {
                this@BeautyEffectDialogFragment.handleBackPress()
            }
        }

    /**
     * onApplied runs only after the selection is stored in BeautyFilterSettings; for ORIGINAL that
     * happens only once the user confirms.
     */
    override fun onEffectClick(
        beautyEffectInfo: BeautyEffect,
        onApplied: () -> Unit
    ) {
        when (beautyEffectInfo.category) {
            BeautyEffectType.FACE -> {
                // ORIGINAL drops the face shaping, so it asks first; any other face option is
                // applied at once.
                if (beautyEffectInfo == BeautyEffect.ORIGINAL) {
                    val context = context ?: return
                    FormatUtils.bindUntil(
                        Dialogs.confirm(
                            context,
                            getString(R.string.beauty_original_dialog_title),
                            getString(R.string.beauty_confirm_dialog_message),
                            true,
                            getString(R.string.button_ok),
                            getString(R.string.button_cancel)
                        )
                            .filter(TrueFilter)
                            .observeOn(AndroidSchedulers.main()),
                        getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
                    )
                        .subscribe(
                            EffectSetAction(
                                beautyEffectInfo,
                                onApplied
                            ), ErrorLogger
                        )
                } else {
                    BeautyFilterSettings.INSTANCE.currentFaceBeauty = beautyEffectInfo
                    onApplied()
                }
            }
            BeautyEffectType.FILTER -> {
                BeautyFilterSettings.INSTANCE.currentFilter = beautyEffectInfo
                onApplied()
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog adds the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_beauty_effect, container, false)
        // Hands the three view models to the layout's binding variables.
        binding.setEffect(beautyEffectViewModel)
        binding.setBeautyData(startLiveViewModel)
        binding.setSlideConfig(mirrorViewModel)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every kind of dismissal (done, back press or confirmed discard): selection mode
        // is turned off, beauty is switched back on and the pager returns to page 0.
        startLiveViewModel.setEffectSelectMode(false)
        mirrorViewModel.updateBeautyOn(true)
        binding.effectPager.setCurrentItem(0)
    }


    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists: the window fills the screen, sits at the
        // bottom centre and uses no dim, so the preview behind it stays fully visible.
        val window: Window? = dialog?.window
        val windowLayoutParams = window?.attributes
        windowLayoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        windowLayoutParams?.dimAmount = 0f
        window?.attributes = windowLayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without face beauty support there is no face page, so both type icons are hidden.
        if (!FaceDistortionProcessor.SUPPORT_FACE_BEAUTY) {
            binding.eyeIcon.visibility = View.GONE
            binding.cheekIcon.visibility = View.GONE
        }
        binding.effectPager.adapter = BeautyPagerAdapter(beautyEffectAdapters)
        binding.effectPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the mirror's selected type in step with the page that is showing.
            override fun onPageSelected(position: Int) {
                mirrorViewModel.selectEffectType(beautyEffectAdapters[position].type)
            }
        })

        // The value text toggles beautyOn, and the two icons below switch the mirror's effect type
        // directly.
        binding.valueText.setOnClickListener(LambdaClickListener({
            mirrorViewModel.updateBeautyOn(!mirrorViewModel.beautyOn)
        }, 500L, 500L))
        binding.eyeIcon.setOnClickListener(LambdaClickListener({
            mirrorViewModel.selectEffectType(BeautyEffectType.FACE)
        }, 500L, 500L))
        binding.cheekIcon.setOnClickListener(LambdaClickListener({
            mirrorViewModel.selectEffectType(BeautyEffectType.FILTER)
        }, 500L, 500L))
        // Any slider movement forces beauty on before the strength is written.
        binding.slideBar.setOnProgressChangedListener { progress ->
                mirrorViewModel.updateBeautyOn(true)
                // Only the four shaping options map to a strength; progress 35 becomes 0.35, and
                // the write is skipped when the value is already the same.
                val selectedEffect = beautyEffectViewModel.selectedFaceBeauty
                if (selectedEffect.category == BeautyEffectType.FACE) {
                    when (selectedEffect) {
                        BeautyEffect.EYE -> mirrorViewModel.beautyEffect.faceTracker.let {
                            val newValue = progress / 100f
                            if (it.distortionStrengthEyes != newValue) {
                                it.distortionStrengthEyes = newValue
                            }
                        }
                        BeautyEffect.CHEEK -> mirrorViewModel.beautyEffect.faceTracker.let {
                            val newValue = progress / 100f
                            if (it.distortionStrengthCheeks != newValue) {
                                it.distortionStrengthCheeks = newValue
                            }
                        }
                        BeautyEffect.JAW -> mirrorViewModel.beautyEffect.faceTracker.let {
                            val newValue = progress / 100f
                            if (it.distortionStrengthJaws != newValue) {
                                it.distortionStrengthJaws = newValue
                            }
                        }
                        BeautyEffect.CHIN -> mirrorViewModel.beautyEffect.faceTracker.let {
                            val newValue = progress / 100f
                            if (it.distortionStrengthRemainings != newValue) {
                                it.distortionStrengthRemainings = newValue
                            }
                        }
                        else -> Unit
                    }
                }
            }

        binding.doneText.setOnClickListener(LambdaClickListener({
            // Stores the current filter and face-beauty names under fixed keys, or null when a
            // subject holds no value.
            BeautyFilterSettings.preferences.edit {
                putString("current_filter", BeautyFilterSettings.filterSubject.value?.filterName)
                putString("current_face_beauty", BeautyFilterSettings.faceBeautySubject.value?.filterName)
            }
            // Saves the four strengths read from the mirror; the core-ktx edit block applies
            // asynchronously by default.
            val faceDistortion = mirrorViewModel
            beautyEffectViewModel.preferences.edit {
                putFloat("face_beauty_eyes", faceDistortion.eyes)
                putFloat("face_beauty_cheeks", faceDistortion.cheeks)
                putFloat("face_beauty_jaws", faceDistortion.jaws)
                putFloat("face_beauty_remainings", faceDistortion.remainings)
            }
            // Dismissing triggers onDismiss, which switches beauty on and resets the pager.
            dismiss()
        }, 500L, 500L))
        // The reset icon goes through the back-press path, confirmation included.
        binding.resetIcon.setOnClickListener(LambdaClickListener({
            handleBackPress()
        }, 500L, 500L))

        val context = context
        if (context != null) {
            context.resources.configuration.run {
                // In right-to-left layouts the pager is moved to page 1 and back to 0 without
                // animation; the registered callback sees both selections, so the mirror ends on
                // the first page's type.
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    binding.effectPager.setCurrentItem(1, false)
                    binding.effectPager.setCurrentItem(0, false)
                }
            }
        }

        // Emits once both sources have a value and again on every new value from either, on the
        // main thread, until the view is destroyed.
        Observables.combineLatest(
            BeautyFilterSettings.faceBeautySubject.hide(),
            BeautyEffectValueSettings.beautyValueStream.replayed
        )
            .observeOn(AndroidSchedulers.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(
                { pair ->
                    val beautyType = pair.first

                    when (beautyType) {
                        // ORIGINAL clears the mirror's values, and AUTO applies the latest
                        // streamed values to its beautyEffect.
                        BeautyEffect.ORIGINAL -> mirrorViewModel.resetBeautyValues()
                        BeautyEffect.AUTO -> mirrorViewModel.applyBeautyValue(mirrorViewModel.beautyEffect, pair.second)
                        else -> {
                            // Other selections send the matching strength as a rounded percent:
                            // 0.456 gives 45.6, which rounds to 46; any type not listed sends 0.
                            binding.setFlags((when (beautyType) {
                                BeautyEffect.EYE -> mirrorViewModel.eyes
                                BeautyEffect.CHEEK -> mirrorViewModel.cheeks
                                BeautyEffect.JAW -> mirrorViewModel.jaws
                                BeautyEffect.CHIN -> mirrorViewModel.remainings
                                else -> 0f
                            } * 100f).roundToInt().toLong())
                        }
                    }
                },
                StreamErrorLogger
            )
    }

    /**
     * Runs after the user confirms discarding: restores the saved filter, face beauty selection and
     * beauty values on the mirror, then dismisses. It keeps a reference to the fragment for that.
     */
    private class BeautyEffectValueSetter(
        private val fragment: BeautyEffectDialogFragment,
        private val originalFilter: BeautyEffect,
        private val savedBeautyValues: BeautyEffectValue
    ) : Consumer<Boolean> {
        override fun accept(changed: Boolean) {
            BeautyFilterSettings.INSTANCE.currentFilter = originalFilter
            // The same guarded restore of the persisted face beauty as in handleBackPress.
            val savedFaceBeauty = BeautyFilterSettings.INSTANCE.loadFaceBeauty()
            if (BeautyFilterSettings.INSTANCE.currentFaceBeauty != savedFaceBeauty) {
                BeautyFilterSettings.INSTANCE.currentFaceBeauty = savedFaceBeauty
            }
            val mirrorViewModel = fragment.mirrorViewModel
            // Applies the values captured when the confirmation was requested, not values read at
            // the moment of confirming.
            mirrorViewModel.applyBeautyValue(mirrorViewModel.beautyEffect, savedBeautyValues)
            fragment.dismiss()
        }
    }
}

/**
 * Receives only true values from TrueFilter; it then stores the face beauty and runs the caller's
 * onApplied callback.
 */
private class EffectSetAction(
    private val beautyEffectType: BeautyEffect,
    private val fragmentOp: () -> Unit
) : Consumer<Boolean> {
    override fun accept(changed: Boolean) {
        BeautyFilterSettings.INSTANCE.currentFaceBeauty = beautyEffectType
        fragmentOp()
    }
}

/**
 * Lets an emission through only when it is true, so cancel answers never reach the subscribers.
 */
private object TrueFilter : Predicate<Boolean> {
    override fun test(changed: Boolean): Boolean = changed
}

/**
 * Error handler for the confirmation subscriptions; it only logs through Timber.
 */
private object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}

/**
 * Error handler for the combined stream in onViewCreated; it only logs, and that subscription ends
 * on the first error.
 */
private object StreamErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
