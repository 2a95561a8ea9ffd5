/*
 * Registers six singleton bindings into a DefinitionRegistry: the recognition results source, the
 * speech-to-text engine and service, speech resources, the alert confirmation service and the
 * mobile permissions controller. Each block builds a BeanDefinition of Kind.Singleton with a root
 * qualifier and the matching definition object. The let block turns that BeanDefinition into a
 * factory, which is kept as the second element of a Pair. The first five factories join the
 * registry's singleFactories list only when its createdAtStart flag is true. The sixth is added in
 * every case.
 */
package com.fenlerix.android.mobile.app

import app.answers.SpeechResources
import com.fenlerix.android.mobile.controllers.settings.MobilePermissionsController
import com.fenlerix.recognition.domain.RecognitionResultsSource
import com.fenlerix.recognition.domain.SpeechToTextEngine
import com.fenlerix.recognition.domain.SpeechToTextService
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService
import mapping.KoinAndroidExtensions
import app.koin.DefinitionRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import scopes._Qualifier

/**
 * Used as a plain (DefinitionRegistry) -> Unit function and holds no state, so invoking it again
 * on a registry runs every registration step again.
 */
internal object SpeechRecognitionModule : (DefinitionRegistry) -> Unit {
    override fun invoke(module: DefinitionRegistry) {
        // All six blocks obtain their qualifier the same way, so the bindings differ only by bound
        // class and definition object.
        val qualifier = _Qualifier.rootQualifier()
        // The mapping key passed into the let block gets a separate _Qualifier.rootQualifier()
        // call instead of the local qualifier.
        val singleInstanceFactory = kotlin.Pair(module, BeanDefinition(qualifier, RecognitionResultsSource::class, null, RecognitionResultsDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        // The flag is read again for each binding. When it is false, the factory is still built
        // but never added to singleFactories.
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory.second)
        }
        val qualifier2 = _Qualifier.rootQualifier()
        val singleInstanceFactory2 = kotlin.Pair(module, BeanDefinition(qualifier2, SpeechToTextEngine::class, null, SpeechToTextEngineDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory2.second)
        }
        val qualifier3 = _Qualifier.rootQualifier()

        val singleInstanceFactory3 = kotlin.Pair(module, BeanDefinition(qualifier3, SpeechToTextService::class, null, SpeechToTextServiceDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory3.second)
        }
        val qualifier4 = _Qualifier.rootQualifier()
        val singleInstanceFactory4 = kotlin.Pair(module, BeanDefinition(qualifier4, SpeechResources::class, null, SpeechResourcesDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory4.second)
        }
        val qualifier5 = _Qualifier.rootQualifier()
        val singleInstanceFactory5 = kotlin.Pair(module, BeanDefinition(qualifier5, AlertConfirmationService::class, null, AlertConfirmationServiceDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory5.second)
        }
        val qualifier6 = _Qualifier.rootQualifier()
        // Built exactly like the five bindings above. Only the step after the Pair is created
        // differs.
        val singleInstanceFactory6 = kotlin.Pair(module, BeanDefinition(qualifier6, MobilePermissionsController::class, null, MobilePermissionsControllerDefinition, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        // Created at start: registered as eager instance unconditionally
        module.singleFactories.add(singleInstanceFactory6.second)
    }
}
