/*
 * Decides whether one tutorial overlay may be shown and, when it may, passes the overlay service a
 * list of masked layers plus a highlight rectangle. Callers set it up first through addLayer,
 * setHighlightView and displayIf. isAvailable then calls isShown, which checks every gate, and
 * shows the overlay only when all of them pass. Launch counters are read from and written to
 * private SharedPreferences named by the overlay service.
 */
package com.fenlerix.android.icoyote.services.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;
import com.fenlerix.utils.Func;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class DefaultTutorialDisplayer implements TutorialDisplayer {

    private CoyoteOverlayTutoService overlayService;
    private Tutorial tutorial;
    private Func<Boolean> shouldDisplayCondition;
    /**
     * Keyed by layout id; adding a second layer with the same id replaces the first.
     */
    private Map<Integer, TutorialViewLayer> layers = new HashMap<>();
    /**
     * Stays null until setHighlightView is called, and while null isShown returns false.
     */
    private Rect highlightFrame = null;
    private SharedPreferences preferences;

    public DefaultTutorialDisplayer(CoyoteApplication application, Tutorial tutorial, CoyoteOverlayTutoService overlayService) {
        this.tutorial = tutorial;
        this.overlayService = overlayService;
        shouldDisplayCondition = null;
        preferences = application.getSharedPreferences(this.overlayService.getPreferencesName(), Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isShown() {
        // The asked count is incremented before any check, so every isShown call counts as an ask,
        // including the one made by isAvailable, and the value compared below already includes
        // this call.
        tutorial.incrementTutoLaunchAskedCount(preferences);
        // With no condition set, isShown is false; the condition is only executed when one has
        // been set.
        boolean shouldDisplayTutoExist = shouldDisplayCondition != null;
        boolean shouldDisplayTutoExecuteReturn = false;
        if (shouldDisplayTutoExist)
            shouldDisplayTutoExecuteReturn = shouldDisplayCondition.execute();
        boolean highlightFrameExist = (highlightFrame != null);

        int appLaunchCountBeforeShowing = tutorial.getAppLaunchCountBeforeShowing();
        int appLaunchCount;
        boolean appLaunchedCountOK = true;
        //Si déclaré dans le tuto
        appLaunchCount = -1;
        new StringBuilder().append(tutorial.getId()).append(" appLaunchCountBeforeShowing ").append(appLaunchCountBeforeShowing);
        // A value of zero or less turns this gate off. The test is strictly greater than, so with
        // a threshold of 3 the launch count must reach 4.
        if (appLaunchCountBeforeShowing > 0) {
            appLaunchCount = tutorial.getAppLaunchCount(preferences);
            //nombre de démarage > défini dans le tuto
            appLaunchedCountOK = (appLaunchCount > appLaunchCountBeforeShowing);
        }
        int countBeforeShowing = tutorial.getCountBeforeShowing();
        boolean tutoLaunchAskedCountOK = true;
        int tutoLaunchAskedCount = -1;
        // Same rule for the asked count: if it starts at zero and grows by one per call, a
        // threshold of 2 fails on the first two calls (1, 2) and passes on the third (3 > 2).
        if(countBeforeShowing > 0) {
            tutoLaunchAskedCount = tutorial.getTutoLaunchAskedCount(preferences);
            tutoLaunchAskedCountOK = (tutoLaunchAskedCount > countBeforeShowing);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(tutorial.getId())
                .append(" : shouldDisplayTutoExist ").append(shouldDisplayTutoExist).append(" highlightFrameExist ").append(highlightFrameExist)
                .append(" && !mLayers.isEmpty() ").append(!layers.isEmpty()).append(" && shouldDisplayTutoExecuteReturn ").append(shouldDisplayTutoExecuteReturn)
                .append(" && appLaunchedCountOK ").append(appLaunchedCountOK).append(" (").append(appLaunchCount).append(" >? ").append(appLaunchCountBeforeShowing).append(")")
                .append(" && tutoLaunchAskedCountOK ").append(tutoLaunchAskedCountOK).append(" (").append(tutoLaunchAskedCount).append(" >? ").append(countBeforeShowing).append(")")
                .append(" && !isItemDisplayed ").append(!overlayService.isItemDisplayed(tutorial.getId()));
        // Every gate must hold: a condition that returns true, a highlight frame, at least one
        // layer, both counters past their thresholds, and the overlay service not already
        // reporting this tutorial id as displayed.
        return (shouldDisplayTutoExist && highlightFrameExist && !layers.isEmpty()
                && shouldDisplayTutoExecuteReturn
                && appLaunchedCountOK && tutoLaunchAskedCountOK
                && !overlayService.isItemDisplayed(tutorial.getId())
        );
    }

    @Override
    public final void displayIf(Func<Boolean> shouldDisplay) {
        this.shouldDisplayCondition = shouldDisplay;
    }

    @Override
    public final boolean isAvailable() {
        new StringBuilder().append(tutorial.getId()).append(" : displayTuto()");
        if (isShown()) {
            // Layer order follows HashMap iteration, not the order in which layers were added.
            List<MaskedLayerModel> listLayers = StreamSupport.stream(layers.values())
                    .map(TutorialViewLayer::createMaskedLayerModel)
                    .collect(Collectors.toList());
            // Passes the frame computed when setHighlightView ran, not one measured again now.
            overlayService.showTutorial(tutorial.getId(), listLayers, highlightFrame);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void dismiss() {
        overlayService.hideTutorial();
    }

    /**
     * Ajoute une layout à la masque.
     */
    public final void addLayer(int layoutId, TutorialViewLayer layer) {
        // Registers a layer under its layout id; a later call with the same id overwrites the
        // earlier layer.
        layers.put(layoutId, layer);
    }

    /**
     * donne la vue à highlight
     */
    public final void setHighlightView(View highlightView) {
        // The frame is taken when this is called, and later changes to the view are not read again
        // here.
        this.highlightFrame = DeviceHelper.getViewRect(highlightView);
    }
}
