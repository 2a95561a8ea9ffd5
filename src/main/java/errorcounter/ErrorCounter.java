package errorcounter;

/**
 * Counts the consecutive server errors the engine reports; Koin hands it out under this name.
 */
public interface ErrorCounter {
}
