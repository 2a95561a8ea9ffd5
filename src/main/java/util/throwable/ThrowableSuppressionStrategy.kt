/*
 * Attaches a suppressed exception to a cause, calling Throwable.addSuppressed directly unless the
 * SDK level is below 19, where the base class handles it.
 */
package util.throwable

import suppression.ThrowableSuppressionBase

open class ThrowableSuppressionStrategy: ThrowableSuppressionBase() {
    // Android SDK level read by reflection; null when unavailable or not positive
    private object SdkIntHolder {
        private val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (ex: Throwable){
            null
        }
        fun get() = sdkInt?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable){
        // An unknown SDK level, such as when running off Android, takes the direct path.
        SdkIntHolder.get()?.takeIf { it < 19 }?.let {
            super.addSuppressed(cause, exception)
        } ?: cause.addSuppressed(exception)
    }
}
