package com.fenlerix.android.automotive.androidauto.data.repository

import androidx.databinding.g_2
import app.automap.FeatureModule
import country2.PlaybackControl
import koinext.KoinAndroidExtensions
import app.koin.DefinitionRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import scopes.ScopeTags
import kotlin.reflect.KClass

/**
 * Registers the two map singletons in the root scope with the same pattern as
 * MainModuleDeclaration. Neither entry has a qualifier or extra types.
 */
internal object MapModuleDeclaration: (DefinitionRegistry) -> Unit {

    override fun invoke(module: DefinitionRegistry) {
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()

        // Each singleton is indexed in the root scope and kept for eager creation when the module starts eagerly.
        val definition = BeanDefinition(ScopeTags.rootTag(), FeatureModule::class, null, MapModuleDefinition1, kind, list)
        val factory = g_2.e(definition, module, KoinAndroidExtensions.indexKey(definition.c(), null, ScopeTags.rootTag()), false)
        // Eager queuing again depends only on the registry's createdAtStart flag.
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory)
        }
        Pair(module, factory)

        val definition1 = BeanDefinition(ScopeTags.rootTag(), PlaybackControl::class, null, MapModuleDefinition2, kind, list)
        val factory1 = g_2.e(definition1, module, KoinAndroidExtensions.indexKey(definition1.c(), null, ScopeTags.rootTag()), false)
        if (module.createdAtStart()) {
            module.eagerInstances().add(factory1)
        }
        Pair(module, factory1)
    }
}
