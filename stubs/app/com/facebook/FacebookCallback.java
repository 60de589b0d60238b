// Stand-in for the Facebook Login SDK (com.facebook, not run here): the result callback of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
