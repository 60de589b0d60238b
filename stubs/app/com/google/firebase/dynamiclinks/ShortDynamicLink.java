// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks, not served): a built link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
  Uri getShortLink();
}
