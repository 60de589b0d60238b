// Stand-in for androidx.multidex (not on the registries reached here): the VMs this app runs on (API 21+ and the
// JVM under Robolectric) load every dex file themselves, which is where the library's install does nothing too.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
  private MultiDex() {}

  public static void install(Context context) {
  }
}
