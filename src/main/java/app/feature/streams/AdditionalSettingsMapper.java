/*
 * Turns a fetched additional-settings response into the set of its enabled options; it serves as
 * the RxJava mapping step for the settings request.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.AdditionalSettingsInfo;

public final class AdditionalSettingsMapper<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final AdditionalSettingsMapper INSTANCE = new AdditionalSettingsMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    // toSet builds a new set from the list, so duplicate entries collapse into one.
    return (R) kotlin.collections.CollectionsKt.toSet(((AdditionalSettingsInfo) it).getEnabledOptions());
  }
}
