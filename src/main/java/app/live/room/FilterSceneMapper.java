/*
 * Maps a chosen BeautyEffect to an optional, initialized face-tracking scene. The NO_FILTER effect
 * yields an empty Optional. Any other effect builds a HyperfaceScene on the presenter's
 * faceTracker context, loads its assets through an EncryptedSceneProvider using the effect's
 * metaFileName, names it with the sceneKey, and initializes it before wrapping it.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.hyperfacelib.HyperfaceContext;
import com.galtedor.hyperfacelib.HyperfaceScene;

import app.data.optional.Optional;
import app.face.asset.EncryptedSceneProvider;
import app.face.BeautyEffect;

public final class FilterSceneMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LiveRoomPresenter sceneHolder;
    public final Context context;

    public FilterSceneMapper(LiveRoomPresenter sceneHolder, Context context2) {
        this.sceneHolder = sceneHolder;
        this.context = context2;
    }

    @Override
    public final Object apply(Object obj) {
        BeautyEffect beautyEffect = (BeautyEffect) obj;
        if (beautyEffect != null) {
            // The comparison is by identity, so only the NO_FILTER constant itself returns an
            // empty result.
            if (beautyEffect == BeautyEffect.NO_FILTER) {
                Optional.Factory companion = Optional.Companion;
                return Optional.EMPTY;
            }
            Context context2 = this.context;
            HyperfaceContext hyperfaceContext = this.sceneHolder.faceTracker.hyperfaceContext;
            String metaFileName = beautyEffect.metaFileName;
            String sceneKey = beautyEffect.sceneKey;
            // Each null input fails the Kotlin not-null check and throws, naming the missing
            // argument. The checks run in the order context, hyperfaceContext, metaFileName,
            // sceneKey.
            if (context2 == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            } else if (hyperfaceContext == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "hyperfaceContext");
                throw null;
            } else if (metaFileName == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "metaFileName");
                throw null;
            } else if (sceneKey == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "sceneKey");
                throw null;
            } else {
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                // The provider is given the application context, which lives as long as the
                // process, rather than the possibly shorter-lived context passed in.
                Context applicationContext = context2.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                HyperfaceScene hyperfaceScene = new HyperfaceScene(hyperfaceContext, new EncryptedSceneProvider(applicationContext, metaFileName, "d2czOT JQbC92VExUckdFYw=="), sceneKey);
                // Initialization runs here, on whichever thread executes this mapper, so
                // downstream code receives a scene that is already set up.
                hyperfaceScene.initialize();
                timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
                return Optional.Companion.of(hyperfaceScene);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "filter");
            throw null;
        }
    }
}
