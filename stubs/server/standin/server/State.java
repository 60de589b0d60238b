package standin.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's own server: the in-memory state every route reads and changes (users and
 * their tokens and wallets, follows, live rooms, banners, room keywords, the gift ledger, hosted
 * images, the app versions). Every method locks this object; routes that change several things at
 * once do it in {@code synchronized (state)}.
 */
public final class State {

    /** One account: a member or a visitor (visitor login). */
    public static final class User {
        public long userId;
        public String hakunaId;
        public String displayName;
        public String gender = "OTHER";
        public String country = "US";
        public String region = "US";
        public int birthYear = 2000;
        public String status = "";
        /** Name of the profile image under the image host (see {@link State#imageUrl}), or null for the generated one. */
        public String profileImage;
        public long stars;
        public long receivedStars;
        public long diamonds;
        public long chargedDiamonds;
        public long consumedDiamonds;
        /** Bumped on every wallet change. */
        public long walletVersion;
        public int level = 1;
        public long join = System.currentTimeMillis();
        public boolean visitor;
        public boolean agent;
        /** Live boosts held, not yet used. */
        public int liveBoosts;
        /** The user's own referral code (UserApiRoutes), or null until made. */
        public String referralCode;
        /** The code the user redeemed, or null. */
        public String redeemedReferralCode;
    }

    /** One live room, open until its host ends it. */
    public static final class Room {
        public long roomId;
        public long hostId;
        public String name;
        public String desc;
        public String welcomeMessage;
        public String notice;
        public String keywordId;
        public boolean privateRoom;
        public boolean allowVisitor = true;
        public boolean video = true;
        public boolean cameraOn = true;
        public boolean guestSlotOpen;
        public String slotLayout = "SLOT_LAYOUT_NO_GUEST";
        public String region;
        public String country;
        public String channelName;
        public long startedOn = System.currentTimeMillis();
        public long version = 1;
        /** Users in the room (the host included), in order of entry. */
        public final Set<Long> participants = new java.util.LinkedHashSet<>();
        public final Set<Long> managers = new HashSet<>();
        /** Users the host let in (a private room admits only them). */
        public final Set<Long> invited = new HashSet<>();
        /** Users put out of the room, who may not enter again. */
        public final Set<Long> dismissed = new HashSet<>();
        /** Users on a slot who are away (the app in the background or in a phone call). */
        public final Set<Long> afk = new HashSet<>();
        /** When each one in the room came in (user id -> ms), and the viewers who sent this room its free star. */
        public final java.util.Map<Long, Long> enteredAt = new java.util.HashMap<>();
        public final Set<Long> freeStarSent = new HashSet<>();
        /** The play items the host runs (null when none). */
        public PollApiRoutes.Poll poll;
        public DiceApiRoutes.Dice dice;
        public RouletteApiRoutes.Roulette roulette;
        /** Guests on their slots (slot -> user id) and the host's open invitations by id. */
        public final java.util.TreeMap<Integer, Long> guests = new java.util.TreeMap<>();
        public final java.util.Map<Long, LiveRoomGuestApiRoutes.Invitation> invitations = new java.util.LinkedHashMap<>();
        public long invitationVersion;
        /** Live boosts running in the room: how many, until when. */
        public int boostCount;
        public long boostEndAt;
        /** The streams the host and guests publish on the media broker (user id -> stream id). */
        public final java.util.Map<Long, String> streams = new java.util.HashMap<>();
    }

    /** A gift on sale for diamonds; the receiver gets {@code reward} stars. */
    public static final class GiftProduct {
        public String itemId;
        public String category = "DIAMOND";
        public String displayName;
        public long price;
        public long reward;
        public long expIncrement;
        public boolean largePlaying;
    }

    /** A notice shown in every room. */
    public static final class Announcement {
        public String type = "NORMAL";
        public String contents;
        public String messageBackgroundColor = "#CC000000";
        public long appearEffectTime = 300;
        public long disappearEffectTime = 300;
        public long displayTime = 5000;
        public long version = 1;
    }

    public static final class Banner {
        public long bannerId;
        public String imageUrl;
        public String linkUrl;
        public String contents;
    }

    public static final class Keyword {
        public String keywordId;
        public String keywordName;
        public String localizedName;
    }

    /** One gift or payment: who gave how many diamonds to whom, worth how many stars, and when. */
    public static final class LedgerEntry {
        public long fromUserId;
        public long toUserId;
        public long roomId;
        public long diamonds;
        public long stars;
        public long at = System.currentTimeMillis();
    }

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    /** "provider:id" (facebook, google, twitter, apple, email) -> userId. */
    private final Map<String, Long> logins = new LinkedHashMap<>();
    /** email username -> password. */
    private final Map<String, String> passwords = new LinkedHashMap<>();
    /** follower userId -> followed userIds. */
    private final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final List<Banner> banners = new ArrayList<>();
    private final List<Keyword> keywords = new ArrayList<>();
    private final List<LedgerEntry> ledger = new ArrayList<>();
    private final List<GiftProduct> gifts = new ArrayList<>();
    private final List<Announcement> announcements = new ArrayList<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    /** Lowest app version code that may run; an older app must update. */
    public volatile int minVersionCode = 0;
    public volatile String minVersionName = "0.0.0";
    public volatile int recVersionCode = 0;
    public volatile String recVersionName = "0.0.0";
    public volatile int latestVersionCode = 1;
    public volatile String latestVersionName = "1.0.0";
    public volatile String updateUrl = "market://details?id=com.obbetra.bora";

    /** Device ids ("type:id", e.g. "aid:<hash>") barred from the app; a device sending one of them is blocked. */
    public final Set<String> blockedDevices = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Abuse reports and warnings as received ({reporter userId, kind, the request body}), newest last. */
    public final List<Object[]> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** ICE servers handed to the app for WebRTC, each {uri, username, password}; none by default. */
    public final List<String[]> iceServers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The face beauty values the app's "Auto" beauty applies: {eye, cheek, jaw, remaining}, each 0..1. */
    public volatile double[] beautyEffectValues = {0.5, 0.4, 0.3, 0.2};

    /** Notifications, push, settings, Play store and direct messages ({@link InboxAndStoreState}). */
    public final InboxAndStoreState inbox = new InboxAndStoreState();
    /** Names of the images the image host has served, in order (the host's access log). */
    public final List<String> imagesServed = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** Set by the server when it starts: its image host root, e.g. http://127.0.0.1:PORT . */
    volatile String imageBase = "";

    public long nextId() {
        return ids.incrementAndGet();
    }

    private final AtomicLong stamps = new AtomicLong();

    /** A status's createdAt: now, yet later than the last one, so two made in one millisecond still order. */
    public long stamp() {
        return stamps.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1));
    }

    // ---- versions

    /** Sets the lowest app version code that may run (the app's is its manifest versionCode). */
    public void setMinVersion(int code, String name) {
        minVersionCode = code;
        minVersionName = name;
        if (latestVersionCode < code) {
            latestVersionCode = code;
            latestVersionName = name;
        }
        if (recVersionCode < code) {
            recVersionCode = code;
            recVersionName = name;
        }
    }

    // ---- users

    /** Adds a member with a fresh id and hakunaId (unless set) and returns it. */
    public synchronized User addUser(User user) {
        if (user.userId == 0) user.userId = nextId();
        if (user.hakunaId == null) user.hakunaId = (user.visitor ? "visitor" : "user") + user.userId;
        if (user.displayName == null) user.displayName = user.hakunaId;
        users.put(user.userId, user);
        return user;
    }

    public synchronized User addUser(String hakunaId, String displayName) {
        User u = new User();
        u.hakunaId = hakunaId;
        u.displayName = displayName;
        return addUser(u);
    }

    public synchronized User user(long userId) {
        return users.get(userId);
    }

    public synchronized User userByHakunaId(String hakunaId) {
        for (User u : users.values()) if (u.hakunaId.equals(hakunaId)) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.userId);
        sessionStarts.put(token, System.currentTimeMillis());
        return token;
    }

    public synchronized User userByToken(String token) {
        if (sessionSeconds > 0 && System.currentTimeMillis() - sessionStarts.getOrDefault(token, 0L) > sessionSeconds * 1000L) {
            expireSession(token);
        }
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** How long a session lasts (-Dbora.server.sessionSeconds); after it, calls with its token get 20001. 0: no end. */
    public int sessionSeconds;
    /** -Dbora.agent=true: a member who logs in is made an agent (may warn rooms and users). */
    public boolean agentLogins;
    private final Map<String, Long> sessionStarts = new java.util.HashMap<>();

    public synchronized void endSession(String token) {
        tokens.remove(token);
    }

    private final java.util.Set<String> expiredTokens = new java.util.HashSet<>();

    /** The session's time runs out: its token no longer names the user, and calls with it get 20001. */
    public synchronized void expireSession(String token) {
        if (tokens.remove(token) != null) expiredTokens.add(token);
    }

    public synchronized boolean expired(String token) {
        return expiredTokens.contains(token);
    }

    /** Links a sign-in (provider and its user id) to an account. */
    public synchronized void link(String provider, String providerUserId, User user) {
        logins.put(provider + ":" + providerUserId, user.userId);
    }

    /** Closes the account: its sign-ins and sessions end. */
    public synchronized void deactivate(User user) {
        logins.values().removeIf(id -> id == user.userId);
        tokens.values().removeIf(id -> id == user.userId);
    }

    /** The account signed in with this provider's user id, or null. */
    public synchronized User linked(String provider, String providerUserId) {
        Long id = logins.get(provider + ":" + providerUserId);
        return id == null ? null : users.get(id);
    }

    public synchronized void setPassword(String username, String password) {
        passwords.put(username, password);
    }

    public synchronized boolean passwordMatches(String username, String password) {
        return password != null && password.equals(passwords.get(username));
    }

    public synchronized void follow(long followerId, long followedId) {
        follows.computeIfAbsent(followerId, k -> new java.util.LinkedHashSet<>()).add(followedId);
    }

    public synchronized void unfollow(long followerId, long followedId) {
        Set<Long> s = follows.get(followerId);
        if (s != null) s.remove(followedId);
    }

    public synchronized boolean follows(long followerId, long followedId) {
        Set<Long> s = follows.get(followerId);
        return s != null && s.contains(followedId);
    }

    /** The users this one follows, in order of following. */
    public synchronized List<User> following(long userId) {
        List<User> out = new ArrayList<>();
        Set<Long> s = follows.get(userId);
        if (s != null) for (Long id : s) out.add(users.get(id));
        return out;
    }

    /** The users following this one. */
    public synchronized List<User> followers(long userId) {
        List<User> out = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : follows.entrySet()) if (e.getValue().contains(userId)) out.add(users.get(e.getKey()));
        return out;
    }

    public synchronized int followingCount(long userId) {
        Set<Long> s = follows.get(userId);
        return s == null ? 0 : s.size();
    }

    public synchronized int followersCount(long userId) {
        int n = 0;
        for (Set<Long> s : follows.values()) if (s.contains(userId)) n++;
        return n;
    }

    // ---- rooms

    /** Opens a room for its host (hostId must be set) and returns it; the host is its first participant. */
    public synchronized Room addRoom(Room room) {
        User host = users.get(room.hostId);
        if (host == null) throw new IllegalArgumentException("no user " + room.hostId);
        if (room.roomId == 0) room.roomId = nextId();
        if (room.name == null) room.name = host.displayName;
        if (room.region == null) room.region = host.region;
        if (room.country == null) room.country = host.country;
        if (room.channelName == null) room.channelName = "/topic/live-room." + room.roomId;
        room.participants.add(host.userId);
        rooms.put(room.roomId, room);
        return room;
    }

    /** Opens a room hosted by the user, with this title. */
    public synchronized Room addRoom(User host, String name) {
        Room r = new Room();
        r.hostId = host.userId;
        r.name = name;
        return addRoom(r);
    }

    public synchronized Room room(long roomId) {
        return rooms.get(roomId);
    }

    public synchronized void removeRoom(long roomId) {
        rooms.remove(roomId);
    }

    /** Open rooms, newest first. */
    public synchronized List<Room> rooms() {
        List<Room> list = new ArrayList<>(rooms.values());
        java.util.Collections.reverse(list);
        return list;
    }

    // ---- banners, keywords

    public synchronized Banner addBanner(String imageUrl, String linkUrl, String contents) {
        Banner b = new Banner();
        b.bannerId = nextId();
        b.imageUrl = imageUrl;
        b.linkUrl = linkUrl;
        b.contents = contents;
        banners.add(b);
        return b;
    }

    public synchronized List<Banner> banners() {
        return new ArrayList<>(banners);
    }

    public synchronized Keyword addKeyword(String keywordId, String keywordName, String localizedName) {
        Keyword k = new Keyword();
        k.keywordId = keywordId;
        k.keywordName = keywordName;
        k.localizedName = localizedName;
        keywords.add(k);
        return k;
    }

    public synchronized List<Keyword> keywords() {
        return new ArrayList<>(keywords);
    }

    /** The room the user hosts, or null. */
    public synchronized Room roomHostedBy(long userId) {
        for (Room r : rooms.values()) if (r.hostId == userId) return r;
        return null;
    }

    // ---- gifts, announcements

    public synchronized GiftProduct addGift(String itemId, String displayName, long price, long reward) {
        GiftProduct g = new GiftProduct();
        g.itemId = itemId;
        g.displayName = displayName;
        g.price = price;
        g.reward = reward;
        g.expIncrement = price;
        gifts.add(g);
        return g;
    }

    public synchronized List<GiftProduct> gifts() {
        return new ArrayList<>(gifts);
    }

    public synchronized GiftProduct gift(String itemId) {
        for (GiftProduct g : gifts) if (g.itemId.equals(itemId)) return g;
        return null;
    }

    public synchronized Announcement addAnnouncement(String contents) {
        Announcement a = new Announcement();
        a.contents = contents;
        announcements.add(a);
        return a;
    }

    public synchronized List<Announcement> announcements() {
        return new ArrayList<>(announcements);
    }

    /** Adds diamonds to the user's wallet (a purchase). */
    public synchronized void chargeDiamonds(User user, long diamonds) {
        user.diamonds += diamonds;
        user.chargedDiamonds += diamonds;
        user.walletVersion++;
    }

    // ---- ledger

    public synchronized void record(LedgerEntry entry) {
        ledger.add(entry);
    }

    public synchronized List<LedgerEntry> ledgerSince(long since) {
        List<LedgerEntry> out = new ArrayList<>();
        for (LedgerEntry e : ledger) if (e.at >= since) out.add(e);
        return out;
    }

    // ---- images

    public synchronized void putImage(String name, byte[] bytes) {
        images.put(name, bytes);
    }

    public synchronized byte[] image(String name) {
        return images.get(name);
    }

    /** Address of a hosted image. */
    public String imageUrl(String name) {
        return imageBase + "/images/" + name;
    }

    /** Address of the user's profile image (its own upload, else one drawn for it). */
    public String profileImageUrl(User user) {
        return imageUrl(user.profileImage != null ? user.profileImage : "avatar-" + user.userId + ".png");
    }

    // ---- blocks, teams

    /** Blocks: a user's id -> the ids of the users they block, in order of blocking (BlockApiRoutes). */
    public final Map<Long, Set<Long>> blocks = new LinkedHashMap<>();
    /** Teams by id (TeamApiRoutes). */
    public final Map<Long, TeamApiRoutes.Team> teams = new LinkedHashMap<>();
}
