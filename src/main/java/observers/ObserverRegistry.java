package observers;

/** A source of change notices: listeners are added, and register() starts the watching. */
public interface ObserverRegistry {

    void addListener(ObserverListener listener);

    void register();
}
