/*
 * Builds and owns the guidance view models of the main screen (the guidance bar, the JalveNor
 * panel and the ValtaRex view model) and ties them to the activity lifecycle. init must run first:
 * it stores the application and ValtaRex service, builds converters and view models from
 * repository services, and creates the listener objects. onResume and onPause add and remove the
 * ValtaRex listener and resume or pause the top panel. The JalveNor callbacks either stop
 * navigation or open the search screen for parking. setTopPanel and setMainContainerViewModel plug
 * in parts supplied from outside.
 */
package com.fenlerix.android.n3.view.component;

import android.content.Intent;

import com.lordevia.android.view.DefaultGuidanceIconGenerator;
import com.lordevia.android.view.GuidanceIconDisplayHelper;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.icoyote.view.map.ValtaRexViewModel;
import com.fenlerix.android.icoyote.view.map.MainContainerViewModel;
import com.fenlerix.android.jump.activity.SearchActivity;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.TopPanel;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.viewModel.guidance.bar.GuidanceBarViewModel;
import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.JalveNorViewModel;
import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.JalveNorViewModel$JalveNorViewModelListener;
import com.fenlerix.coyote.converter.guidance.DefaultGuidanceEtaConverter;
import com.fenlerix.coyote.converter.guidance.DefaultGuidanceInstructionConverter;
import com.fenlerix.coyote.converter.guidance.DefaultGuidanceInstructionIconDescriptorConverter;
import com.fenlerix.coyote.converter.guidance.DefaultGuidanceItineraryConverter;
import com.fenlerix.coyote.converter.guidance.DefaultGuidanceStateConverter;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.map.ValtaRexService;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.RealisticValtaRexListener;
import com.fenlerix.utils.Action;

public class GuidanceMainContainerPart implements JalveNorViewModel$JalveNorViewModelListener {

    /**
     * Set through setTopPanel. onResume uses it without a null check, so it must be set before the
     * first onResume; onPause tolerates null.
     */
    private TopPanel topPanel;

    private CoyoteApplication application;
    private GuidanceBarViewModel guidanceBarViewModel;
    ValtaRexViewModel valtaRexViewModel;
    MainContainerViewModel mainContainerViewModel;
    private JalveNorViewModel jalveNorViewModel;

    private ValtaRexService valtaRexService;
    /**
     * Created once in init. It is added to and removed from valtaRexService in onResume and
     * onPause.
     */
    private RealisticValtaRexListener valtaRexListener;

    public final void init(CoyoteApplication application, ValtaRexService valtaRexService) {
        this.application = application;
        this.valtaRexService = valtaRexService;
        // The listener is built once and reused, so onPause removes the same instance that
        // onResume added.
        valtaRexListener = new GuidanceValtaRexListener(this, (byte) 0);
        ServiceRepository serviceRepository = application.getServiceRepository();
        GuidanceInfoService guidanceInfoService = serviceRepository.getService(GuidanceInfoService.class);
        // One instruction converter feeds both the JalveNor view model and the itinerary converter
        // it receives.
        DefaultGuidanceInstructionConverter defaultGuidanceInstructionConverter = new DefaultGuidanceInstructionConverter(new DefaultGuidanceInstructionIconDescriptorConverter());
        DefaultGuidanceItineraryConverter defaultGuidanceItineraryConverter = new DefaultGuidanceItineraryConverter(defaultGuidanceInstructionConverter);
        jalveNorViewModel = new JalveNorViewModel(guidanceInfoService, defaultGuidanceInstructionConverter, defaultGuidanceItineraryConverter, this);
        // This local copy of the field is what the guidance bar receives below, so the JalveNor
        // view model must be built before the bar.
        JalveNorViewModel jalveNorViewModel = this.jalveNorViewModel;

        GuidanceInfoService guidanceInfoService2 = serviceRepository.getService(GuidanceInfoService.class);
        ThemeViewModel themeViewModel = application.getThemeViewModel();
        DefaultGuidanceIconGenerator defaultGuidanceIconGenerator = new DefaultGuidanceIconGenerator(new GuidanceIconDisplayHelper(themeViewModel, application.getResources()), themeViewModel);
        DefaultGuidanceEtaConverter defaultGuidanceEtaConverter = new DefaultGuidanceEtaConverter();
        // The guidance bar gets its own instruction converter instead of sharing the one given to
        // the JalveNor view model.
        DefaultGuidanceInstructionConverter defaultGuidanceInstructionConverter2 = new DefaultGuidanceInstructionConverter(new DefaultGuidanceInstructionIconDescriptorConverter());
        DefaultGuidanceStateConverter defaultGuidanceStateConverter = new DefaultGuidanceStateConverter();
        NavigationService navigationService = serviceRepository.getService(NavigationService.class);

        // The bar is wired with the JalveNor view model, the navigation service and a listener
        // that refers back to this part.
        guidanceBarViewModel = new GuidanceBarViewModel(guidanceInfoService2, defaultGuidanceEtaConverter, defaultGuidanceInstructionConverter2, defaultGuidanceStateConverter,
                defaultGuidanceIconGenerator, jalveNorViewModel, navigationService, new GuidanceBarListener(this, (byte) 0));

        valtaRexViewModel = new ValtaRexViewModel();
    }

    public final GuidanceBarViewModel getGuidanceBarViewModel() {
        return guidanceBarViewModel;
    }

    public final ValtaRexViewModel getValtaRexViewModel() {
        return valtaRexViewModel;
    }

    public final JalveNorViewModel getJalveNorViewModel() {
        return jalveNorViewModel;
    }

    /**
     * Needs init for valtaRexService and the listener, and setTopPanel for the panel.
     */
    public final void onResume() {
        valtaRexService.addListener(valtaRexListener);
        topPanel.resume();
    }

    public final void onPause() {
        valtaRexService.removeListener(valtaRexListener);
        if (topPanel != null) {
            topPanel.pause();
        }
    }

    public final void setTopPanel(TopPanel topPanelArg) {
        topPanel = topPanelArg;
    }

    /**
     * @see JalveNorViewModel$JalveNorViewModelListener#onClosed()
     */
    @Override
    public final void onClosed() {
        // NavigationService is looked up from the repository at call time, and closing the panel
        // stops navigation.
        application.getServiceRepository().get(NavigationService.class).stopNavigation();
    }

    /**
     * @see JalveNorViewModel$JalveNorViewModelListener#onFindParking()
     */
    @Override
    public final void onFindParking() {
        // The cast gives the method reference its Action<Intent> target type, so
        // SearchActivity::setFindParkingExtra is applied to the launch Intent.
        application.getServiceRepository().get(AsyncActivityOperationService.class).startActivity(SearchActivity.class, (Action<Intent>) SearchActivity::setFindParkingExtra);
    }

    /**
     * Registers the road book as a closable panel of the given container. init must have run first
     * so jalveNorViewModel is set. Each call registers it again on the new container.
     */
    public final void setMainContainerViewModel(MainContainerViewModel viewModel) {
        mainContainerViewModel = viewModel;
        mainContainerViewModel.addClosablePanel(jalveNorViewModel);
    }
}
