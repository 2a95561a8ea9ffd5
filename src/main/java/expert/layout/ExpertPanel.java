package expert.layout;

/**
 * The main screen's alert confirmation panel, as the view factory inflates it; its user casts it to
 * the presenter it is.
 */
public interface ExpertPanel {
}
