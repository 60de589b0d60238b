package shared.helper.android.data.format.common.util

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import android.view.View
import android.webkit.WebView
import app.activity.LambdaClickListener
import androidx.recyclerview.widget.RecyclerView
import app.ui.snap.ChildViewLookup
import app.main.roomlist.RankingType
import app.ui.slot.GuestItem
import com.galtedor.bora.api.client.model.RankingUserInfo
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import app.data.optional.Optional
import com.galtedor.bora.api.client.model.SimpleTierInfo
import app.data.optional.OptionalValueUnwrapper
import app.data.optional.PresentFilter
import app.retry.BackoffPolicy
import app.retry.FlowableRetryMapper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import android.widget.Toast
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import io.reactivex.Single
import java.io.File
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The app's shared helpers (the FormatUtils, bindUntil and toast families), in one place.
 * Java calls them as FormatUtils.x(..); Kotlin as FormatUtils.x(..) or after
 * `import shared.helper.android.data.format.common.util.FormatUtils.x`.
 */
object FormatUtils {

    // The subject's current value; it must hold one (e.g. created with createDefault).
    @JvmStatic
    fun <T : Any> initializedValue(subject: BehaviorSubject<T>): T =
        checkNotNull(subject.value) { "BehaviorSubject has no value" }

    // first, then the stream the supplier builds when first completes
    @JvmStatic
    fun <T : Any> concatWithDeferred(first: Observable<T>, supplier: () -> Observable<T>): Observable<T> =
        first.concatWith(Observable.defer { supplier() })

    // --- base ---
    // The Hakuna id of the user in a publisher slot, or null for an empty slot
    @JvmStatic
    fun LiveRoomPublisherSlotInfo.participantHakunaId(): String? = participant?.hakunaId

    // The participant id of the user in a publisher slot, or null for an empty slot
    @JvmStatic
    fun participantIdOf(slot: LiveRoomPublisherSlotInfo): String? = slot.participant?.participantId

    // the slot numbered slot in slots (null when slots is null or has none)
    @JvmStatic
    fun slotAt(slots: List<LiveRoomPublisherSlotInfo>?, slot: Int): LiveRoomPublisherSlotInfo? =
        slots?.firstOrNull { it.slot == slot }

    // the slot in slots whose participant has participantId
    @JvmStatic
    fun findSlotByParticipantId(slots: List<LiveRoomPublisherSlotInfo>?, participantId: String): LiveRoomPublisherSlotInfo? =
        slots?.firstOrNull { it.participant?.participantId == participantId }

    /**
     * Loads uri into the view, decoded at width x height when both are positive (otherwise at full
     * size). A null uri clears the image.
     */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, uri: Uri?, width: Int, height: Int) {
        val request = uri?.let {
            val builder = ImageRequestBuilder.newBuilderWithSource(it)
            if (width > 0 && height > 0) {
                builder.resizeOptions = ResizeOptions(width, height)
            }
            builder.build()
        }
        setImageRequest(view, request)
    }

    // Loads uri into the view, blurred when blurred is true. A null uri clears the image.
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, uri: Uri?, blurred: Boolean) {
        val request = uri?.let {
            val builder = ImageRequestBuilder.newBuilderWithSource(it)
            if (blurred) {
                builder.postprocessor = IterativeBoxBlurPostProcessor(BLUR_RADIUS)
            }
            builder.build()
        }
        setImageRequest(view, request)
    }

    private const val BLUR_RADIUS = 25

    private fun setImageRequest(view: SimpleDraweeView, request: ImageRequest?) {
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .build()
    }

    // --- data ---
    // source until signal completes (or fails); used by the data-binding property delegates
    @JvmStatic
    fun <T : Any> takeUntilComplete(source: Observable<T>, signal: CompletableSource): Observable<T> =
        source.takeUntil(Completable.wrap(signal).toObservable<Any>())

    // the values of the present Optionals; empty ones are skipped
    @JvmStatic
    fun <T : Any> filterSome(source: Observable<Optional<T>>): Observable<T> =
        source.filter(PresentFilter.INSTANCE as Predicate<Optional<T>>)
            .map(OptionalValueUnwrapper.INSTANCE as Function<Optional<T>, T>)

    // how a tier is shown to support (feedback form and mail): its display name, null when blank
    @JvmStatic
    fun tierLabel(tier: SimpleTierInfo): String? = tier.name.takeIf { it.isNotBlank() }

    // how a room keyword is shown: its name in the user's language, else its plain name
    @JvmStatic
    fun keywordText(keyword: com.galtedor.bora.api.client.model.LocalizedKeyword?): String? =
        keyword?.let { it.localizedName ?: it.keywordName }

    // a click listener that drops repeated clicks within intervalMillis (LambdaClickListener)
    // The settings every in-app web page needs: its scripts (the JS bridges) and DOM storage.
    @JvmStatic
    fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    // hides the soft keyboard shown for the view
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun setOnThrottleClickListener(view: View, intervalMillis: Long = 500L, action: (View) -> Unit) {
        view.setOnClickListener(LambdaClickListener(action, intervalMillis, intervalMillis))
    }

    // the layout manager's attached children, by child index
    @JvmStatic
    fun children(layoutManager: RecyclerView.LayoutManager): Sequence<View> =
        (0 until layoutManager.childCount).asSequence().map(ChildViewLookup(layoutManager))

    // --- roomlist ---
    // n as text; grouped (1,234,567) when grouping is true
    @JvmStatic
    fun formatNumber(n: Long, grouping: Boolean): String =
        java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).apply { isGroupingUsed = grouping }.format(n)

    // the follow button's label while not following: "+ " before it
    @JvmStatic
    fun followLabel(text: CharSequence): CharSequence = "+ $text"

    // the ranking card of a user (image, name and amount); an empty card when there is none
    @JvmStatic
    fun guestItemOf(user: RankingUserInfo?, type: RankingType): GuestItem =
        if (user == null) GuestItem(type, null, null, 0L, false, 30)
        else GuestItem(type, user.profileImageUrl, user.displayName, user.amount, true)

    // the participant in the room's publisher slot (1 is the host's, 2 to 4 the guests'); null when it is empty
    @JvmStatic
    fun participantAt(room: LiveRoomInfo, slot: Int): LiveRoomParticipantInfo? =
        room.publisherSlotStatus.publisherSlots.firstOrNull { it.slot == slot }?.participant

    @JvmStatic
    fun getHostParticipant(room: LiveRoomInfo): LiveRoomParticipantInfo? = participantAt(room, 1)

    // a video room: the host's slot has the camera on (the room card's video/radio badge)
    @JvmStatic
    fun isVideoRoom(room: LiveRoomInfo): Boolean =
        room.publisherSlotStatus.publisherSlots.firstOrNull { it.slot == 1 }?.cameraOn == true

    // hides the soft keyboard shown for the view's window
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    // a UserInfo holding what a SimpleUserInfo knows, the rest empty (the profile popup loads the rest)
    @JvmStatic
    fun fromSimpleUserInfo(info: SimpleUserInfo): UserInfo = UserInfo(
        displayName = info.displayName, join = 0L, birthYear = 0, gender = "", profileImageUrl = info.profileImageUrl,
        profileThumbnailUrl = info.profileThumbnailUrl, status = "", following = false, followedBy = false,
        followingCount = 0, followersCount = 0, country = "", receivedStars = info.receivedStars,
        consumedDiamonds = info.consumedDiamonds, hakunaId = info.hakunaId, topFanInfos = emptyList(),
        userLevel = info.userLevel, decoration = info.decoration, age = 0, userId = info.userId,
        starRanking = info.starRanking, diamondRanking = info.diamondRanking, team = info.team)

    // a UserInfo holding what a FriendInfo knows, the rest empty (the profile popup loads the rest)
    @JvmStatic
    fun fromFriendInfo(info: com.galtedor.bora.api.client.model.FriendInfo): UserInfo = UserInfo(
        displayName = info.displayName, join = 0L, birthYear = 0, gender = info.gender, profileImageUrl = info.profileImageUrl,
        profileThumbnailUrl = info.profileThumbnailUrl, status = info.status, following = false, followedBy = info.followedBy,
        followingCount = 0, followersCount = 0, country = "", receivedStars = 0L, consumedDiamonds = 0L,
        hakunaId = info.hakunaId, topFanInfos = emptyList(), userLevel = info.userLevel, decoration = info.decoration,
        age = 0, userId = 0L, starRanking = info.starRanking, diamondRanking = info.diamondRanking)

    // a UserInfo holding what a room participant's entry knows, the rest empty (the profile popup loads the rest)
    @JvmStatic
    fun fromParticipant(info: LiveRoomParticipantInfo): UserInfo = UserInfo(
        displayName = info.displayName, join = 0L, birthYear = 0, gender = info.gender, profileImageUrl = info.profileImageUrl,
        profileThumbnailUrl = info.profileThumbnailUrl, status = "", following = false, followedBy = false,
        followingCount = 0, followersCount = 0, country = info.countryCode, receivedStars = info.stars, consumedDiamonds = 0L,
        hakunaId = info.hakunaId, topFanInfos = emptyList(), userLevel = info.userLevel, decoration = info.decoration,
        age = 0, userId = info.userId, starRanking = info.starRanking, diamondRanking = info.diamondRanking, team = info.team)

    // --- api ---
    // source, resubscribed after an error with BackoffPolicy delays: at most maxAttempts retries,
    // each delay capped at maxDelay ms; shouldRetry (when given) picks the errors worth a retry
    @JvmStatic
    @JvmOverloads
    fun retryWithBackoff(
        source: Completable,
        maxDelay: Int = 8000,
        maxAttempts: Int? = 3,
        shouldRetry: ((Throwable) -> Boolean)? = null
    ): Completable = source.retryWhen(FlowableRetryMapper<Any, Any>(BackoffPolicy(maxDelay, maxAttempts, shouldRetry)))

    // a multipart form part named partName carrying the file (an image upload)
    @JvmStatic
    fun imagePart(file: File, partName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

    // a count with the locale's grouping separators (12345 -> "12,345")
    @JvmStatic
    fun formatCount(count: Int): String = java.text.NumberFormat.getInstance().format(count)

    // the string under name, or null when it is absent or JSON null
    @JvmStatic
    fun getStringOrNull(json: JSONObject, name: String): String? =
        if (json.isNull(name)) null else json.optString(name)

    // source, disposed (without a value) once signal emits
    @JvmStatic
    fun <T : Any> bindWithEvent(source: Single<T>, signal: Observable<*>): Single<T> =
        source.takeUntil(signal.firstOrError())

    // --- toast ---
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, @StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, resId, length).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, length).show()
    }

    // source, completed early once signal emits (or ends)
    @JvmStatic
    fun bindUntil(source: Completable, signal: Observable<*>): Completable =
        source.takeUntil(signal.take(1).ignoreElements())

    // source, completed early once signal completes
    @JvmStatic
    fun takeUntilSignal(source: Completable, signal: CompletableSource): Completable =
        source.takeUntil(signal)

    // --- media ---
    // the next 10 ms of PCM (format = bits per sample) from the buffer's position; isLast once it reaches the end
    @JvmStatic
    fun fetch10MsData(buffer: java.nio.ByteBuffer, format: Int, channels: Int, sampleRate: Int): app.media.BufferChunk {
        val size = minOf(sampleRate / 100 * channels * (format / 8), buffer.remaining())
        val chunk = buffer.slice()
        chunk.limit(size)
        return app.media.BufferChunk(chunk, buffer.position() + size >= buffer.limit(), size)
    }

    // --- team ---
    // text drawn in color (one ForegroundColorSpan over all of it)
    @JvmStatic
    fun colored(text: CharSequence, @ColorInt color: Int): CharSequence =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    // the team's leader (the member marked leader), or null
    @JvmStatic
    fun getLeaderUser(team: com.galtedor.bora.api.client.model.TeamInfo): com.galtedor.bora.api.client.model.SimpleUserInfo? =
        team.members.firstOrNull { it.leader }?.user

    // the single, with a progress dialog shown while it runs (progress: an Observable that shows the
    // dialog while subscribed, like Dialogs.showProgress); a cancelled dialog ends it with an error
    @JvmStatic
    fun <T : Any> withProgress(source: Single<T>, progress: Observable<*>): Single<T> =
        source.takeUntil(progress.ignoreElements())

    // the Maybe form of withProgress: the maybe, ended empty once the progress dialog ends
    @JvmStatic
    fun <T : Any> withProgress(source: io.reactivex.Maybe<T>, progress: Observable<*>): io.reactivex.Maybe<T> =
        source.takeUntil(progress.ignoreElements().toMaybe<Any>())

    // the present values of source, unwrapped (the Maybe form of filterSome)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> filterSome(source: io.reactivex.Maybe<Optional<T>>): io.reactivex.Maybe<T> =
        source.filter(PresentFilter.INSTANCE as Predicate<Optional<T>>)
            .map(OptionalValueUnwrapper.INSTANCE as Function<Optional<T>, T>)

    // source, completed empty once signal emits (the Maybe form of bindUntil)
    @JvmStatic
    fun <T : Any> bindUntil(source: io.reactivex.Maybe<T>, signal: Observable<*>): io.reactivex.Maybe<T> =
        source.takeUntil(signal.firstElement())

    // runs the action with the activity
    @JvmStatic
    fun runWithActivity(activity: android.app.Activity, action: (android.app.Activity) -> Unit) {
        action(activity)
    }

    // --- store ---
    // the Observable form of retryWithBackoff: source, resubscribed after an error with
    // BackoffPolicy delays (at most maxAttempts retries, null for no limit, each delay capped at
    // maxDelay ms); shouldRetry (when given) picks the errors worth a retry
    @JvmStatic
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> retryWithBackoff(
        source: Observable<T>,
        maxDelay: Int = 8000,
        maxAttempts: Int? = 3,
        shouldRetry: ((Throwable) -> Boolean)? = null
    ): Observable<T> = source.retryWhen(
        app.retry.ObservableRetryMapper<Any, Any>(BackoffPolicy(maxDelay, maxAttempts, shouldRetry))
            as Function<Observable<Throwable>, io.reactivex.ObservableSource<*>>
    )

    // the Flowable form of retryWithBackoff: source, resubscribed after an error with BackoffPolicy
    // delays (at most maxAttempts retries, null for no limit, each delay capped at maxDelay ms)
    @JvmStatic
    @JvmOverloads
    fun <T : Any> retryWithBackoff(
        source: io.reactivex.Flowable<T>,
        maxDelay: Int = 8000,
        maxAttempts: Int? = 3,
        shouldRetry: ((Throwable) -> Boolean)? = null
    ): io.reactivex.Flowable<T> = source.retryWhen(FlowableRetryMapper<Any, Any>(BackoffPolicy(maxDelay, maxAttempts, shouldRetry)))

    // source, completed once signal emits (the Flowable form of bindUntil)
    @JvmStatic
    fun <T : Any> bindUntil(source: io.reactivex.Flowable<T>, signal: Observable<*>): io.reactivex.Flowable<T> =
        source.takeUntil(signal.toFlowable(io.reactivex.BackpressureStrategy.LATEST))

    // --- main ---
    // the status bar in the given colour, with light (white) icons or dark ones (a StatusBarStyle's
    // color and lightIcons)
    @JvmStatic
    fun setStatusBarStyle(activity: android.app.Activity, @ColorInt color: Int, lightIcons: Boolean) {
        val window = activity.window ?: return
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (lightIcons) decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // the same for a window of its own (a full-screen dialog's)
    @JvmStatic
    fun setStatusBarStyle(window: android.view.Window, @ColorInt color: Int, lightIcons: Boolean) {
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (lightIcons) decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // a user known only by the Hakuna id (a link or a search names one): the rest empty, level 0
    // (the profile popup loads the rest)
    @JvmStatic
    fun simpleUserInfoOf(hakunaId: String): com.galtedor.bora.api.client.model.SimpleUserInfo =
        com.galtedor.bora.api.client.model.SimpleUserInfo(hakunaId, "", "", "", false,
            com.galtedor.bora.api.client.model.SimpleUserLevelInfo(0, SimpleTierInfo("", "", "", 0)),
            com.galtedor.bora.api.client.model.UserDecorationInfo(emptyList()), 0L, 0L, 0L)

    // an animator as a Completable: started on subscribe, completes when it ends; disposing
    // cancels it (or, with endOnDispose, jumps it to its end values)
    @JvmStatic
    @JvmOverloads
    fun toCompletable(animator: android.animation.Animator, endOnDispose: Boolean = false): Completable =
        Completable.create { emitter ->
            val listener = object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = emitter.onComplete()
            }
            animator.addListener(listener)
            emitter.setCancellable {
                animator.removeListener(listener)
                if (endOnDispose) animator.end() else animator.cancel()
            }
            animator.start()
        }
}
