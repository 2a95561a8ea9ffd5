package com.fenlerix.android.automotive.androidauto.data.repository

import androidx.databinding.g_2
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
import koinext.KoinAndroidExtensions
import kotlinx.coroutines.a0_2
import app.koin.DefinitionRegistry
import app.notifications.BooleanSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.overlay2.OverlayHandle
import app.routing.provider.RouteProvider
import scopes.ScopeTags
import app.session.SessionSource
import app.state2.Enableable
import app.surface.ViewportSurface
import app.map.symbols.TextLabelRenderer
import tags.ComputingTag
import app.view.Renderer
import viewport.ViewportRenderer
import kotlin.reflect.KClass

/**
 * Registers the main singletons into the registry passed in. Every entry goes to the root scope.
 * The registry's createdAtStart flag decides whether each entry is also queued for eager creation.
 */
internal object MainModuleDeclaration: (DefinitionRegistry) -> Unit {

    override fun invoke(module: DefinitionRegistry) {
        // All twenty-two entries below share this kind and this empty type list, so changing
        // either one here affects every registration in this object.
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()

        // Each singleton is indexed in the root scope and kept for eager creation when the module starts eagerly.
        val definition = BeanDefinition(ScopeTags.rootTag(), ViewportSurface::class, null, MainModuleDefinition1, kind, list)
        // The index key uses the same root tag and the same qualifier (null here) as the
        // definition. Every later entry repeats this pattern, and only the qualified
        // RouteCalculator entry passes a non-null qualifier to both.
        val factory = g_2.e(definition, module, KoinAndroidExtensions.indexKey(definition.c(), null, ScopeTags.rootTag()), false)
        // The flag is read again for each entry rather than once. When it is off, no factory is
        // added and the eager list is left unchanged.
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory)
        }
        Pair(module, factory)

        val definition1 = BeanDefinition(ScopeTags.rootTag(), MapAreaHolder::class, null, MainModuleDefinition2, kind, list)
        val factory1 = g_2.e(definition1, module, KoinAndroidExtensions.indexKey(definition1.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory1)
        }
        // Unlike most entries, this pair is passed to a0_2.d together with MapAreaSubject and
        // MapAreaProvider. Neither of those types gets a definition of its own in this object.
        a0_2.d(Pair(module, factory1), arrayOf<KClass<*>>(MapAreaSubject::class, MapAreaProvider::class))

        val definition2 = BeanDefinition(ScopeTags.rootTag(), CcpDensityService::class, null, MainModuleDefinition3, kind, list)
        val factory2 = g_2.e(definition2, module, KoinAndroidExtensions.indexKey(definition2.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory2)
        }
        Pair(module, factory2)

        val definition3 = BeanDefinition(ScopeTags.rootTag(), FloatInterpolator::class, null, MainModuleDefinition4, kind, list)
        val factory3 = g_2.e(definition3, module, KoinAndroidExtensions.indexKey(definition3.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory3)
        }
        Pair(module, factory3)

        val definition4 = BeanDefinition(ScopeTags.rootTag(), DayNightState::class, null, MainModuleDefinition5, kind, list)
        val factory4 = g_2.e(definition4, module, KoinAndroidExtensions.indexKey(definition4.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory4)
        }
        Pair(module, factory4)

        val definition5 = BeanDefinition(ScopeTags.rootTag(), SessionSource::class, null, MainModuleDefinition6, kind, list)
        val factory5 = g_2.e(definition5, module, KoinAndroidExtensions.indexKey(definition5.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory5)
        }
        Pair(module, factory5)

        val definition6 = BeanDefinition(ScopeTags.rootTag(), ViewportRenderer::class, null, MainModuleDefinition7, kind, list)
        val factory6 = g_2.e(definition6, module, KoinAndroidExtensions.indexKey(definition6.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory6)
        }
        Pair(module, factory6)

        // This qualifier is the only thing separating the two RouteCalculator entries. Their
        // class, scope, kind and type list are identical, so without it both index keys would be
        // built from the same inputs.
        val hereQualifier = ComputingTag("HereItineraryComputingEngine")
        val definition7 = BeanDefinition(ScopeTags.rootTag(), RouteCalculator::class, hereQualifier, MainModuleDefinition8, kind, list)
        val factory7 = g_2.e(definition7, module, KoinAndroidExtensions.indexKey(definition7.c(), hereQualifier, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory7)
        }
        Pair(module, factory7)

        // This entry has the same class as the one above but a null qualifier, so the qualifier
        // argument is the only difference between their index keys.
        val definition8 = BeanDefinition(ScopeTags.rootTag(), RouteCalculator::class, null, MainModuleDefinition9, kind, list)
        val factory8 = g_2.e(definition8, module, KoinAndroidExtensions.indexKey(definition8.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory8)
        }
        Pair(module, factory8)

        val definition9 = BeanDefinition(ScopeTags.rootTag(), NavigationListener::class, null, MainModuleDefinition10, kind, list)
        val factory9 = g_2.e(definition9, module, KoinAndroidExtensions.indexKey(definition9.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory9)
        }
        Pair(module, factory9)

        val definition10 = BeanDefinition(ScopeTags.rootTag(), TextLabelRenderer::class, null, MainModuleDefinition11, kind, list)
        val factory10 = g_2.e(definition10, module, KoinAndroidExtensions.indexKey(definition10.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory10)
        }
        Pair(module, factory10)

        val definition11 = BeanDefinition(ScopeTags.rootTag(), OverlayHandle::class, null, MainModuleDefinition12, kind, list)
        val factory11 = g_2.e(definition11, module, KoinAndroidExtensions.indexKey(definition11.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory11)
        }
        Pair(module, factory11)

        val definition12 = BeanDefinition(ScopeTags.rootTag(), RouteProvider::class, null, MainModuleDefinition13, kind, list)
        val factory12 = g_2.e(definition12, module, KoinAndroidExtensions.indexKey(definition12.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory12)
        }
        Pair(module, factory12)

        val definition13 = BeanDefinition(ScopeTags.rootTag(), ForecastRoadManager2::class, null, MainModuleDefinition14, kind, list)
        val factory13 = g_2.e(definition13, module, KoinAndroidExtensions.indexKey(definition13.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory13)
        }
        Pair(module, factory13)

        val definition14 = BeanDefinition(ScopeTags.rootTag(), SearchTextStore::class, null, MainModuleDefinition15, kind, list)
        val factory14 = g_2.e(definition14, module, KoinAndroidExtensions.indexKey(definition14.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory14)
        }
        Pair(module, factory14)

        val definition15 = BeanDefinition(ScopeTags.rootTag(), AndroidAutoStartupCheckStateMachine::class, null, MainModuleDefinition16, kind, list)
        val factory15 = g_2.e(definition15, module, KoinAndroidExtensions.indexKey(definition15.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory15)
        }
        // As with the map area holder, this pair is passed to a0_2.d together with BooleanSource
        // and StartupCheckStateMachine. These are the only two entries handled this way.
        a0_2.d(Pair(module, factory15), arrayOf<KClass<*>>(BooleanSource::class, StartupCheckStateMachine::class))

        val definition16 = BeanDefinition(ScopeTags.rootTag(), BlockingSource::class, null, MainModuleDefinition17, kind, list)
        val factory16 = g_2.e(definition16, module, KoinAndroidExtensions.indexKey(definition16.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory16)
        }
        Pair(module, factory16)

        val definition17 = BeanDefinition(ScopeTags.rootTag(), Renderer::class, null, MainModuleDefinition18, kind, list)
        val factory17 = g_2.e(definition17, module, KoinAndroidExtensions.indexKey(definition17.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory17)
        }
        Pair(module, factory17)

        val definition18 = BeanDefinition(ScopeTags.rootTag(), BackgroundState::class, null, MainModuleDefinition19, kind, list)
        val factory18 = g_2.e(definition18, module, KoinAndroidExtensions.indexKey(definition18.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory18)
        }
        Pair(module, factory18)

        val definition19 = BeanDefinition(ScopeTags.rootTag(), FlagSource::class, null, MainModuleDefinition20, kind, list)
        val factory19 = g_2.e(definition19, module, KoinAndroidExtensions.indexKey(definition19.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory19)
        }
        Pair(module, factory19)

        val definition20 = BeanDefinition(ScopeTags.rootTag(), Enableable::class, null, MainModuleDefinition21, kind, list)
        val factory20 = g_2.e(definition20, module, KoinAndroidExtensions.indexKey(definition20.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory20)
        }
        Pair(module, factory20)

        val definition21 = BeanDefinition(ScopeTags.rootTag(), AlertTextFormatter::class, null, MainModuleDefinition22, kind, list)
        val factory21 = g_2.e(definition21, module, KoinAndroidExtensions.indexKey(definition21.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory21)
        }
        Pair(module, factory21)
    }
}
