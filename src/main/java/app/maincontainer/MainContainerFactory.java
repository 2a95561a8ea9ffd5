package app.maincontainer;

import androidx.fragment.app.FragmentActivity;

/**
 * Builds the main screen's container inside the given activity, and gives back the view model the
 * activity then drives (back key, pause, resume, destroy).
 */
public interface MainContainerFactory {

    MainContainerViewModel createMainContainer(FragmentActivity activity);
}
