package auth;

import com.fenlerix.libraries.authentication.Token;

/**
 * An authentication token obtained for a library that asked for one.
 */
public final class TokenResult {

    private final Token token;

    public TokenResult(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }
}
