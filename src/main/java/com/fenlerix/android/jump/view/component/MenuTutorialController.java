/*
 * Shows at most one of two menu tutorials as an overlay cut around a list row. The constructor
 * hooks a scroll listener and creates the expert and stats displayers, each gated on the menu view
 * being visible. showTutorials waits one second on the view's handler, then tries expert first and
 * stats only if expert did not show. showTutorial checks that the row is in the visible range and
 * the displayer reports shown, then asks the overlay service to cut a rectangle at the row's
 * screen position.
 */
package com.fenlerix.android.jump.view.component;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;

import java.util.Collections;

/**
 * Controller that manages all tutorials for menu views
 */
public class MenuTutorialController {

    private View view;
    private ListView listView;

    /**
     * Maps a tutorial to its list position; -1 means the menu has no row for it.
     */
    private TutorialPositionProvider positionProvider;

    private TutorialDisplayerService tutorialService;
    private CoyoteOverlayTutoService overlayService;

    TutorialDisplayer myStatsDisplayer;
    TutorialDisplayer expertDisplayer;

    public MenuTutorialController(View view, ListView listView, ServiceRepository serviceRepository, TutorialPositionProvider positionProvider) {
        this.view = view;
        this.listView = listView;
        this.positionProvider = positionProvider;
        this.listView.setOnScrollListener(new MenuScrollListener(this));

        overlayService = serviceRepository.getService(CoyoteOverlayTutoService.class);

        tutorialService = serviceRepository.getService(TutorialDisplayerService.class);
        myStatsDisplayer = tutorialService.createDisplayer(Tutorial.TUTO_MY_STATS);
        expertDisplayer = tutorialService.createDisplayer(Tutorial.TUTO_MENU_EXPERT);

        // The lambdas read visibility each time the condition is evaluated, not once at
        // construction.
        myStatsDisplayer.displayIf(() -> view.getVisibility() == View.VISIBLE);
        expertDisplayer.displayIf(() -> view.getVisibility() == View.VISIBLE);
    }

    final void showTutorials() {

        // Android returns null from getHandler while the view is not attached, in which case no
        // tutorial is scheduled by this call.
        Handler handler = view.getHandler();
        if(handler != null){
            // postponed display
            handler.postDelayed(() -> {
                // Expert has priority; stats is tried only when expert was not displayed.
                if (!showTutorial(Tutorial.TUTO_MENU_EXPERT, expertDisplayer)) {
                    showTutorial(Tutorial.TUTO_MY_STATS, myStatsDisplayer);
                }
            },1000);
        }
    }

    /**
     * Displays a single item tutorial, if the item is on screen and is not already disabled
     * @return true if a tutorial has been displayed
     */
    private boolean showTutorial(Tutorial tutorial, TutorialDisplayer displayer) {
        int tutoItemPosition = positionProvider.getPosition(tutorial);
        // The row must come after the first visible row and no later than the last visible one.
        // For example, with first 3 and last 8, positions 4 to 8 pass and 3 fails.
        if (tutoItemPosition != -1
                && listView.getFirstVisiblePosition() + 1<=tutoItemPosition
                && tutoItemPosition<=listView.getLastVisiblePosition()) {
            if (displayer.isShown()) {
                // Child views are indexed from the first visible row. For example, position 5 with
                // first visible 3 gives child index 2.
                View itemView = listView.getChildAt(tutoItemPosition - listView.getFirstVisiblePosition());
                String tutoId = tutorial.getId();
                Rect destRect = DeviceHelper.getRectOnScreen(itemView);
                // A single rectangular CUT mask matching the row's screen rect; the same rect is
                // also passed as the overlay's target.
                MaskedLayerModel itemMask = new MaskedLayerModel(destRect, MaskedLayer.MaskOption.CUT, MaskedLayer.MaskForm.RECT);
                overlayService.displayOverlay(tutoId, Collections.singletonList(itemMask), destRect);
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the tutorial displayers
     */
    public final void cancelTutorials() {
        tutorialService.release();
    }
}
