package drowsiness;

/**
 * Registered with the engine (ValriLin) for the drowsiness notifications its drowsiness module
 * raises.
 */
public interface DrowsinessNotificationListener {
}
