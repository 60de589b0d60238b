/*
 * Each get() builds a new HeadsetMonitor from the Context that its provider supplies, and returns
 * the monitor after a null check.
 */
package app.di.module;

import android.content.Context;
import app.device.headset.HeadsetMonitor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkFactory implements Provider {
  public final SdkModule module;

  public final Provider<Context> contextProvider;

  public SdkFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Nothing is cached here, so repeated get() calls produce separate monitors, each built over
    // the Context returned by that call.
    HeadsetMonitor headsetMonitor = new HeadsetMonitor(context);
    Preconditions.checkNotNull(headsetMonitor, "Cannot return null from a non-@Nullable @Provides method");
    return headsetMonitor;
  }
}
