/*
 * Maps each feature-flag emission to the current Firebase Remote Config value of
 * home_ranking_section_displayed; the incoming Boolean is only null-checked and plays no part in
 * the result.
 */
package app.main.roomlist;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RankingSectionDisplayedMapper<T, R> implements Function<Boolean, Boolean> {
  public static final RankingSectionDisplayedMapper INSTANCE = new RankingSectionDisplayedMapper<>();

  @Override
  public Boolean apply(Boolean it) {
    Intrinsics.checkNotNullParameter(it, "it");

    return FirebaseRemoteConfig.getInstance().getBoolean("home_ranking_section_displayed");
  }
}
