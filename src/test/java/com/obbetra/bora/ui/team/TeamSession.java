package com.obbetra.bora.ui.team;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import com.obbetra.bora.ui.notification.NotifySession;

import standin.server.LoginApiRoutes;
import standin.server.StandInServer;
import standin.server.State;
import standin.server.TeamApiRoutes;

/**
 * The start runner logged in as a demo member with teams around her, for the team screens by hand:
 * {@code -Dexec.mainClass=com.obbetra.bora.ui.team.TeamSession}. Ana leads Chess (Leo is in it, it takes
 * applications and Mina has applied, 1,000 diamonds for Team Plus); Kim leads Owls and has invited Mina
 * (-Dbora.login=mina shows the invitation; Leo follows Mina, Mina and Ana follow each other, Mina has blocked Kim).
 */
public class TeamSession extends NotifySession {

    static TeamApiRoutes.Team team(State s, State.User leader, String name) {
        TeamApiRoutes.Team t = new TeamApiRoutes.Team();
        t.teamId = s.nextId();
        t.name = name;
        t.symbolId = 1;
        t.leaderId = leader.userId;
        t.introduction = "We meet every night.";
        t.members.put(leader.userId, s.nextId());
        s.teams.put(t.teamId, t);
        return t;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        server.configureFromProperties();
        server.setAppProperties();
        State s = server.state();
        State.User ana = s.userByHakunaId("ana"), mina = s.userByHakunaId("mina");
        ana.diamonds = 1000;
        s.follow(s.userByHakunaId("leo").userId, mina.userId);
        s.follow(mina.userId, ana.userId);
        s.follow(ana.userId, mina.userId);
        TeamApiRoutes.Team chess = team(s, ana, "Chess");
        chess.members.put(s.userByHakunaId("leo").userId, s.nextId());
        chess.applyOn = true;
        TeamApiRoutes.Application applied = new TeamApiRoutes.Application();
        applied.applicationId = s.nextId();
        applied.userId = mina.userId;
        chess.applications.add(applied);
        TeamApiRoutes.Team owls = team(s, s.addUser("kim", "Kim"), "Owls");
        TeamApiRoutes.Invitation invited = new TeamApiRoutes.Invitation();
        invited.invitationId = s.nextId();
        invited.teamId = owls.teamId;
        invited.inviteeId = mina.userId;
        invited.leaderId = owls.leaderId;
        owls.invitations.add(invited);
        s.blocks.computeIfAbsent(mina.userId, k -> new java.util.LinkedHashSet<>()).add(owls.leaderId);
        State.User me = s.userByHakunaId(System.getProperty("bora.login", "ana"));
        System.setProperty("bora.loginResponse", LoginApiRoutes.loginResponse(server, me, s.newToken(me)).toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(TeamSession.class);
        result.getFailures().forEach(f -> System.out.println("session failed: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
