/*
 * Lists the two kinds of friend list, followers and following. Each constant has an apiName
 * string, string resources for its screen title and its empty-list placeholder, and an order value
 * (3 for FOLLOWER, 2 for FOLLOWING). FriendPageSource uses the following endpoint only for
 * FOLLOWING.
 */
package app.profile.premium;

import com.obbetra.bora.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FriendListType {
  FOLLOWER("follower", R.string.follower_list_title, R.string.follower_list_empty_placeholder, 3),
  FOLLOWING(
      "following",
      R.string.following_list_title,
      R.string.following_list_empty_placeholder,
      2);

  public static final Companion Companion = new Companion(null);
  public final String apiName;
  public final int emptyRes;
  public final int order;
  public final int titleRes;

  FriendListType(String apiName, int titleRes, int emptyRes, int order) {
    this.apiName = apiName;
    this.titleRes = titleRes;
    this.emptyRes = emptyRes;
    this.order = order;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
