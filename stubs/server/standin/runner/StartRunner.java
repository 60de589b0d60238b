package standin.runner;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.server.StandInServer;

/**
 * The start runner (host side): starts the server stand-in on this machine, points the app at it
 * (system properties bora.api.url, bora.image.url), then boots the app under Robolectric through
 * {@link AppSession}, which takes user actions from standard input. Run outside Surefire, e.g.
 * {@code mvn -q -o test-compile exec:java} (-Dexec.args=PORT; -Dbora.server.demo=false for an
 * empty server, -Dbora.server.minVersion=2 to force an update; -Dbora.server.log=true logs requests).
 */
public final class StartRunner {
    private StartRunner() {}

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = StandInServer.start(port);
        server.configureFromProperties();
        server.setAppProperties();
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("stand-in server: " + server.baseUrl() + "  STOMP " + server.stompUri());
        Result result = new JUnitCore().run(sessionClass());
        for (Failure f : result.getFailures()) {
            System.out.println("session failed: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric-annotated session class: {@link AppSession}, or a subclass named by -Dbora.session. */
    static Class<?> sessionClass() throws ClassNotFoundException {
        String name = System.getProperty("bora.session");
        return name == null ? AppSession.class : Class.forName(name);
    }
}
