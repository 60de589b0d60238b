package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: the in-memory state of notifications, push registrations,
 * settings, Google Play products and purchases, entrance effects and direct-message rooms
 * ({@code State.inbox}). Routes lock the owning {@link State} while they read or change it.
 */
public final class InboxAndStoreState {

    /** Notification options on by default (NotificationApi settings): all of them. */
    static final List<Integer> NOTIFICATION_OPTIONS = List.of(10001, 11001, 11002, 11003, 12001, 12002, 12003, 12004,
            13001, 13002, 14001, 15001, 16001, 17001, 18001, 1001001);
    static final int OPTION_DM = 1001001;

    /** One entry of a user's notification center. */
    public static final class Notice {
        public String id;
        public String title;
        public String body;
        public String type;
        public String deepLink;
        public boolean unread = true;
        public long at = System.currentTimeMillis();
    }

    /** A Play purchase the server was told of: credited once, then consumed. */
    public static final class PlayPurchase {
        public long userId;
        public String productId;
        public boolean subscription;
        public boolean consumed;
    }

    /** A direct-message room: its members, who left, who muted it and its messages. */
    public static final class ChatRoom {
        public String id;
        public long creatorId;
        public final List<Long> users = new ArrayList<>();
        public final Set<Long> left = new LinkedHashSet<>();
        public final Set<Long> muted = new LinkedHashSet<>();
        public final Map<Long, Long> lastRead = new LinkedHashMap<>();
        /** {senderId, content}, in order; a message's position is its index + 1. */
        public final List<Object[]> messages = new ArrayList<>();
    }

    /** userId -> notices, newest first. */
    public final Map<Long, List<Notice>> notices = new LinkedHashMap<>();
    /** userId -> enabled notification options; absent = the defaults. */
    public final Map<Long, Set<Integer>> notificationOptions = new LinkedHashMap<>();
    /** userId -> enabled additional settings (10001 auto star exchange, 20001 visitor entrance); none by default. */
    public final Map<Long, Set<Integer>> settings = new LinkedHashMap<>();
    /** userId -> registered FCM tokens. */
    public final Map<Long, Set<String>> fcmTokens = new LinkedHashMap<>();
    /** userIds with a chat message they have not checked. */
    public final Set<Long> newChatMessage = new LinkedHashSet<>();
    /** Diamond products on Google Play: productId -> diamonds. */
    public final Map<String, Long> playProducts = new LinkedHashMap<>();
    /** Premium subscription products on Google Play: productId -> periodic diamonds. */
    public final Map<String, Long> premiumProducts = new LinkedHashMap<>();
    /** userIds with an active premium subscription. */
    public final Set<Long> premium = new LinkedHashSet<>();
    /** purchaseToken -> purchase. */
    public final Map<String, PlayPurchase> playPurchases = new LinkedHashMap<>();
    /** Entrance effects: {id, image url, profile-image start ms, size type}. */
    public final List<Object[]> entranceEffects = new ArrayList<>();
    public final Map<String, ChatRoom> chatRooms = new LinkedHashMap<>();
    /** Diamonds a new direct-message room costs. */
    public volatile int dmPrice = 0;
    /** Star to diamond auto exchange: percentage, star unit, diamonds per star unit. */
    public volatile int autoExchangePercentage = 100;
    public volatile long autoExchangeStarUnit = 10;
    public volatile long autoExchangeDiamondForStarUnit = 1;

    /** The user's enabled notification options (the defaults until changed). */
    public Set<Integer> notificationOptions(long userId) {
        return notificationOptions.computeIfAbsent(userId, id -> new LinkedHashSet<>(NOTIFICATION_OPTIONS));
    }

    /**
     * Puts a notice in the user's center unless the user turned off all notifications (10001) or
     * the option for this kind; returns it, or null when it was not put.
     */
    public Notice notify(State.User user, int option, String type, String title, String body, String deepLink) {
        Set<Integer> on = notificationOptions(user.userId);
        if (!on.contains(10001) || !on.contains(option)) return null;
        Notice n = new Notice();
        n.id = "n" + System.nanoTime();
        n.type = type;
        n.title = title;
        n.body = body;
        n.deepLink = deepLink;
        notices.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(0, n);
        return n;
    }
}
