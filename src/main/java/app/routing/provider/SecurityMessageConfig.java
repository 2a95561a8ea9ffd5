package app.routing.provider;

/**
 * Gives the security message shown at startup (RandomSecurityMessageProvider picks one of the
 * safety tips at random).
 */
public interface SecurityMessageConfig {
    SecurityMessage pickRandom();
}
