/*
 * Sorts PollOptionInfo values by their participated count by passing the two counts to
 * compareValues in swapped order; any other element type fails the cast.
 */
package app.live.poll.ui;

import com.galtedor.bora.api.client.model.PollOptionInfo;

import java.util.Comparator;

// Orders options by participation count, highest first.
public final class ParticipatedCountComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t1) {
    return kotlin.comparisons.ComparisonsKt.compareValues(((PollOptionInfo)t1).getParticipatedCount(), ((PollOptionInfo)t).getParticipatedCount());
  }
}
