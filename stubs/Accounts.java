// Stand-in for the account system's authenticator: the config puts its users in.
public class Accounts extends java.util.Properties {
    public void authenticate(String username, String password) throws Exception {
        if (!password.equals(getProperty(username))) {
            throw new Exception("Wrong username or password");
        }
    }
}
