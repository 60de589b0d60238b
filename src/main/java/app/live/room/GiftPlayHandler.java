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

import j2.y.d.i;

/**
 * Turns a received GiftSentInfo into the stream that plays that gift. A gift with a url first
 * downloads and decodes the url, then hands the bytes to PlayGiftFunction.
 */
public final class GiftPlayHandler<T, R> implements io.reactivex.functions.Function {
    public final HostGiftFlowFactory owner;

    public GiftPlayHandler(HostGiftFlowFactory host) {
        this.owner = host;
    }

    @Override
    public Object apply(Object o) {
        GiftSentInfo giftSentInfo = (GiftSentInfo) o;
        if (giftSentInfo != null) {
            LiveRoomPresenter2 host = this.owner.state;
            boolean joined = host.enterInfo.isJoined;
            // Checked only when j2.t.a is set. A gift that arrives before the room is joined then
            // fails here.
            if (j2.t.a && !joined) {
                throw new AssertionError("Assertion failed");
            }
            long gift = giftSentInfo.giftId;
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            Thread.currentThread();
            // Only events that a MatchIdPredicate built from this gift's id accepts are used.
            io.reactivex.Observable playEvents = host.giftEvents.C(new MatchIdPredicate<>(gift));
            io.reactivex.Completable playCall = ApiClient.createApi(LiveRoomApi.class).playGift(host.roomId, gift).r(NoOpAction32.instance);
            q3.a.e0.b.b.b(playCall, "other is null");
            // The play call is combined with this gift's events under a 5-second limit. Errors go
            // to PlayGiftErrorLogger.
            io.reactivex.Observable giftQueue = new q3.a.e0.e.e.q0<>(playEvents, playCall).g0(1L).k0(5L, TimeUnit.SECONDS).z(q3.a.e0.b.a.d, PlayGiftErrorLogger.INSTANCE, q3.a.e0.b.a.c, q3.a.e0.b.a.c).S(q3.a.e0.e.e.v.f);
            i.b(giftQueue, "giftPlayQueue\n          …eNext(Observable.empty())");
            String url = giftSentInfo.url;
            if (url != null) {
                Uri url2 = Uri.parse(url);
                i.b(url2, "Uri.parse(url)");
                io.reactivex.Single single = io.reactivex.Single.w(new UrlDownloadCallable<>(url2)).H(io.reactivex.schedulers.Schedulers.c);
                i.b(single, "Single\n        .fromCall…scribeOn(Schedulers.io())");
                single = single.y(BytesDecoder.INSTANCE);
                // Downloads retry according to BackoffPolicy(8000, 3, null). A final failure is
                // logged together with its url.
                BackoffPolicy backoffPolicy = new BackoffPolicy(8000, 3, null);
                io.reactivex.Single errorHandled = io.reactivex.Single.P(single.M().u(new FlowableRetryMapper<>(backoffPolicy))).m(new VoiceUrlDownloadErrorLogger<>(url));
                Optional.Companion optionalCompanion = Optional.Companion;
                io.reactivex.Observable partialQueue = errorHandled.C(Optional.EMPTY).v(new PlayGiftFunction<>(host, giftQueue));
                NoOpAction4 onComplete = new NoOpAction4(gift);
                io.reactivex.Observable giftVoice = partialQueue.z(q3.a.e0.b.a.d, q3.a.e0.b.a.d, onComplete, q3.a.e0.b.a.c);
                i.b(giftVoice, "Uri.parse(url)\n         …d:%s finished\", giftId) }");
                giftQueue = giftVoice;
            }
            GiftQueueInfo none = GiftQueueInfo.NONE;
            io.reactivex.Observable just = io.reactivex.Observable.N(GiftQueueInfo.DEFAULT);
            q3.a.e0.b.b.b(just, "other is null");
            return new q3.a.e0.e.e.o1<>(giftQueue, just).m0(q3.a.b.BUFFER);
        }
        // A null GiftSentInfo never yields a stream; the method ends by throwing.
        i.j("receivedGift");
        throw null;
    }
}
