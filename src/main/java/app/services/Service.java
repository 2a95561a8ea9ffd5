package app.services;

/**
 * A service the core module registers; it declares no members.
 */
public interface Service {
}
