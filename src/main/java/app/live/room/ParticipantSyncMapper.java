/*
 * Ignores the incoming Boolean, bans the held participant through the repository, and emits that
 * participant's id once the ban completes. A failed ban is emitted as an error instead of the id.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import io.reactivex.functions.Function;

public final class ParticipantSyncMapper<T, R> implements Function<Boolean, io.reactivex.SingleSource<String>> {
    public final LiveRoomParticipantInfo info;
    public final LiveRoomRepository repository;

    @Override
    public io.reactivex.SingleSource<String> apply(Boolean obj) {
        String participantId = this.info.getParticipantId();
        return this.repository.banUser(participantId).toSingleDefault(participantId);
    }

    public ParticipantSyncMapper(LiveRoomParticipantInfo liveRoomParticipantInfo, LiveRoomRepository liveRoomRepository) {
        this.info = liveRoomParticipantInfo;
        this.repository = liveRoomRepository;
    }
}
