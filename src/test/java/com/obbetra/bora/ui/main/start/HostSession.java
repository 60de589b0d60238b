package com.obbetra.bora.ui.main.start;

import org.junit.Before;

import standin.runner.AppSession;

/**
 * The start runner's phone with a logged-in user (-Dbora.session=com.obbetra.bora.ui.main.start.HostSession):
 * a new email account "Hana" signs up before the launcher starts.
 */
public class HostSession extends AppSession {
    @Before
    public void logIn() {
        HostLogin.signUp("hana@example.test", "Hana");
    }
}
