/*
 * Hosts the scout-information panel. On view initialisation it builds a ScoutInformationViewModel
 * from the freemium and scout-information services and hands it, with a layout inflater, to the
 * current main view factory, which creates the child view inside this layout. It also creates a
 * displayer for the scout tutorial whose condition is whether expert mode is unlocked. onStart
 * registers the profile-config listener, reads the expert flag and starts the view model; onStop
 * stops the model, dismisses the tutorial and unregisters. Profile updates in between refresh the
 * expert flag that the tutorial condition reads.
 */
package com.fenlerix.android.jump.view.component.scout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.coyote.model.scout.ScoutInformationModel;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.scout.ScoutInformationService;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

import eu.rennorex.android.view.NSFrameLayout;

public class NavScoutInfo extends NSFrameLayout implements UpdateProfileConfigListener {
    private final static String scoutTutorialId = Tutorial.TUTO_SCOUT.getId();

    private ScoutInformationViewModel viewModel;
    private TutorialDisplayer tutorialDisplayer;
    /**
     * True when the profile configuration reports expert mode as unavailable; it stays false until
     * onStart reads it, so isExpertUnlocked answers true before then.
     */
    private boolean expertLocked;

    public NavScoutInfo(Context context) {
        super(context);
    }

    public NavScoutInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavScoutInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet set) {
        // The application context must be a CoyoteApplication, and the main view factory must be a
        // GuidanceMainViewFactory, or the casts here and below throw ClassCastException.
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        FreemiumService freemiumService = application.getServiceRepository().get(FreemiumService.class);
        ServiceRepository repository = application.getServiceRepository();
        Context systemService = getContext();
        LayoutInflater layoutInflater = (LayoutInflater) systemService.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ScoutInformationService scoutInformationService = repository.getService(ScoutInformationService.class);
        ScoutInformationModel scoutInformationModel = new ScoutInformationModel(scoutInformationService);
        viewModel = new ScoutInformationViewModel(freemiumService, scoutInformationModel);
        GuidanceMainViewFactory factory = (GuidanceMainViewFactory) application.getViewFactoryRepository().getCurrentViewFactories().getMainViewFactory();
        factory.createScoutInformationView(layoutInflater, this, viewModel);

        // Initialisation du tuto
        TutorialDisplayerService displayerService = repository.getService(TutorialDisplayerService.class);
        tutorialDisplayer = displayerService.createDisplayer(Tutorial.TUTO_SCOUT);
        // The method reference makes the condition read expertLocked whenever the displayer
        // evaluates it, rather than fixing its value at initialisation.
        tutorialDisplayer.displayIf(this::isExpertUnlocked);
    }

    @Override
    public final void onStart() {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        // The key "UnlockConfig" must match the one passed to removeProfileConfigListener in
        // onStop, or the listener stays registered.
        application.getListenerRegistry().addProfileConfigListener("UnlockConfig", this);
        // Lecture initiale de la configuration expert
        expertLocked = ! application.getProfileManager().getConfiguration().isModeExpertAvailable();
        // viewModel is created in initView, so onStart depends on initView having run first.
        viewModel.start();
    }

    @Override
    public final void onStop() {
        viewModel.stop();
        tutorialDisplayer.dismiss();
        ((CoyoteApplication) getContext().getApplicationContext()).getListenerRegistry().removeProfileConfigListener("UnlockConfig", this);
    }

    // UpdateProfileConfigListener

    @Override
    public void onProfilesUpdated(String profile) {
        // Only the flag is refreshed; nothing is redrawn here, and the new value takes effect the
        // next time the tutorial condition is evaluated.
        expertLocked = ! ((CoyoteApplication) getContext().getApplicationContext()).getProfileManager().getConfiguration().isModeExpertAvailable();
    }

    final boolean isExpertUnlocked()
    {
        return ! expertLocked;
    }
}
