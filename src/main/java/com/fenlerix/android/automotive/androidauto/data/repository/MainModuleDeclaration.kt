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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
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
        // All twenty-two entries below share this kind and this empty type list, so changing
        // either one here affects every registration in this object.
        val kind = Kind.Single
        val list = emptyList<KClass<*>>()

        // Each singleton goes to the root scope; the module's createdAtStart flag (makeOptions) decides eager creation.
        val definition = BeanDefinition(module.rootScope, ViewportSurface::class, null, AlertOverlayServiceDefinition, kind, list, module.makeOptions(false))
        // Every later entry repeats this pattern; only the qualified RouteCalculator entry passes
        // a non-null qualifier.
        module.definitions.addDefinition(definition)

        val definition1 = BeanDefinition(module.rootScope, MapAreaHolder::class, null, MapAreaHolderFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition1)
        // Unlike most entries, this one is also bound as MapAreaSubject and MapAreaProvider.
        // Neither of those types gets a definition of its own in this object.
        definition1.binds(arrayOf<KClass<*>>(MapAreaSubject::class, MapAreaProvider::class))

        val definition2 = BeanDefinition(module.rootScope, CcpDensityService::class, null, CcpDensityServiceFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition2)

        val definition3 = BeanDefinition(module.rootScope, FloatInterpolator::class, null, FloatInterpolatorFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition3)

        val definition4 = BeanDefinition(module.rootScope, DayNightState::class, null, DayNightStateFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition4)

        val definition5 = BeanDefinition(module.rootScope, SessionSource::class, null, SessionSourceDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition5)

        val definition6 = BeanDefinition(module.rootScope, ViewportRenderer::class, null, ScoutOverlayPresenterDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition6)

        // This qualifier is the only thing separating the two RouteCalculator entries. Their
        // class, scope, kind and type list are identical, so without it the second would replace the
        // first.
        val hereQualifier = StringQualifier("HereItineraryComputingEngine")
        val definition7 = BeanDefinition(module.rootScope, RouteCalculator::class, hereQualifier, RouteCalculatorFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition7)

        // This entry has the same class as the one above but a null qualifier, so the qualifier
        // argument is the only difference between them.
        val definition8 = BeanDefinition(module.rootScope, RouteCalculator::class, null, PositionAwareItineraryEngineFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition8)

        val definition9 = BeanDefinition(module.rootScope, NavigationListener::class, null, CarScreenNavigatorDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition9)

        val definition10 = BeanDefinition(module.rootScope, TextLabelRenderer::class, null, TextRendererDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition10)

        val definition11 = BeanDefinition(module.rootScope, OverlayHandle::class, null, SpeedPanelOverlayServiceDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition11)

        val definition12 = BeanDefinition(module.rootScope, RouteProvider::class, null, RouteProviderFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition12)

        val definition13 = BeanDefinition(module.rootScope, ForecastRoadManager2::class, null, ForecastRoadManagerFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition13)

        val definition14 = BeanDefinition(module.rootScope, SearchTextStore::class, null, SearchTextHolderDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition14)

        val definition15 = BeanDefinition(module.rootScope, AndroidAutoStartupCheckStateMachine::class, null, StartupCheckStateMachineDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition15)
        // As with the map area holder, this entry is also bound as BooleanSource and
        // StartupCheckStateMachine. These are the only two entries handled this way.
        definition15.binds(arrayOf<KClass<*>>(BooleanSource::class, StartupCheckStateMachine::class))

        val definition16 = BeanDefinition(module.rootScope, BlockingSource::class, null, SessionLostCompletableDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition16)

        val definition17 = BeanDefinition(module.rootScope, Renderer::class, null, OverspeedFlashServiceDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition17)

        val definition18 = BeanDefinition(module.rootScope, BackgroundState::class, null, AndroidAutoLifecycleServiceDefinition, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition18)

        val definition19 = BeanDefinition(module.rootScope, FlagSource::class, null, BatteryChargingStatusFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition19)

        val definition20 = BeanDefinition(module.rootScope, Enableable::class, null, EnableableFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition20)

        val definition21 = BeanDefinition(module.rootScope, AlertTextFormatter::class, null, AlertTextFormatterFactory, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition21)
    }
}
