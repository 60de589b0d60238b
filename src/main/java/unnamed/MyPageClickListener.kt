/*
 * Routes clicks from the views of MyPageFragment by an integer action code fixed at construction,
 * ignoring the clicked view. Each known code casts owner to MyPageFragment, so any other owner
 * type throws ClassCastException on click. Most branches first read the fragment's activity and do
 * nothing when it is null, so a click after detach launches nothing. Branches start activities,
 * copy or forward the loaded profile from the view model, open a ranking page or popup depending
 * on a badge's activated state, or wait for the Firebase instance id task before handing off to a
 * feedback handler.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.obbetra.bora.R
import com.obbetra.bora.common.analysis.firebase.parameters.LevelPageType
import com.obbetra.bora.ui.main.mypage.BlockedListActivity
import com.obbetra.bora.ui.main.mypage.FriendListActivity
import com.obbetra.bora.ui.main.mypage.LegalActivity
import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity
import com.obbetra.bora.ui.main.mypage.MyPageFragment
import app.data.FeedbackFormSubmitter
import app.data.FeedbackMailer
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.activity.ActivityLauncher
import app.login.WebPageType
import app.main.roomlist.RankingType
import app.profile.premium.ErrorConsumer
import app.profile.premium.FriendListType
import app.profile.premium.PopupWebDialogInvoker
import app.profile.premium.ProfileUpdateConsumer
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as FragmentLifecycleEvent
import shared.helper.android.data.format.common.util.FormatUtils
import com.google.android.gms.tasks.TaskExecutors

/**
 * Click handler shared by the views of [MyPageFragment]; [action] selects which view was clicked.
 */
class MyPageClickListener(val action: Int, val owner: Any?) : View.OnClickListener {
    /**
     * The result depends only on action and owner; the clicked view is never read.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    activity.startActivity(FriendListActivity.newIntent(activity, FriendListType.FOLLOWING))
                }
            }
            1 -> {
                // Copies the Hakuna id of the current profile to the clipboard
                val response = (owner as MyPageFragment).viewModel.getMyProfile()
                // A null profile means it has not been loaded, and the click is silently dropped.
                if (response != null) {
                    val activity = (owner as MyPageFragment).activity
                    if (activity != null) {
                        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, which is why the
                        // result can be cast to ClipboardManager.
                        val systemService = activity.getSystemService("clipboard")
                        (systemService as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("hakunaId", response.hakunaId))
                        FormatUtils.showToast(activity, R.string.copied_hakuna_id)
                    }
                }
            }
            2 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    val response = (owner as MyPageFragment).viewModel.getMyProfile()
                    if (response != null) {
                        // The display name is sent under the "username" key, so the receiving
                        // activity must read that key rather than one named after the display
                        // name.
                        val displayName: String = response.displayName
                        val status: String = response.status
                        val profileImageUrl: String = response.profileImageUrl
                        val intent = Intent(activity, ModifyProfileActivity::class.java)
                        intent.putExtra("username", displayName)
                        intent.putExtra("status", status)
                        intent.putExtra("profileImageUrl", profileImageUrl)
                        // The result Single is combined with the fragment's DESTROY_VIEW lifecycle
                        // signal before subscribing; results go to ProfileUpdateConsumer and
                        // errors to ErrorConsumer.
                        FormatUtils.bindWithEvent(
                            (ActivityLauncher.startForResult(ActivityLauncher.create(activity), intent, null, null, 6) as io.reactivex.Single<app.activity.ActivityResult>),
                            (owner as MyPageFragment).getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW)
                        ).subscribe(ProfileUpdateConsumer.INSTANCE, ErrorConsumer.INSTANCE)
                    }
                }
            }
            3 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    activity.startActivity(Intent(activity, BlockedListActivity::class.java))
                }
            }
            4 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    // The help center URL is built before the asynchronous instance id fetch, so
                    // the submitter already holds it, along with the activity, when the task
                    // completes.
                    val helpCenterUrl = WebPageType.HELP_CENTER.urlBuilder().toString()
                    val instance = FirebaseInstanceId.getInstance()
                    val instanceId = instance.instanceId
                    val submitter = FeedbackFormSubmitter<InstanceIdResult>(helpCenterUrl, activity)
                    // addOnCompleteListener runs on success and on failure, and
                    // TaskExecutors.MAIN_THREAD runs the submitter on the main thread.
                    instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD, submitter)
                }
            }
            5 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    val intent = Intent(activity, LegalActivity::class.java)
                    // With these flags, an existing LegalActivity in the task is brought to the
                    // front instead of a second instance being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    val instance = FirebaseInstanceId.getInstance()
                    val instanceId = instance.instanceId
                    val mailer = FeedbackMailer(activity)
                    // This uses the same instance id flow as action 4, but the mailer gets only
                    // the activity and no URL.
                    instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD, mailer)
                }
            }
            7 -> {
                // The event is logged before the page is shown, and no activity null check is made
                // on this path.
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_LEVEL_PAGE, LevelPageType.MYPAGE_PROFILE)
                (owner as MyPageFragment).showLevelPage()
            }
            8 -> {
                val binding = (owner as MyPageFragment).binding
                val starRankingBadge = binding.rankText
                // An activated star badge opens the ranking page with type set to the STAR key.
                // Otherwise the popup web dialog is run through the activity, but only when the
                // fragment is still attached.
                if (starRankingBadge.isActivated) {
                    val fragment = owner as MyPageFragment
                    val url = WebPageType.RANKING.urlBuilder()
                    url.addQuery("type", RankingType.STAR.key)
                    fragment.openWebPage(url)
                } else {
                    val fragment = owner as MyPageFragment
                    val activity = fragment.activity
                    if (activity != null) {
                        FormatUtils.runWithActivity(activity, PopupWebDialogInvoker(fragment))
                    }
                }
            }
            9 -> {
                val binding = (owner as MyPageFragment).binding
                val diaRankingBadge = binding.countText
                // This mirrors action 8, using the count badge and the DIA ranking key.
                if (diaRankingBadge.isActivated) {
                    val fragment = owner as MyPageFragment
                    val url = WebPageType.RANKING.urlBuilder()
                    url.addQuery("type", RankingType.DIA.key)
                    fragment.openWebPage(url)
                } else {
                    val fragment = owner as MyPageFragment
                    val activity = fragment.activity
                    if (activity != null) {
                        FormatUtils.runWithActivity(activity, PopupWebDialogInvoker(fragment))
                    }
                }
            }
            10 -> {
                (owner as MyPageFragment).openSettings()
            }
            11 -> {
                val activity = (owner as MyPageFragment).activity
                if (activity != null) {
                    activity.startActivity(FriendListActivity.newIntent(activity, FriendListType.FOLLOWER))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
