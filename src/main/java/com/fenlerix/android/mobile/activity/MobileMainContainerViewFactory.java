/*
 * Builds the mobile main container for an activity. It first initializes the shared guidance part
 * with services from the application's service repository. It then creates the main container view
 * model and the guidance view through the application's module factory, and hands the view's top
 * panel and the view model back to the guidance part. The guidance part and the pages controller
 * are held for the factory's lifetime, so every container built by one instance shares them. The
 * result is the guidance view and view model wrapped in a DefaultMainContainer, which is itself
 * wrapped in a MapMainContainer.
 */
package com.fenlerix.android.mobile.activity;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.mobile.app.MobileNavigationModuleFactory;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.mobile.viewfactory.main.MobileMainViewFactory;
import com.fenlerix.android.n3.view.component.DefaultMainContainer;
import com.fenlerix.android.n3.view.component.MainContainer;
import com.fenlerix.android.n3.view.component.MainContainerViewFactory;
import com.fenlerix.android.n3.view.component.MainContainerViewModel;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexDispatcher;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerView;
import com.fenlerix.navigation.views.maincontainer.MapMainContainer;
import com.fenlerix.navigation.views.panel.TopPanel;

import org.koin.core.component.KoinApiExtension;

@KoinApiExtension
public class MobileMainContainerViewFactory implements MainContainerViewFactory {

  /**
   * Shared guidance state: each createMainContainer call initializes it again and gives it the
   * newly built top panel and view model.
   */
  private final GuidanceMainContainerPart guidanceMainContainerPart;
  private final MainPagesController mainPagesController;

  /**
   * Package-private, so instances are created by code in this package.
   */
  MobileMainContainerViewFactory(final GuidanceMainContainerPart guidanceMainContainerPart,
                                 final MainPagesController mainPagesController) {
    this.guidanceMainContainerPart = guidanceMainContainerPart;
    this.mainPagesController = mainPagesController;
  }

  @Override
  public MainContainer createMainContainer(FragmentActivity activity) {
    // init guidance viewmodels parameters
    final ICoyoteNewApplication application = (ICoyoteNewApplication) activity.getApplicationContext();
    final RealisticValtaRexDispatcher valtaRexService = ((MutableServiceRepository) application.getServiceRepository()).get(RealisticValtaRexDispatcher.class);
    // This runs before the view is built because the guidance-bar and JalveNor view models passed
    // to createMainContainerView are read from this part.
    guidanceMainContainerPart.initialize(application, valtaRexService);

    final ApplicationModuleFactory applicationComponent = application.getModuleFactory();
    // The same mainPagesController is passed to the view below, so the view model and the view
    // drive the same pages.
    MainContainerViewModel mapMainContainerViewModel = applicationComponent.getViewModelFactory().getMainContainerViewModelFactory().create(application, activity, mainPagesController);

    // These casts assume the module factory is also a MobileNavigationModuleFactory and that its
    // main view factory is a MobileMainViewFactory; any other type throws ClassCastException.
    MobileMainViewFactory viewFactory = (MobileMainViewFactory) applicationComponent.getViewFactory().getMainViewFactory();
    TopBarStateViewModel topBarStateViewModel = ((MobileNavigationModuleFactory) applicationComponent).createTopBarStateViewModel();
    final LifecycleOwner lifecycleOwner = ((MutableServiceRepository) application.getServiceRepository()).get(LifecycleRegistryService.class).getLifecycleOwner();
    final GuidanceMainContainerView mainContainerView = viewFactory.createMainContainerView(activity,mapMainContainerViewModel,new DrasaTroPagerViewModel(),guidanceMainContainerPart.getGuidanceBarViewModel(),guidanceMainContainerPart.getJalveNorViewModel(),mainPagesController,topBarStateViewModel, lifecycleOwner);

    TopPanel topPanel = mainContainerView.getTopPanel();
    guidanceMainContainerPart.setTopPanel(topPanel);
    // The cast requires the view model factory to have produced a MapMainContainerViewModel.
    guidanceMainContainerPart.setMainContainerViewModel((MapMainContainerViewModel) mapMainContainerViewModel);

    // The view dismisses the auto-accept display when the view model notifies property 173.
    mapMainContainerViewModel.getAutoAcceptVisible().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable observable, int propertyId) {
        if ( propertyId == 173 ) {
          mainContainerView.dismissAutoAccept();
        }
      }
    });

    DefaultMainContainer defaultMainContainer = new DefaultMainContainer(application, mainContainerView, mapMainContainerViewModel);
    return new MapMainContainer(application, defaultMainContainer);
  }
}
