package com.fenlerix.androidCommons.services.tutorial;

import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;

/**
 * A service to handle different tutorial displayers
 */

public interface TutorialDisplayerService {

    /**
     *
     * Create a {@link TutorialDisplayer} displaying the given {@link Tutorial} and
     * handled by this {@link TutorialDisplayerService}.
     *
     * @param tutorial The {@link Tutorial} to be displayed
     * @return The {@link TutorialDisplayer} created by this {@link TutorialDisplayerService}
     */
    TutorialDisplayer createDisplayer(Tutorial tutorial);

    /**
     * Release all the objects retained by this Service
     */
    void release();

}
