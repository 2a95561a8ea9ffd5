/*
 * Holds the guidance screen's view models and wires them together. initialize resolves services
 * from Koin and builds the drawer view model, the NavigationPresenter and the ValtaRexViewModel.
 * setMainContainerViewModel and setTopPanel then supply the remaining collaborators, so the order
 * is initialize, then the setters, then startValtaRex. Starting lane assist attaches
 * RealisticValtaRexListener through valtaRexService, which turns alert confirmation visuals on and
 * feeds the model to valtaRexViewModel. Dismissing the drawer stops navigation, and the
 * presenter's stop callback shows the main container menu.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package com.fenlerix.navigation.views.maincontainer

import com.fenlerix.android.app.CoyoteApplication
import app.navigation3.AppComponent
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.navigation.views.panel.TopPanel
import app.scope.KoinComponent
import app.scope.ScopedComponent
import alertviewmodel.AlertViewModel2
import app.positioning3.PositionProvider
import app.navigation2.NavigationPresenter
import app.instructions.InstructionBitmapRenderer
import app.instructions.InstructionDrawableCache
import app.lifecycle3.Attachable
import app.lifecycle3.AttachmentListener
import app.lifecycle3.Listenable
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel
import app.mapper.DefaultConditionMapper
import app.mapper.DefaultEventMapper
import app.mapper.RouteDataMapper
import app.mapper.RouteListMapper
import org.koin.core.Koin
import viewmodel.DrawerViewModel
import tasks.TaskRunner

class GuidanceMainContainerPart : DrawerViewModel.DrawerListener,KoinComponent {

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * Each public lateinit here throws UninitializedPropertyAccessException if it is read before
     * initialize or its setter has run.
     */
    lateinit var valtaRexViewModel: ValtaRexViewModel
        private set
    lateinit var jalveNorViewModel: DrawerViewModel
        private set
    lateinit var guidanceBarViewModel: NavigationPresenter
        private set
    private lateinit var valtaRexService: AttachmentListener
    private lateinit var topPanel: TopPanel
    lateinit var mainContainerViewModel: AlertViewModel2
        private set
    private lateinit var alertConfirmationDisplayService: AlertConfirmationDisplayService
    private lateinit var realisticValtaRexListener: Attachable

    override fun onDismiss() {
        // The scope is resolved again on each dismissal instead of being kept from initialize.
        val scope = if ((this as Any) is ScopedComponent) (this as ScopedComponent).scope else getKoin().scopeRegistry.rootScope
         scope.get<NavigationService>().stopNavigation()
    }

    /**
     * Must be called before setMainContainerViewModel, which reads jalveNorViewModel, and before
     * lane assist starts.
     */
    fun initialize(application: CoyoteApplication, valtaRexService: AttachmentListener){
        this.valtaRexService = valtaRexService
        realisticValtaRexListener = RealisticValtaRexListener()
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if ((this as Any) is ScopedComponent) (this as ScopedComponent).scope else getKoin().scopeRegistry.rootScope

        this.alertConfirmationDisplayService = scope.get()
        // The road book shares one mapper with its list mapper
        val routeDataMapper = RouteDataMapper(DefaultConditionMapper())
        // Passing this as the DrawerListener is what routes a drawer dismissal to onDismiss and so
        // stops navigation.
        this.jalveNorViewModel = DrawerViewModel(scope.get(), routeDataMapper,
            RouteListMapper(routeDataMapper),this)

        // The presenter gets its own RouteDataMapper, separate from the one the drawer shares with
        // its list mapper.
        guidanceBarViewModel = NavigationPresenter(
            scope.get(),
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<PositionProvider>() }.value,
            RouteDataMapper(DefaultConditionMapper()),
            DefaultEventMapper(),
            InstructionDrawableCache(
                InstructionBitmapRenderer(
                    (application.applicationContext as AppComponent).getMapComponent()
                        .createRouteCalculator(application.applicationContext), application.resources
                ),
                application.themeViewModel
            ),
            jalveNorViewModel,
            scope.get(),
            scope.get(),
            GuidanceBarListener(),
            scope.get(),
            TaskRunner.mainScheduler()
        )
        // attachTo reads this field, but it runs only after startValtaRex, and by then initialize
        // has returned.
        valtaRexViewModel = ValtaRexViewModel()
    }

    private inner class GuidanceBarListener : NavigationPresenter.Listener {
        override fun onStop() {
            // This reads mainContainerViewModel, so the presenter stopping before
            // setMainContainerViewModel has run throws.
            mainContainerViewModel.showMenu()
        }
    }

    private inner class RealisticValtaRexListener : Attachable {
        override fun attachTo(realisticValtaRexModel: Listenable) {
            alertConfirmationDisplayService.setVisualEnabled(true)
            // The listenable must be a RealisticValtaRexModel; any other type throws
            // ClassCastException here.
            valtaRexViewModel.update(realisticValtaRexModel as RealisticValtaRexModel)
        }

        override fun detach() {
            alertConfirmationDisplayService.setVisualEnabled(false)
            // detach reverses attachTo: it turns the visuals off and clears the view model.
            valtaRexViewModel.clear()
        }

    }

    /**
     * Needs setTopPanel first. The top panel's guidance bar runs while lane assist runs.
     */
    fun startValtaRex() {
        // This also depends on initialize, which sets valtaRexService and
        // realisticValtaRexListener.
        valtaRexService.onAttached(realisticValtaRexListener)
        topPanel.show()
    }

    fun stopValtaRex() {
        // The same listener instance given to onAttached is passed here, so the service can match
        // it.
        valtaRexService.onDetached(realisticValtaRexListener)
        topPanel.hide()
    }

    fun setMainContainerViewModel(mainContainerViewModel: AlertViewModel2) {
        this.mainContainerViewModel = mainContainerViewModel
        // The drawer view model is added to each container passed in, and replacing the container
        // does not remove it from the previous one.
        mainContainerViewModel.addCloseable(jalveNorViewModel)
    }

    fun setTopPanel(topPanel: TopPanel) {
        this.topPanel = topPanel
    }

}
