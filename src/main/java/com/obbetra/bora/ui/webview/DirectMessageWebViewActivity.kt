/*
 * Shows the direct-message screens (the list, a new message, or one room) in a WebView, choosing
 * among them with a Parcelable PageType passed in the launch intent. onCreate reads that PageType,
 * sets up the WebView with two JavaScript bridges and custom clients, fills the page view model
 * with the token, URL and title, and picks the header action that fits the page. A room is opened
 * as a child instance of this activity with REQUEST_CODE, and a POP_ALL_STACKS result from the
 * child also finishes the parent. Lifecycle callbacks keep the page and NotificationHelper
 * informed of whether a room is in view. Deep links pushed into deepLinkSubject are delayed, then
 * shown as fragments or opened as rooms.
 */
package com.obbetra.bora.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.webkit.JavascriptInterface

import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil

import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.LambdaClickListener
import com.obbetra.bora.common.login.LoginManager
import app.fcm.NotificationHelper
import com.obbetra.bora.data.notification.NotificationErrorFilter
import app.feature.streams.NotificationStreams as NotificationRepository
import app.ui.binding.WebContentBinding2 as ActivityDirectMessageWebViewBinding
import app.chat.webview.BaseJsBridge
import app.chat.webview.DirectMessageBackClick
import app.chat.webview.DirectMessageBindingInflateListener
import app.chat.webview.DirectMessageChromeClient
import app.chat.webview.DirectMessageSettingViewModel
import app.chat.webview.DirectMessageWebViewClient
import app.chat.webview.NewMessageClickListener
import app.chat.webview.SettingClickListener
import app.chat.webview.WebPageViewModel as DirectMessageWebViewModel
import app.chat.webview.WebViewBackKeyListener
import shared.helper.android.data.format.common.util.FormatUtils
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.deeplink.DeepLink as DeepLinkEvent
import app.store.premium.WebAppInterface
import app.ui.fullscreen.GalleryNavIcon
import app.ui.fullscreen.TitleAction
import app.login.UrlBuilder
import app.login.WebPageType

import java.util.concurrent.TimeUnit

import io.reactivex.subjects.PublishSubject

class DirectMessageWebViewActivity: BaseInjectActivity() {
    /**
     * The wrapped WebPageType supplies the default title resource and URL builder, and Room
     * overrides both. Parceling is written by hand: the two objects write a marker int, and Room
     * writes its two strings.
     */
    sealed class PageType(private val pageInfo: WebPageType): Parcelable {
        object NewMessage: PageType(WebPageType.DM_NEW_MESSAGE) {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The marker 1 makes createFromParcel return the singleton itself, which keeps
                // object identity so the `PageType.List ->` and `PageType.NewMessage ->` equality
                // branches in onCreate and onResume still match after the intent is read back.
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR = object : Parcelable.Creator<NewMessage> {
                    override fun createFromParcel(parcel: Parcel): NewMessage? {
                        // A 0 marker yields null rather than the singleton.
                        return if (parcel.readInt() == 0) {
                            null
                        } else {
                            NewMessage
                        }
                    }

                    override fun newArray(size: Int): Array<NewMessage?> {
                        return arrayOfNulls(size)
                    }
                }

        }

        object List: PageType(WebPageType.DM_LIST) {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR = object : Parcelable.Creator<List> {
                    override fun createFromParcel(parcel: Parcel): List? {
                        return if (parcel.readInt() == 0) {
                            null
                        } else {
                            List
                        }
                    }

                    override fun newArray(size: Int): Array<List?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        class Room(val chatRoomId: String, private val title: String): PageType(WebPageType.DM_ROOM) {
            override fun getTitle(context: Context): String {
                return title
            }

            override fun urlBuilder(): UrlBuilder {
                // Room::chatRoomId.name evaluates to "chatRoomId", so a room with id "42" gets
                // chatRoomId=42 appended to the DM_ROOM URL.
                return super.urlBuilder().apply { addQuery(Room::chatRoomId.name, chatRoomId) }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(chatRoomId)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Room> {
                    override fun createFromParcel(parcel: Parcel): Room? {
                        // Reads in the order writeToParcel wrote, chatRoomId first and then title;
                        // `!!` throws NullPointerException if either string is missing.
                        return Room(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Room?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        open fun getTitle(context: Context): String = context.getString(pageInfo.titleRes)
        open fun urlBuilder(): UrlBuilder = pageInfo.urlBuilder()

    }

    fun notifyAfk(isAfk: Boolean) {
        // The Boolean is interpolated as a JavaScript literal, so the page runs
        // ChatRoom.setAfk(true) or ChatRoom.setAfk(false); the null callback discards any return
        // value.
        binding.webView.evaluateJavascript("ChatRoom.setAfk($isAfk)", null)
    }

    /**
     * Registered under the name HakunaJs in onCreate; as an inner class, it acts on this activity
     * instance.
     */
    inner class JsInterface : BaseJsBridge() {
        @JavascriptInterface
        fun closeChatRoom() {
            finish()
        }

        @JavascriptInterface
        fun popAllStacks() {
            // The result is set before finishing, so the parent that started this instance with
            // REQUEST_CODE sees POP_ALL_STACKS in onActivityResult.
            setResult(POP_ALL_STACKS)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes this parent as well. It sets no result of its own, so its own caller gets the
        // default cancelled result rather than POP_ALL_STACKS.
        if (requestCode == REQUEST_CODE && resultCode == POP_ALL_STACKS) {
            finish()
            // Suppresses the exit animation so the parent disappears along with the child.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The first access calls setContentView, so the binding.webView.run in onCreate is what
     * inflates the layout.
     */
    val binding: ActivityDirectMessageWebViewBinding by lazy {
        DataBindingUtil.setContentView<ActivityDirectMessageWebViewBinding>(this, R.layout.activity_direct_message_web_view)
    }
    private val viewModel by ViewModelLazy(DirectMessageWebViewModel::class, { viewModelStore }, { viewModelFactory })
    /**
     * This is the same store DirectMessageSettingDialogFragment resolves through
     * requireActivity(), so the chatRoomId set in onCreate reaches that dialog.
     */
    private val directMessageSettingViewModel by ViewModelLazy(DirectMessageSettingViewModel::class, { viewModelStore }, { viewModelFactory })
    private val pageType: PageType by lazy {
        // Throws if the intent lacks EXTRA_PAGE_TYPE; createIntent and createRoomIntent both put
        // it.
        intent.getParcelableExtra<PageType>(EXTRA_PAGE_TYPE) ?: throw IllegalStateException()
    }
    /**
     * PublishSubject delivers only to current subscribers, so links emitted before onCreate
     * subscribes are lost.
     */
    val deepLinkSubject = PublishSubject.create<DeepLinkEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (pageType as? PageType.Room)?.chatRoomId?.let {
            // Only room pages feed the settings view model; for List and NewMessage, its
            // chatRoomId is left untouched.
            directMessageSettingViewModel.chatRoomId = it
        }
        binding.webView.run {
            FormatUtils.configureWebView(this)
            // Page script reaches JsInterface as HakunaJs and WebAppInterface as HakunaFirebaseJs.
            addJavascriptInterface(JsInterface(), "HakunaJs")
            addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")
            setOnKeyListener(WebViewBackKeyListener)
            webViewClient = DirectMessageWebViewClient(this@DirectMessageWebViewActivity)
            webChromeClient = DirectMessageChromeClient(this@DirectMessageWebViewActivity)
        }
        binding.run {
            pageType.let { pageType ->
                this@DirectMessageWebViewActivity.viewModel.run {
                    token = LoginManager.token
                    // For a room with id "42", this is the DM_ROOM builder's URL with
                    // chatRoomId=42 added.
                    url = pageType.urlBuilder().toString()
                    title = pageType.getTitle(this@DirectMessageWebViewActivity)
                }
                setViewModel(this@DirectMessageWebViewActivity.viewModel)
                headerBinding.setNavigationType(GalleryNavIcon.BACK)
                // List shows ADD with a new-message listener, and Room shows MORE with a settings
                // listener. NewMessage falls to else and gets NONE, leaving actionView without a
                // listener.
                headerBinding.setButtonStyle(when (pageType) {
                    PageType.List -> {
                        headerBinding.actionView.setOnClickListener(LambdaClickListener(NewMessageClickListener(this@DirectMessageWebViewActivity, pageType, this@DirectMessageWebViewActivity), 500L, 500L))   // 새 대화
                        TitleAction.ADD
                    }
                    is PageType.Room -> {
                        headerBinding.actionView.setOnClickListener(LambdaClickListener(SettingClickListener(this, this@DirectMessageWebViewActivity, pageType, this@DirectMessageWebViewActivity), 500L, 500L))
                        TitleAction.MORE
                    }
                    else -> {
                        TitleAction.NONE
                    }
                })
                headerBinding.backView.setOnClickListener(LambdaClickListener(DirectMessageBackClick(this, this@DirectMessageWebViewActivity, pageType, this@DirectMessageWebViewActivity), 500L, 500L))
            }

            // Only on first creation: createRoomIntent nests a room intent, and this opens that
            // room on top of the list. Skipping it after recreation avoids opening the room a
            // second time.
            if (savedInstanceState == null) intent?.getParcelableExtra<Intent>(EXTRA_ROOM_INTENT)?.let {
                startActivityForResult(it, REQUEST_CODE)
            }

            titleBinding.setOnInflateListener(DirectMessageBindingInflateListener(this, this@DirectMessageWebViewActivity))

        }
        // Errors accepted by NotificationErrorFilter become completion, and any others reach the
        // empty error handler; the result is ignored, and the call is bound until DESTROY.
        NotificationRepository
            .notificationApi
            .checkNewChatMessageNotification()
            .onErrorComplete(NotificationErrorFilter)
            .observeOn(SchedulerProvider.main())
            .let { FormatUtils.bindUntil(it, lifecycleFor(LifecycleEvent.DESTROY)) }
            .subscribe({ }, { })

        // Each link waits 500 ms before being handled on the main thread. takeUntil sits after the
        // delay, so links still waiting at DESTROY are dropped.
        deepLinkSubject
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.main())
            .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
            .subscribe({
                when (it) {
                    is DeepLinkEvent.FragmentDeepLink -> {
                        it.fragment.show(supportFragmentManager, it.tag)
                    }
                    is DeepLinkEvent.ChatRoomDeepLink -> {
                        // Started with REQUEST_CODE, so this room's POP_ALL_STACKS result also
                        // finishes this activity.
                        startActivityForResult(createIntent(this@DirectMessageWebViewActivity, PageType.Room(it.roomId, it.title)), REQUEST_CODE)
                    }
                }
            }, { })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView, which was already created because onCreate touched binding.
        binding.webView.destroy()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause, and onResume resumes it after
        // super.onResume, in mirror order.
        binding.webView.onPause()
        super.onPause()
        if (pageType is PageType.Room) {
            notifyAfk(true)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        when (pageType) {
            // The list page reloads its contents on every resume, and rooms clear the AFK flag
            // that onPause set.
            PageType.List -> binding.webView.evaluateJavascript("ChatList.refresh()", null)
            is PageType.Room -> notifyAfk(false)
            PageType.NewMessage -> Unit
        }
    }


    override fun onStart() {
        super.onStart()
        (pageType as? PageType.Room)?.let {
            // Marks this room as the one on screen while the activity is started.
            NotificationHelper.currentChatRoomId = it.chatRoomId
        }
    }

    override fun onStop() {
        super.onStop()
        (pageType as? PageType.Room)?.let {
            // Cleared only if it still names this room, because a newly started room's onStart
            // runs before this one's onStop and may already have overwritten it.
            if (it.chatRoomId == NotificationHelper.currentChatRoomId) {
                NotificationHelper.currentChatRoomId = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: DirectMessageWebViewActivity): DirectMessageWebViewModel = activity.viewModel

        private const val EXTRA_PAGE_TYPE = "pageType"
        private const val EXTRA_ROOM_INTENT = "roomIntent"
        private const val REQUEST_CODE = 256
        /**
         * RESULT_FIRST_USER is the first user-defined result code, so it cannot collide with
         * RESULT_OK or RESULT_CANCELED.
         */
        private const val POP_ALL_STACKS = Activity.RESULT_FIRST_USER

        fun createIntent(context: Context, pageType: PageType): Intent {
            return Intent(context, DirectMessageWebViewActivity::class.java)
                .putExtra(EXTRA_PAGE_TYPE, pageType)
        }

        fun createRoomIntent(context: Context, title: String, chatRoomId: String): Intent {
            // The outer intent opens the list, and the nested room intent is started on top of it
            // in onCreate, so backing out of the room returns to the list.
            return createIntent(context, PageType.List)
                .putExtra(EXTRA_ROOM_INTENT, createIntent(context, PageType.Room(chatRoomId, title)))
        }
    }
}
