/*
 * Jetty user principal that holds a name and a changeable signed-in flag; it grants every role, so
 * role checks pass for any user.
 */
package com.syveno.accountconsole.server;

import org.mortbay.http.UserPrincipal;

public class User implements UserPrincipal {
    private String name;
    /**
     * Starts true, so a new user counts as signed in until setAuthenticated(false) is called.
     */
    private boolean authenticated = true;
    
    public User(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public boolean isAuthenticated() {
        return authenticated;
    }
    
    public void setAuthenticated(boolean newAuthenticated) {
        authenticated = newAuthenticated;
    }
    
    public boolean isUserInRole(String role) {
        return true;
    }
}
