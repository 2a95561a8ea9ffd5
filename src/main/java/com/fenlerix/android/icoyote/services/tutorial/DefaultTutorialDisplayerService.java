/*
 * Hands out one DefaultTutorialDisplayer per tutorial id. It creates the displayer on the first
 * request and returns the same instance afterwards, so conditions and layers set on it are kept
 * across calls. All displayers share the application and overlay service given here.
 */
package com.fenlerix.android.icoyote.services.tutorial;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;

import java.util.HashMap;
import java.util.Map;

public class DefaultTutorialDisplayerService implements TutorialDisplayerService {

    private Map<String, TutorialDisplayer> displayers = new HashMap<>();

    private CoyoteApplication application;
    private CoyoteOverlayTutoService overlayService;

    public DefaultTutorialDisplayerService(CoyoteApplication application, CoyoteOverlayTutoService overlayService) {
        this.application = application;
        this.overlayService = overlayService;
    }

    @Override
    public final TutorialDisplayer createDisplayer(Tutorial tutorial) {
        // Cached by id only, so another Tutorial object with the same id gets the displayer built
        // from the first one.
        if (!displayers.containsKey(tutorial.getId())) {
            displayers.put(tutorial.getId(), new DefaultTutorialDisplayer(application, tutorial, overlayService));
        }
        return displayers.get(tutorial.getId());
    }

    @Override
    public final void release() {
        // Hides the current overlay but keeps the cached displayers.
        overlayService.hideTutorial();
    }
}
