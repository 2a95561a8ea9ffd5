package com.fenlerix.coyote.commons;

/**
 * Login and password of a remote database account.
 */
public final class Credentials {

    private final String id;
    private final String password;

    public Credentials(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Both the id and the password must be given.
     */
    public boolean isValid() {
        return id != null && !id.isEmpty() && password != null && !password.isEmpty();
    }

    @Override
    public String toString() {
        // The password is not printed.
        return "Credentials{id='" + id + "'}";
    }
}
