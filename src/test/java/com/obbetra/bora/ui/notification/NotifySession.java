package com.obbetra.bora.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.google.GoogleLoginProvider;

import app.device.JsonMapperHolder;
import standin.runner.AppSession;
import standin.server.LoginApiRoutes;
import standin.server.StandInServer;
import standin.server.State;

/**
 * The start runner logged in as a demo member and opened at a link, for driving the notify jobs by
 * hand: {@code java ... com.obbetra.bora.ui.notification.NotifySession} with -Dbora.login=HAKUNA_ID
 * (default mina; none: a visitor) and -Dbora.link=URI (a hakuna:// link the launcher is opened with). The member
 * finds a few notices in the notification center, the oldest one read.
 */
public class NotifySession extends AppSession {

    @Before
    public void logIn() throws Exception {
        String json = System.getProperty("bora.loginResponse");
        if (json == null) return; // -Dbora.login=none: a visitor
        LoginResponse response = JsonMapperHolder.getMapper().readValue(json, LoginResponse.class);
        LoginManager.INSTANCE.observeSetupLogin(RuntimeEnvironment.getApplication(), new GoogleLoginProvider(),
                response, LoginManager.Via.LOGIN).blockingAwait();
    }

    @Override
    protected Intent launchIntent(Context context) {
        Intent intent = super.launchIntent(context);
        String link = System.getProperty("bora.link");
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        return intent;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        server.configureFromProperties();
        server.setAppProperties();
        State s = server.state();
        State.User me = s.userByHakunaId(System.getProperty("bora.login", "mina"));
        String as = System.getProperty("bora.signin.as"); // the stand-in sign-ins' account is this member's
        if (as != null) for (String p : new String[]{"facebook", "google", "twitter", "apple"}) s.link(p, System.getProperty("bora.signin.id"), s.userByHakunaId(as));
        if (me != null) {
        s.inbox.notify(me, 11001, "TEAM", "Team news", "Your team has a new post", "hakuna://team/1").unread = false;
        s.inbox.notify(me, 10001, "EVENT", "Weekly ranking", "See who is on top", "hakuna://ranking?type=star&period=weekly");
        s.inbox.notify(me, 10001, "STORE", "Diamond sale", "Diamonds for less", "hakuna://diamond-store");
        // another member starts a chat with this one through the server's API, which notifies with the room's link
        State.User other = s.userByHakunaId(me.hakunaId.equals("leo") ? "ana" : "leo");
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "v1/chat-rooms/dm")
                .header("Authorization", "Bearer " + s.newToken(other)).post(okhttp3.RequestBody.create(
                        "{\"inviteeId\":" + me.userId + "}", okhttp3.MediaType.get("application/json"))).build()).execute().close();
        System.setProperty("bora.loginResponse", LoginApiRoutes.loginResponse(server, me, s.newToken(me)).toString());
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(NotifySession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("session failed: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
