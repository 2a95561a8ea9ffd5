package observers;

/** Told by an {@link ObserverRegistry} that what it watches has changed. */
public interface ObserverListener {

    void onChanged();
}
