package com.fenlerix.android.automotive.androidauto.data.repository

import app.automap.FeatureModule
import country2.PlaybackControl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import kotlin.reflect.KClass

/**
 * Registers the two map singletons in the root scope with the same pattern as
 * MainModuleDeclaration. Neither entry has a qualifier or extra types.
 */
internal object MapModuleDeclaration: (Module) -> Unit {

    override fun invoke(module: Module) {
        val kind = Kind.Single
        val list = emptyList<KClass<*>>()

        // Each singleton goes to the root scope; the module's createdAtStart flag (makeOptions) decides eager creation.
        val definition = BeanDefinition(module.rootScope, FeatureModule::class, null, MapModuleDefinition1, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition)

        val definition1 = BeanDefinition(module.rootScope, PlaybackControl::class, null, MapModuleDefinition2, kind, list, module.makeOptions(false))
        module.definitions.addDefinition(definition1)
    }
}
