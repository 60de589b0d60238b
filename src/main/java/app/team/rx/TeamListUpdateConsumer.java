/*
 * Replaces the applicant adapter's items with each received list. It then calls
 * notifyDataSetChanged and notifyChangedAt(50), in that order.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class TeamListUpdateConsumer<T> implements Consumer {
    public final TeamApplicantAdapter adapter;

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        TeamApplicantAdapter teamApplicantAdapter = this.adapter;
        teamApplicantAdapter.items.clear();
        teamApplicantAdapter.items.addAll(list);
        teamApplicantAdapter.notifyDataSetChanged();
        teamApplicantAdapter.notifyChangedAt(50);
    }

    public TeamListUpdateConsumer(TeamApplicantAdapter teamApplicantAdapter) {
        this.adapter = teamApplicantAdapter;
    }
}
