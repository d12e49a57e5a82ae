/*
 * Tests Realm directly and through a Jetty Server built from the XML config: logout stops
 * reauthentication, no authenticator gives null, a correct password gives an admin principal, and
 * a wrong one gives null.
 */
package com.syveno.accountconsole.server;

import static org.junit.Assert.*;

import org.junit.Test;
import org.mortbay.http.UserPrincipal;
import org.mortbay.jetty.Server;

public class RealmTest {
    @Test
    public void logoutEndsTheUserAndNoAuthenticatorRefuses() {
        Realm realm = new Realm();
        UserPrincipal user = realm.getUserPrincipal("alice");
        assertTrue(realm.reauthenticate(user));
        realm.logout(user);
        assertFalse(realm.reauthenticate(user));
        // The setter is static, so this clears the authenticator for every Realm, not only this
        // instance.
        Realm.setAuthenticator(null);
        assertNull(realm.authenticate("alice", "secret", null));
    }
    
    @Test
    public void signsInThroughTheConfig() throws Exception {
        Realm realm = (Realm)new Server("etc/accountconsole.xml").getRealm("Account Console");
        UserPrincipal user = realm.authenticate("alice", "secret", null);
        assertTrue(user.isUserInRole("admin"));
        assertSame(user, realm.popRole(realm.pushRole(user, "admin")));
        assertNull(realm.authenticate("alice", "wrong", null));
    }
}
