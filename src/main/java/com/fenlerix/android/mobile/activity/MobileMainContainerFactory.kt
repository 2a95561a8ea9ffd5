/*
 * Assembles the main container for an activity in a fixed order. First it initializes the guidance
 * helper with the application and a Koin-resolved attachment listener. It then builds the alert
 * view model from the account component of the app's view factory and inflates the container
 * through the main view-model factory. The inflated container's top panel and the alert view model
 * go back to the helper, and the result is wrapped as a presenter inside a MainContainerDelegate.
 * Several steps cast the application context or its delegates to concrete types and throw
 * ClassCastException when the app is configured with other implementations.
 */
package com.fenlerix.android.mobile.activity

import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import app.lifecycle.LifecycleBinder
import app.lifecycle3.AttachmentListener
import app.maincontainer.MainContainerFactory
import app.map.offline2.MapManager
import app.pages.PageNavigator
import alertviewmodel.AlertViewModel2
import alertviewmodel.AlertViewModelFactory
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.mobile.app.MobileAppConfigurationDelegate
import com.fenlerix.android.mobile.viewmodels.mapsupdate.MobileMapsUpdateViewModel
import com.fenlerix.android.view.ObservableInt
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart
import com.fenlerix.navigation.views.maincontainer.MainContainerDelegate
import app.maincontainer.MainContainerPresenter
import app.maincontainer.MainContainerViewModel
import org.koin.java.KoinJavaComponent

class MobileMainContainerFactory internal constructor(private val mainContainerHelper: GuidanceMainContainerPart, private val lifecycleOwnerProvider: PageNavigator): MainContainerFactory {

    override fun createMainContainer(activity: FragmentActivity): MainContainerViewModel {

        // Generic delegates.
        val applicationDelegate = activity.applicationContext as ICoyoteNewApplication
        // The listener comes from the global Koin container rather than the constructor, so it
        // must be registered before this method runs.
        val lifecycleManager: AttachmentListener = KoinJavaComponent.get(AttachmentListener::class.java)
        // Inject listener to delegate.
        mainContainerHelper.initialize(applicationDelegate, lifecycleManager)

        val appConfigurationDelegate = applicationDelegate.moduleFactory

        // Throws ClassCastException if the view factory's account component is not an
        // AlertViewModelFactory.
        val alertViewModelFactory = appConfigurationDelegate.viewFactory.accountComponent as AlertViewModelFactory

        val alertViewModel2 = alertViewModelFactory.createViewModel(applicationDelegate, activity, lifecycleOwnerProvider)

        val viewFactory = appConfigurationDelegate.viewModelFactory.mainViewModel

        // The cast throws ClassCastException unless the app's delegate is the mobile
        // implementation.
        val topBarViewModel2 = (appConfigurationDelegate as MobileAppConfigurationDelegate).initTopBarStateViewModel()
        // The binder's owner is passed to the inflated view along with the other observables.
        val owner = KoinJavaComponent.get(LifecycleBinder::class.java).owner
        val mapManager = KoinJavaComponent.get(MapManager::class.java)
        // A new ObservableInt is created on every call, so each container gets its own auto-accept
        // bar state.
        val autoAcceptAlertBarViewModel = ObservableInt()
        val observablePictogramResourceId = mainContainerHelper.guidanceBarViewModel
        val observableJalveNorTitle = mainContainerHelper.jalveNorViewModel
        // The maps-update view model is created lazily once and then shared. Later calls,
        // including those for other activities, reuse the first instance and the MapManager it was
        // built with.
        if (MobileMapsUpdateViewModel.instance == null) {
            MobileMapsUpdateViewModel.instance = MobileMapsUpdateViewModel(mapManager)
        }
        val mapsUpdateIndicatorViewModel = MobileMapsUpdateViewModel.instance
        // Inflate view.
        val mainContainerHolder = viewFactory.createMainContainer(
            activity,
            alertViewModel2,
            autoAcceptAlertBarViewModel,
            observablePictogramResourceId,
            observableJalveNorTitle,
            lifecycleOwnerProvider,
            topBarViewModel2,
            mapsUpdateIndicatorViewModel,
            owner
        )
        // Pass view references to the helper.
        mainContainerHelper.setTopPanel(mainContainerHolder.getTopPanel())
        // This cast requires the factory to return an AlertViewModel2, and the same object is then
        // observed below and handed to the presenter.
        mainContainerHelper.setMainContainerViewModel(alertViewModel2 as AlertViewModel2)
        // Refresh the auto-accept bar when the observed map controller property changes.
        alertViewModel2.mapController.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only change notifications carrying property id 169 refresh the bar, and all
                // other property changes on the map controller are ignored.
                if (propertyId == 169) {
                    mainContainerHolder.updateAutoAcceptBar()
                }
            }
        })
        // Prepare presenter
        val mainContainerController = MainContainerPresenter(mainContainerHolder, alertViewModel2)
        // Return result to delegate.
        return MainContainerDelegate(mainContainerController)
    }



}
