package screen;

import android.view.View;

/**
 * Interface for a Screen view.
 */
public interface ScreenView {

    /**
     * @return the complete view of this instance
     */
    View getView();

    /**
     * Method invoked when the view is displayed on the screen.
     */
    void resume();

    /**
     * Method invoked when the view is not displayed on the screen
     * anymore.
     */
    void pause();

    /**
     * Method invoked when the view is destroyed.
     */
    void destroy();
}
