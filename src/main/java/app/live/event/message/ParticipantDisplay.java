/*
 * Chat entry for an event involving two participants. It stores their ids, a type number, and
 * deferred callbacks that build each display name from a Context and convert each side to a full
 * UserInfo. The nested Factory builds instances and comes in three variants, depending on whether
 * each side arrives as SimpleUserInfo or LiveRoomParticipantInfo; each variant picks the matching
 * name formatter and converter. Two Kotlin lazy holders are also created over UserInfoGetter; a
 * lazy computes its value at most once, on first read.
 */
package app.live.event.message;

import android.content.Context;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.UserInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.UserInfoGetter;
import app.live.room.LiveChatTextKt;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class ParticipantDisplay implements ChatItem {
  public static final KProperty[] properties;
  public static final Factory factory = new Factory(null);
  /**
   * Lazy holders backing userInfo1 and userInfo2, the two properties reflected in the static
   * block.
   */
  public final Lazy userInfo1$delegate;
  public final Lazy userInfo2$delegate;
  public final int type;
  public final String participantId1;
  public final String participantId2;
  /**
   * Name providers take a Context because the formatting helpers need one, so names are built at
   * display time, not at construction.
   */
  public final Function1<Context, CharSequence> name1Provider;
  public final Function1<Context, CharSequence> name2Provider;
  public final Function0<UserInfo> userInfo1Provider;
  public final Function0<UserInfo> userInfo2Provider;

  static {
    KProperty[] props = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantDisplay.class), "userInfo1", "getUserInfo1()Lcom/galtedor/bora/api/client/model/UserInfo;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantDisplay.class), "userInfo2", "getUserInfo2()Lcom/galtedor/bora/api/client/model/UserInfo;"))};
    properties = props;
  }

  /**
   * Stores the callbacks without running any of them. No name is formatted and no user info is
   * converted here, so construction works without a Context.
   */
  public ParticipantDisplay(int type, String participantId1, String participantId2, Function1<Context, CharSequence> name1Provider, Function1<Context, CharSequence> name2Provider, Function0<UserInfo> userInfo1Provider, Function0<UserInfo> userInfo2Provider, DefaultConstructorMarker marker) {
    this.type = type;
    this.participantId1 = participantId1;
    this.participantId2 = participantId2;
    this.name1Provider = name1Provider;
    this.name2Provider = name2Provider;
    this.userInfo1Provider = userInfo1Provider;
    this.userInfo2Provider = userInfo2Provider;
    // Each lazy wraps a UserInfoGetter given an index and this instance, and the getter runs only
    // when its property is first read.
    this.userInfo1$delegate = kotlin.LazyKt.lazy(new UserInfoGetter(0, this));
    this.userInfo2$delegate = kotlin.LazyKt.lazy(new UserInfoGetter(1, this));
  }

  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
    }

    /**
     * The first side is a plain user and the second a room participant. The user's name goes
     * through formatUserName, and the participant's through formatHostName with false as its last
     * argument. Each side's user info is converted by the FormatUtils helper that matches its
     * type. The second id is read from participant2 immediately, so a null participant2 fails here
     * rather than later.
     */
    public final ParticipantDisplay createMixed(int type, final List<String> words, final SimpleUserInfo user1, String participantId1, final LiveRoomParticipantInfo participant2) {
      // The callbacks capture words, user1 and participant2 by reference. If the words list is
      // changed later, names formatted afterwards see the change.
      return new ParticipantDisplay(type, participantId1, participant2.getParticipantId(), new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatUserName(user1, context, words);
        }
      }, new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatHostName(participant2, context, words, false);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          SimpleUserInfo info = user1;
          return FormatUtils.fromSimpleUserInfo(info);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          LiveRoomParticipantInfo info = participant2;
          return FormatUtils.fromParticipant(info);
        }
      }, null);
    }

    /**
     * Both sides are plain users, so both names use formatUserName and both conversions use
     * fromSimpleUserInfo. The two ids come in as separate arguments rather than being read from
     * the user objects.
     */
    public final ParticipantDisplay createFromUsers(int type, final List<String> words, final SimpleUserInfo user1, final SimpleUserInfo user2, String participantId1, String participantId2) {
      return new ParticipantDisplay(type, participantId1, participantId2, new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatUserName(user1, context, words);
        }
      }, new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatUserName(user2, context, words);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          SimpleUserInfo info = user1;
          return FormatUtils.fromSimpleUserInfo(info);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          SimpleUserInfo info = user2;
          return FormatUtils.fromSimpleUserInfo(info);
        }
      }, null);
    }

    /**
     * Both sides are room participants: both ids are read from them at once, both names use
     * formatHostName with false, and both conversions use fromParticipant.
     */
    public final ParticipantDisplay createFromParticipants(int type, final List<String> words, final LiveRoomParticipantInfo user1, final LiveRoomParticipantInfo user2) {
      return new ParticipantDisplay(type, user1.getParticipantId(), user2.getParticipantId(), new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatHostName(user1, context, words, false);
        }
      }, new Function1<Context, CharSequence>() {
        public final CharSequence invoke(Context context) {
          return LiveChatTextKt.formatHostName(user2, context, words, false);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          LiveRoomParticipantInfo info = user1;
          return FormatUtils.fromParticipant(info);
        }
      }, new Function0<UserInfo>() {
        public final UserInfo invoke() {
          UserInfo.Companion companion = UserInfo.Companion;
          LiveRoomParticipantInfo info = user2;
          return FormatUtils.fromParticipant(info);
        }
      }, null);
    }
  }
}
