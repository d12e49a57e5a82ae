/*
 * Adapts the org.mortbay UserRealm interface to an authenticator object set at runtime through the
 * static setAuthenticator, which every Realm instance shares. A login hands the username and
 * credentials to the authenticator's two-String authenticate method, found by reflection. Any
 * exception means failure and a null principal; otherwise a new User is returned. Logout clears
 * the user's authenticated flag, which reauthenticate then reports.
 */
package com.syveno.accountconsole.server;

import java.lang.reflect.Method;

import org.mortbay.http.HttpRequest;
import org.mortbay.http.UserPrincipal;
import org.mortbay.http.UserRealm;

public class Realm implements UserRealm {
    ////////////////////////////////
    //  Static variables          //
    ////////////////////////////////
    private static Object authenticator;
    
    ////////////////////////////////
    //  Static methods            //
    ////////////////////////////////
    public static void setAuthenticator(Object newAuthenticator) {
        authenticator = newAuthenticator;
    }
    
    ////////////////////////////////
    //  Instance methods          //
    ////////////////////////////////
    public UserPrincipal authenticate(String username,
            Object credentials,
            HttpRequest request) {
        User user = null;
        // Any failure lands in the catch and leaves user null, including a ClassCastException when
        // credentials is not a String and a wrapped error from the authenticator.
        try {
            authenticate(username, (String)credentials);
            user = new User(username);
        }
        catch (Exception e) {
        }
        return user;
    }
    
    // Delegates to the configured authenticator's authenticate(String, String), which throws on failure
    private void authenticate(String username, String password) throws Exception {
        // Until setAuthenticator has been called, every login fails here.
        if (authenticator == null) {
            throw new Exception("No authenticator configured");
        }
        // getMethod finds only a public method taking exactly two Strings, and the return value of
        // invoke is ignored, so only a thrown exception rejects a login.
        Method method = authenticator.getClass().getMethod(
                "authenticate",
                new Class[] {String.class, String.class});
        method.invoke(
                authenticator,
                new Object[] {username, password});
    }
    
    public void disassociate(UserPrincipal user) {
    }
    
    public String getName() {
        return "Account Console";
    }
    
    public UserPrincipal getUserPrincipal(String username) {
        return new User(username);
    }
    
    public boolean isUserInRole(UserPrincipal user, String role) {
        return true;
    }
    
    public void logout(UserPrincipal user) {
        if (user != null) {
            ((User)user).setAuthenticated(false);
        }
    }
    
    public UserPrincipal popRole(UserPrincipal user) {
        return user;
    }
    
    public UserPrincipal pushRole(UserPrincipal user, String role) {
        return user;
    }
    
    /**
     * This method is package-private and reads the flag that logout clears.
     */
    boolean reauthenticate(UserPrincipal user) {
        if (user != null) {
            return user.isAuthenticated();
        }
        else {
            return false;
        }
    }
}
