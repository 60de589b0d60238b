/*
 * Turns a received gift into a Flowable of queue states for the presenter. It waits for the
 * matching gift event while the playGift call runs, with a five-second limit; failures are logged
 * and become an empty stream. When the gift has a url, the file is downloaded on the io scheduler,
 * decoded and retried with backoff, then passed with that wait to PlayGiftFunction. An empty
 * result becomes GiftQueueInfo.DEFAULT.
 */
package app.live.room;

import android.net.Uri;

import app.api.ApiClient;
import app.data.UrlDownloadCallable;
import app.live.event.message.GiftQueueInfo;
import app.live.event.message.GiftSentInfo;
import app.retry.BackoffPolicy;
import app.retry.FlowableRetryMapper;
import app.data.optional.Optional;

import com.galtedor.bora.api.client.service.LiveRoomApi;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class GiftPlayHandler<T, R> implements io.reactivex.functions.Function {
    public final HostGiftFlowFactory owner;

    public GiftPlayHandler(HostGiftFlowFactory host) {
        this.owner = host;
    }

    @Override
    public Object apply(Object o) {
        GiftSentInfo giftSentInfo = (GiftSentInfo) o;
        if (giftSentInfo != null) {
            LiveRoomPresenter2 host = this.owner.presenter;
            boolean isHost = host.enterInfo.isHost;
            // Checked only when Kotlin assertions are enabled: a non-host fails here.
            if (kotlin._Assertions.ENABLED && !isHost) {
                throw new AssertionError("Assertion failed");
            }
            long gift = giftSentInfo.giftId;
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            Thread.currentThread();
            // Only events whose id equals this gift id pass, so events for other gifts cannot end
            // the wait.
            io.reactivex.Observable playEvents = host.giftEvents.filter(new MatchIdPredicate<>(gift));
            io.reactivex.Completable playCall = ApiClient.createApi(LiveRoomApi.class).playGift(host.roomId, gift).doOnComplete(NoOpAction32.INSTANCE);
            // The API Completable emits no items, so only a matching event satisfies take(1). If
            // no event arrives within five seconds, or the call fails, the error is logged and
            // replaced by an empty stream, which later turns into DEFAULT.
            io.reactivex.Observable giftQueue = playEvents.mergeWith(playCall).take(1L).timeout(5L, TimeUnit.SECONDS).doOnError(PlayGiftErrorLogger.INSTANCE).onErrorResumeNext(io.reactivex.Observable.empty());
            String url = giftSentInfo.url;
            if (url != null) {
                Uri url2 = Uri.parse(url);
                io.reactivex.Single single = io.reactivex.Single.fromCallable(new UrlDownloadCallable<>(url2)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                single = single.map(BytesDecoder.INSTANCE);
                BackoffPolicy backoffPolicy = new BackoffPolicy(8000, 3, null);
                // The Single goes through a Flowable so retryWhen can use the backoff mapper; an
                // error that remains after the retries is logged together with the url.
                io.reactivex.Single errorHandled = io.reactivex.Single.fromPublisher(single.toFlowable().retryWhen(new FlowableRetryMapper<>(backoffPolicy))).doOnError(new VoiceUrlDownloadErrorLogger<>(url));
                // A failed download becomes Optional.EMPTY instead of an error, so
                // PlayGiftFunction is still called with giftQueue.
                io.reactivex.Observable partialQueue = errorHandled.onErrorReturnItem(Optional.EMPTY).flatMapObservable(new PlayGiftFunction<>(host, giftQueue));
                NoOpAction4 onComplete = new NoOpAction4(gift);
                io.reactivex.Observable giftVoice = partialQueue.doOnComplete(onComplete);
                giftQueue = giftVoice;
            }
            GiftQueueInfo none = GiftQueueInfo.NONE;
            io.reactivex.Observable just = io.reactivex.Observable.just(GiftQueueInfo.DEFAULT);
            // switchIfEmpty supplies DEFAULT when the chosen stream ends without items, for
            // example after a timeout; BUFFER keeps every item when the consumer is slower.
            return giftQueue.switchIfEmpty(just).toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
        }
        // A null gift is rejected by the Kotlin null check, which throws.
        Intrinsics.checkNotNullParameter(giftSentInfo, "receivedGift");
        throw null;
    }
}
