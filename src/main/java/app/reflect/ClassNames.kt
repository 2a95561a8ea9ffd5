/*
 * Memoizes each KClass's JVM name from FileUtils2.getJavaClass in a concurrent map. Under a race,
 * getOrPut may compute a name twice, but the map keeps one value.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import utils.FileUtils2

/**
 * Caches the JVM class names of Kotlin classes.
 */

private object ClassNames {
  private val cache = ConcurrentHashMap<KClass<*>, String>()

  fun getClassName(cls: KClass<*>): String =
      cache.getOrPut(cls) {
        FileUtils2.getJavaClass(cls).name
      }
}

fun KClass<*>.getClassName(): String = ClassNames.getClassName(this)
