/*
 * Implements ViewModelFactory for the mobile app by handing out the sub-factories the UI needs,
 * each built from the stored context and service repository. All four getters create a new factory
 * instance on every call. A caller that needs one shared factory must keep the returned object
 * itself.
 */
package com.fenlerix.android.mobile.viewmodels.main;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModelFactory;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.android.view.main.page.expert.GalbeRoViewModelFactory;
import com.fenlerix.android.viewmodels.DefaultSpeedPanelViewModelFactory;
import com.fenlerix.android.viewmodels.MainContainerViewModelFactory;
import com.fenlerix.android.viewmodels.SpeedPanelViewModelFactory;
import com.fenlerix.android.viewmodels.ViewModelFactory;
import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModelFactory;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModelFactory;

public class MobileViewModelFactory implements ViewModelFactory {

    private final Context context;
    private final ServiceRepository serviceRepository;

    public MobileViewModelFactory(Context context, ServiceRepository serviceRepository) {
        this.context = context;
        this.serviceRepository = serviceRepository;
    }

    @Override
    public SpeedPanelViewModelFactory getSpeedPanelViewModelFactory() {
        return new DefaultSpeedPanelViewModelFactory();
    }

    @Override
    public MainContainerViewModelFactory getMainContainerViewModelFactory() {
        return new MobileMainContainerViewModelFactory(serviceRepository);
    }

    @Override
    public GalbeRoViewModelFactory getGalbeRoViewModelFactory() {
        // The navigation state, display mode and settings services are looked up when this getter
        // runs, not at construction. The resulting factory gets whatever the repository holds at
        // that moment.
        return new NavigationGalbeRoViewModelFactory(
                serviceRepository.get(NavigationStateService.class),
                serviceRepository.get(DisplayModeService.class),
                serviceRepository.get(SettingsService.class)
        );
    }

    @Override
    public MyAccountViewModelFactory getMyAccountViewModelFactory() {
        // The context is cast to CoyoteApplication, so the context given to the constructor must
        // be that application object. An Activity or any other Context throws ClassCastException
        // here.
        return new MobileMyAccountViewModelFactory(serviceRepository, ((CoyoteApplication) context));
    }
}
