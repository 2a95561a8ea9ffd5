/*
 * Session contract: clear its state, read a token and store a credential string.
 */
package app.actions;

public interface AccountSession {
    void clear();

    String getToken();

    void storeCredential(String str);
}
