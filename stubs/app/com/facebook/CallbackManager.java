// Stand-in for the Facebook Login SDK (com.facebook, not run here): routes activity results to the login callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      // No login activity is ever started here, so no result belongs to it.
      return (requestCode, resultCode, data) -> false;
    }
  }
}
