package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import java.util.ArrayList;
import java.util.List;

import app.data.PagedListLoader;
import app.data.optional.Optional;
import app.rx.delegate.ObservableHost;

/**
 * Model of the viewer list dialog: the paged participants of one room. The dialog sets the
 * fetcher before reading it.
 */
public final class ViewListPresenter extends ObservableHost {
    public PagedListLoader viewListFetcher;

    public final PagedListLoader getViewListFetcher() {
        return this.viewListFetcher;
    }

    public final void setViewListFetcher(PagedListLoader viewListFetcher) {
        this.viewListFetcher = viewListFetcher;
    }

    /**
     * Drops the participant with this id from the loaded list, as after a kick. Nothing happens
     * while no list is loaded.
     */
    public final void removeParticipant(String participantId) {
        Optional<List> current = (Optional<List>) this.viewListFetcher.resultsSubject.getValue();
        List participants = current != null ? current.value : null;
        if (participants == null) {
            return;
        }
        List<Object> remaining = new ArrayList<>();
        for (Object participant : participants) {
            if (!participantId.equals(((LiveRoomParticipantInfo) participant).getParticipantId())) {
                remaining.add(participant);
            }
        }
        this.viewListFetcher.resultsSubject.onNext(Optional.Companion.of(remaining));
    }
}
