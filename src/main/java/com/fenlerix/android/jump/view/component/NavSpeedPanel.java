/*
 * Builds the guidance speed panel and its speed-limit tutorial. setupPanel runs after super in
 * every constructor. It makes a speed model from LocationService and an overspeed model from
 * OverspeedService, combines them in one view model, and has GuidanceMainViewFactory bind the
 * layout into this frame. The tutorial displayer is gated on the freemium state.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.viewfactory.ViewFactory;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.androidCommons.viewModel.speed.SpeedPanelViewModel;
import com.fenlerix.coyote.model.overspeed.OverspeedPanelModel;
import com.fenlerix.coyote.model.speed.SpeedPanelModel;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.overspeed.OverspeedService;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;

public class NavSpeedPanel extends FrameLayout {

    private TutorialDisplayer tutorialDisplayer;
    private FreemiumService freemiumService;

    public NavSpeedPanel(Context context) {
        super(context);
        setupPanel();
    }

    public NavSpeedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPanel();
    }

    public NavSpeedPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupPanel();
    }

    /**
     * The application context must be a CoyoteApplication, or the cast throws ClassCastException.
     */
    private void setupPanel() {
        LayoutInflater inflater =  (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        ServiceRepository serviceRepository = application.getServiceRepository();

        LocationService locationService = serviceRepository.getService(LocationService.class);
        SpeedPanelModel speedPanelModel = new SpeedPanelModel(locationService);

        OverspeedService overspeedService = serviceRepository.getService(OverspeedService.class);
        OverspeedPanelModel overspeedPanelModel = new OverspeedPanelModel(overspeedService);

        // The view model is held only by the binding; this panel keeps no reference to it or its
        // models.
        SpeedPanelViewModel speedPanelViewModel = new SpeedPanelViewModel(speedPanelModel, overspeedPanelModel);

        ViewFactory viewFactory = application.getApplicationModuleFactory().getViewFactory();
        ((GuidanceMainViewFactory)viewFactory.getMainViewFactory()).bindSpeedPanel(inflater, this, speedPanelViewModel);
        // Assigned before displayIf so the condition lambda, which reads this field, never sees
        // null even if evaluated at once.
        freemiumService = serviceRepository.getService(FreemiumService.class);

        tutorialDisplayer = serviceRepository.getService(TutorialDisplayerService.class).createDisplayer(Tutorial.TUTO_NAV_SPEEDLIMIT);
        // The lambda re-reads isFreemium on each evaluation, so a change in the user's status is
        // picked up later.
        tutorialDisplayer.displayIf(() -> !freemiumService.isFreemium());//speed limit displayed only if paid user
    }

    /**
     * Needs setupPanel to have run, which every constructor guarantees.
     */
    public final void dismissTutorial() {
        tutorialDisplayer.dismiss();
    }
}
