package com.fenlerix.android.automotive.androidauto.data.repository

import app.animation4.FloatInterpolator
import battery.FlagSource
import app.dortatec.NavigationListener
import com.fenlerix.android.automotive.androidauto.data.background.BackgroundState
import com.fenlerix.android.automotive.androidauto.data.block.AndroidAutoStartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.data.block.BlockingSource
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.data.map.MapAreaHolder
import com.fenlerix.android.automotive.androidauto.data.map.MapAreaProvider
import com.fenlerix.android.automotive.androidauto.data.map.MapAreaSubject
import com.fenlerix.android.automotive.androidauto.ui.alerting.AlertTextFormatter
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightState
import density.CcpDensityService
import app.destinationsearch.SearchTextStore
import app.forecast.road.ForecastRoadManager2
import coyote.service.ready.RouteCalculator
import app.notifications.BooleanSource
import org.koin.core.module.Module
import org.koin.dsl.binds
import app.overlay2.OverlayHandle
import app.routing.provider.RouteProvider
import app.session.SessionSource
import app.state2.Enableable
import app.surface.ViewportSurface
import app.map.symbols.TextLabelRenderer
import org.koin.core.qualifier.StringQualifier
import app.view.Renderer
import viewport.ViewportRenderer
import kotlin.reflect.KClass

/**
 * Registers the main singletons into the module passed in. Every entry goes to the root scope.
 * The module's createdAtStart flag decides whether each entry is also created eagerly.
 */
internal object MainModuleDeclaration: (Module) -> Unit {

    override fun invoke(module: Module) {
        // Each singleton goes to the root scope; the module's createdAtStart flag decides eager creation.
        // Every later entry repeats this pattern; only the qualified RouteCalculator entry passes
        // a non-null qualifier.
        val definition = module.single<ViewportSurface>(null, definition = AlertOverlayServiceDefinition)

        val definition1 = module.single<MapAreaHolder>(null, definition = MapAreaHolderFactory)
        // Unlike most entries, this one is also bound as MapAreaSubject and MapAreaProvider.
        // Neither of those types gets a definition of its own in this object.
        definition1.binds(arrayOf<KClass<*>>(MapAreaSubject::class, MapAreaProvider::class))

        val definition2 = module.single<CcpDensityService>(null, definition = CcpDensityServiceFactory)

        val definition3 = module.single<FloatInterpolator>(null, definition = FloatInterpolatorFactory)

        val definition4 = module.single<DayNightState>(null, definition = DayNightStateFactory)

        val definition5 = module.single<SessionSource>(null, definition = SessionSourceDefinition)

        val definition6 = module.single<ViewportRenderer>(null, definition = ScoutOverlayPresenterDefinition)

        // This qualifier is the only thing separating the two RouteCalculator entries. Their
        // class and scope are identical, so without it the second would replace the
        // first.
        val hereQualifier = StringQualifier("HereItineraryComputingEngine")
        val definition7 = module.single<RouteCalculator>(hereQualifier, definition = RouteCalculatorFactory)

        // This entry has the same class as the one above but a null qualifier, so the qualifier
        // argument is the only difference between them.
        val definition8 = module.single<RouteCalculator>(null, definition = PositionAwareItineraryEngineFactory)

        val definition9 = module.single<NavigationListener>(null, definition = CarScreenNavigatorDefinition)

        val definition10 = module.single<TextLabelRenderer>(null, definition = TextRendererDefinition)

        val definition11 = module.single<OverlayHandle>(null, definition = SpeedPanelOverlayServiceDefinition)

        val definition12 = module.single<RouteProvider>(null, definition = RouteProviderFactory)

        val definition13 = module.single<ForecastRoadManager2>(null, definition = ForecastRoadManagerFactory)

        val definition14 = module.single<SearchTextStore>(null, definition = SearchTextHolderDefinition)

        val definition15 = module.single<AndroidAutoStartupCheckStateMachine>(null, definition = StartupCheckStateMachineDefinition)
        // As with the map area holder, this entry is also bound as BooleanSource and
        // StartupCheckStateMachine. These are the only two entries handled this way.
        definition15.binds(arrayOf<KClass<*>>(BooleanSource::class, StartupCheckStateMachine::class))

        val definition16 = module.single<BlockingSource>(null, definition = SessionLostCompletableDefinition)

        val definition17 = module.single<Renderer>(null, definition = OverspeedFlashServiceDefinition)

        val definition18 = module.single<BackgroundState>(null, definition = AndroidAutoLifecycleServiceDefinition)

        val definition19 = module.single<FlagSource>(null, definition = BatteryChargingStatusFactory)

        val definition20 = module.single<Enableable>(null, definition = EnableableFactory)

        val definition21 = module.single<AlertTextFormatter>(null, definition = AlertTextFormatterFactory)
    }
}
