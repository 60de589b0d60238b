/*
 * Maps a play-center reply to just its play-item list; PlayItemCache's loader applies it before
 * the result reaches the cache.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.PlayCenterInfo;

import io.reactivex.functions.Function;

public final class PlayItemsMapper<T, R> implements Function<T, R> {
    public static final PlayItemsMapper instance = new PlayItemsMapper();

    @Override
    public final R apply(T obj) {
        PlayCenterInfo playCenterInfo = (PlayCenterInfo) obj;
        return (R) playCenterInfo.getPlayItems();
    }
}
