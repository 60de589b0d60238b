/*
 * Joins a queued entrance effect with the map of effect definitions, looked up by its
 * entranceEffectId, to build the play info.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;

import app.feature.streams.EntranceEffectStreams;
import app.live.event.message.EntranceEffectPlayInfo;
import app.live.event.message.EntranceEffectQueueInfo;

import java.util.Map;

import io.reactivex.functions.BiFunction;

public final class EntranceEffectCombiner implements BiFunction<EntranceEffectQueueInfo, Map<Long, ? extends EntranceEffectInfo>, EntranceEffectPlayInfo> {
    public EntranceEffectCombiner() {
    }

    @Override
    public final EntranceEffectPlayInfo apply(EntranceEffectQueueInfo playInfo, Map<Long, ? extends EntranceEffectInfo> effects) {
        EntranceEffectInfo effectInfo = effects.get(playInfo.entranceEffectId);
        // When the id is not in the map, the shared entrance effect stream is cleared. The play
        // info is still returned, carrying a null effect.
        if (effectInfo == null) {
            EntranceEffectStreams streams = EntranceEffectStreams.INSTANCE;
            EntranceEffectStreams.entranceEffectStream.clear();
        }

        return new EntranceEffectPlayInfo(playInfo, effectInfo);
    }
}
