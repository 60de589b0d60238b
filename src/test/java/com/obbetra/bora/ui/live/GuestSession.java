package com.obbetra.bora.ui.live;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Before;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import com.obbetra.bora.ui.main.start.HostLogin;

import standin.runner.AppSession;
import standin.server.LiveRoomGuestApiRoutes;
import standin.server.StandInServer;
import standin.server.State;

/**
 * The start runner for the guest jobs by hand: {@code mvn -q -o test-compile exec:java
 * -Dexec.mainClass=com.obbetra.bora.ui.live.GuestSession} (-Dbora.guest=host, viewer or invited).
 * host: "Hana" signs up and may go live; Leo and Ana follow her; once her room is open, Zoe is in it;
 * Zoe accepts each invitation to a guest slot five seconds after it comes (as her app would).
 * viewer: "Vera" signs up; Mina's room ("Late night songs") has three open guest slots.
 * invited: as viewer, and three seconds after Vera enters Mina's room Mina invites her to a slot
 * (through the server's invite call, as Mina's app would).
 */
public class GuestSession extends AppSession {

    static boolean viewer() {
        return !"host".equals(System.getProperty("bora.guest", "host"));
    }

    @Before
    public void logIn() {
        if (viewer()) HostLogin.signUp("vera@example.test", "Vera");
        else HostLogin.signUp("hana@example.test", "Hana");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        server.configureFromProperties();
        server.setAppProperties();
        State s = server.state();
        State.User mina = s.userByHakunaId("mina");
        State.Room songs = s.roomHostedBy(mina.userId);
        songs.guestSlotOpen = true;
        songs.slotLayout = "SLOT_LAYOUT_THREE_GUEST";
        State.User zoe = s.addUser("zoe", "Zoe");
        Thread others = new Thread(() -> {
            try {
                if ("invited".equals(System.getProperty("bora.guest"))) inviteVera(server, mina, songs);
                else if (viewer()) return;
                else zoeJoinsHana(server, zoe);
            } catch (InterruptedException ignored) {
                // the session is over
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        others.setDaemon(true);
        others.start();
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(GuestSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("session failed: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The user who signed up as this (the sign-up names them by their email). */
    static State.User named(State s, String name) {
        for (State.User u : s.users()) if (u.displayName != null && u.displayName.toLowerCase().startsWith(name.toLowerCase())) return u;
        return null;
    }

    /** Once Hana has signed up Leo and Ana follow her; once her room is open, Zoe is in it. */
    static void zoeJoinsHana(StandInServer server, State.User zoe) throws Exception {
        State s = server.state();
        State.User leo = s.userByHakunaId("leo");
        while (true) {
            State.User hana = named(s, "Hana");
            State.Room room = hana == null ? null : s.roomHostedBy(hana.userId);
            if (hana != null && !s.follows(leo.userId, hana.userId)) {
                s.follow(leo.userId, hana.userId);
                s.follow(s.userByHakunaId("ana").userId, hana.userId);
            }
            if (room != null) {
                System.out.println("(Hana's room is open" + (room.privateRoom ? ", private to " + room.invited.size() + " followers" : "") + ")");
                synchronized (s) {
                    room.participants.add(zoe.userId);
                }
                zoeAccepts(server, room, zoe);
                return;
            }
            Thread.sleep(200);
        }
    }

    /** Zoe accepts each invitation of hers to a slot of the room, five seconds after it comes. */
    static void zoeAccepts(StandInServer server, State.Room room, State.User zoe) throws Exception {
        while (true) {
            Thread.sleep(200);
            LiveRoomGuestApiRoutes.Invitation inv;
            synchronized (server.state()) {
                inv = room.invitations.values().stream().filter(i -> i.userId == zoe.userId).findFirst().orElse(null);
            }
            if (inv == null) continue;
            Thread.sleep(5000);
            HttpRequest accept = HttpRequest.newBuilder(URI.create(server.baseUrl() + "v1/live-room/" + room.roomId
                            + "/guest/invitations/" + inv.invitationId + "/accept"))
                    .header("Authorization", "Bearer " + server.state().newToken(zoe))
                    .POST(HttpRequest.BodyPublishers.noBody()).build();
            HttpResponse<String> answer = HttpClient.newHttpClient().send(accept, HttpResponse.BodyHandlers.ofString());
            System.out.println("(Zoe accepts: " + answer.statusCode() + ")");
        }
    }

    /** Three seconds after Vera enters Mina's room, Mina invites her to a guest slot. */
    static void inviteVera(StandInServer server, State.User mina, State.Room songs) throws Exception {
        State s = server.state();
        while (true) {
            State.User vera = named(s, "Vera");
            if (vera != null && songs.participants.contains(vera.userId)) {
                Thread.sleep(3000);
                HttpRequest invite = HttpRequest.newBuilder(URI.create(server.baseUrl() + "v1/live-room/" + songs.roomId
                                + "/participants/" + vera.userId + "/guest/invite"))
                        .header("Authorization", "Bearer " + s.newToken(mina))
                        .POST(HttpRequest.BodyPublishers.noBody()).build();
                HttpResponse<String> answer = HttpClient.newHttpClient().send(invite, HttpResponse.BodyHandlers.ofString());
                System.out.println("(Mina invites Vera: " + answer.statusCode() + ")");
                return;
            }
            Thread.sleep(200);
        }
    }
}
