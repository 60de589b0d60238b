package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (the REST API of com.galtedor.bora.api.client.service, the
 * image host, the STOMP broker and the media broker), on this machine, with in-memory state ({@link State}).
 * One routes class per API service ({@code *ApiRoutes}) registers that service's endpoints.
 *
 * <pre>
 *   StandInServer server = StandInServer.start();     // free ports
 *   server.baseUrl()   // http://127.0.0.1:PORT/   what the app's API base URL is set to
 *   server.state()     // users, rooms, versions ... to arrange or check
 *   server.stop();
 * </pre>
 * Standalone: {@code main [port]} (0 or nothing = a free port); see {@link #configureFromProperties}.
 */
public final class StandInServer implements AutoCloseable {

    private final State state = new State();
    private final HttpServer http;
    private final Router router;
    private final StompBroker broker;
    private final MediaBroker mediaBroker;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        router = new Router(this);
        http.createContext("/", router);
        http.setExecutor(executor);
        broker = new StompBroker(state);
        mediaBroker = new MediaBroker(state);
        HakunaApiRoutes.register(router);
        LoginApiRoutes.register(router);
        LiveRoomApiRoutes.register(router);
        LiveRoomViewerApiRoutes.register(router);
        RecommendApiRoutes.register(router);
        RankingApiRoutes.register(router);
        UserApiRoutes.register(router);
        FriendApiRoutes.register(router);
        SearchApiRoutes.register(router);
        ReportApiRoutes.register(router);
        FaceBeautyApiRoutes.register(router);
        ImageApiRoutes.register(router);
        NotificationApiRoutes.register(router);
        PushApiRoutes.register(router);
        SettingsApiRoutes.register(router);
        WalletApiRoutes.register(router);
        GooglePlayApiRoutes.register(router);
        ItemStoreApiRoutes.register(router);
        ChatApiRoutes.register(router);
        WebPageRoutes.register(router);
        BlockApiRoutes.register(router);
        TeamApiRoutes.register(router);
        TeamNotificationApiRoutes.register(router);
        RegionApiRoutes.register(router);
        AccountApiRoutes.register(router);
        PlayCenterApiRoutes.register(router);
        PollApiRoutes.register(router);
        DiceApiRoutes.register(router);
        RouletteApiRoutes.register(router);
        CrownApiRoutes.register(router);
        LiveRoomGuestApiRoutes.register(router);
        LiveRoomAfkRoutes.register(router);
        LiveRoomMediaApiRoutes.register(router);
        MetadataApiRoutes.register(router);
    }

    /** Starts on a free port. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 = a free one); the STOMP broker takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        s.state.imageBase = "http://127.0.0.1:" + s.port();
        s.broker.start(0);
        s.mediaBroker.start(0);
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base URL (ends with a slash, as Retrofit wants). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The image host's base URL: the same server. */
    public String imageUrl() {
        return baseUrl();
    }

    /** The STOMP broker's address, as handed out at login. */
    public String stompUri() {
        return "tcp://127.0.0.1:" + broker.port();
    }

    /** The media broker's address, as handed out at login. */
    public String mediaBrokerUri() {
        return "ws://127.0.0.1:" + mediaBroker.port() + "/";
    }

    public MediaBroker mediaBroker() {
        return mediaBroker;
    }

    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    public StompBroker broker() {
        return broker;
    }

    /** Points the app at this server: the system properties its ApiClient reads. */
    public void setAppProperties() {
        System.setProperty("bora.api.url", baseUrl());
        System.setProperty("bora.image.url", imageUrl());
        System.setProperty("bora.web.url", baseUrl() + "web");
    }

    public void stop() {
        http.stop(0);
        broker.stop();
        mediaBroker.stop();
        executor.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    /** A few users with open rooms, keywords and a banner, so a fresh app has something to browse. */
    public void seedDemo() {
        State s = state;
        s.addKeyword("music", "Music", "Music");
        s.addKeyword("talk", "Talk", "Talk");
        s.addKeyword("game", "Game", "Game");
        State.User mina = s.addUser("mina", "Mina");
        mina.gender = "FEMALE";
        mina.country = "KR";
        mina.region = "KR";
        mina.receivedStars = 1200;
        State.User leo = s.addUser("leo", "Leo");
        leo.gender = "MALE";
        leo.receivedStars = 300;
        State.User ana = s.addUser("ana", "Ana");
        ana.gender = "FEMALE";
        ana.country = "BR";
        ana.region = "BR";
        State.Room r1 = s.addRoom(mina, "Late night songs");
        r1.keywordId = "music";
        State.Room r2 = s.addRoom(leo, "Ask me anything");
        r2.keywordId = "talk";
        State.Room r3 = s.addRoom(ana, "Speedrun practice");
        r3.keywordId = "game";
        s.addBanner(s.imageUrl("banner-1.png"), "hakuna://ranking", "Weekly ranking");
        s.addGift("rose", "Rose", 10, 10);
        s.addGift("cake", "Cake", 100, 100);
        s.addGift("rocket", "Rocket", 1000, 1000);
        s.inbox.playProducts.put("diamond_100", 100L);
        s.inbox.playProducts.put("diamond_500", 500L);
        s.inbox.premiumProducts.put("premium_monthly", 300L);
        s.inbox.entranceEffects.add(new Object[]{1L, s.imageUrl("entrance-1.webp"), 500L, "LARGE"});
    }

    /**
     * Applies the system properties of a standalone start: demo data unless
     * -Dbora.server.demo=false; -Dbora.server.minVersion=CODE sets the lowest app version code that
     * may run (the app's is 1: 2 brings up the forced update); -Dbora.server.sessionSeconds=N ends each session after N
     * seconds; -Dbora.agent=true makes a member who logs in an agent; -Dbora.server.dmPrice=N makes a new direct
     * message cost N diamonds.
     */
    public void configureFromProperties() {
        if (!"false".equals(System.getProperty("bora.server.demo"))) seedDemo();
        String min = System.getProperty("bora.server.minVersion");
        if (min != null) state.setMinVersion(Integer.parseInt(min), min + ".0.0");
        state.sessionSeconds = Integer.getInteger("bora.server.sessionSeconds", 0);
        state.agentLogins = Boolean.getBoolean("bora.agent");
        state.inbox.dmPrice = Integer.getInteger("bora.server.dmPrice", 0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        server.configureFromProperties();
        server.router.log = true;
        System.out.println("stand-in server: " + server.baseUrl() + "  STOMP " + server.stompUri());
        Thread.currentThread().join();
    }
}
