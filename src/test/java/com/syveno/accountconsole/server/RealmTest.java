package com.syveno.accountconsole.server;

import static org.junit.Assert.*;

import org.junit.Test;
import org.mortbay.http.UserPrincipal;

public class RealmTest {
    @Test
    public void logoutEndsTheUserAndNoAuthenticatorRefuses() {
        Realm realm = new Realm();
        UserPrincipal user = realm.getUserPrincipal("alice");
        assertTrue(realm.reauthenticate(user));
        realm.logout(user);
        assertFalse(realm.reauthenticate(user));
        Realm.setAuthenticator(null);
        assertNull(realm.authenticate("alice", "secret", null));
    }
}
