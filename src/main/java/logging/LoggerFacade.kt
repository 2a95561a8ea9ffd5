/*
 * Adapts the app's logger interface onto LogRouter.rootTree, mapping each call to a level and
 * using LogCategory.DEFAULT where no category is given. It also plants trees into the router and
 * installs an uncaught-exception handler at construction. The companion holds separate static
 * helpers: list index checks, a five-int bounds layout with a min-side query, a float-and-flag
 * packer, and address formatting. In that formatting, addressLabels feeds destinationTitle (the
 * first label) and destinationDetails (the remaining labels joined by joinAddressLines).
 */
package logging

import com.fenlerix.coyote.commons.Address
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.logger.LogCategory
import org.koin.android.ext.koin.androidApplication
import log.Logger2 as AppLogger
import logging2.Logger2

class LoggerFacade: AppLogger {

    /**
     * Wraps whatever handler is current, so an uncaught exception is logged first and then passed
     * on; each new instance adds another wrapping layer.
     */
    init {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(this, defaultHandler))
    }

    override fun logWithParams(logCategory: LogCategory, message: String, params: Map<String, String>?) {
        // Parameterised messages go out at debug level, with params passed as the extras map.
        LogRouter.rootTree.debug(logCategory, message, params, null)
    }

    override fun logException(throwable: Throwable) {
        // The throwable is attached at verbose level under DEFAULT with a fixed message.
        LogRouter.rootTree.verbose(LogCategory.DEFAULT, "TimeoutException", throwable = throwable)
    }

    override fun isLoggable(logCategory: LogCategory): Boolean {
        return LogRouter.rootTree.isLoggable(logCategory)
    }

    override fun logError(message: String, throwable: Throwable) {
        LogRouter.rootTree.error(LogCategory.DEFAULT, message, null, throwable)
    }

    override fun logCategoryException(logCategory: LogCategory, throwable: Throwable) {
        // A throwable with a null message is logged with an empty message.
        LogRouter.rootTree.error(logCategory, throwable.message ?: "", throwable = throwable)
    }

    override fun logWarning(message: String, throwable: Throwable) {
        LogRouter.rootTree.warn(LogCategory.DEFAULT, message, throwable = throwable)
    }

    override fun warn(message: String) {
        LogRouter.rootTree.warn(LogCategory.DEFAULT,message, null, null)
    }

    override fun log(logCategory: LogCategory, message: String) {
        LogRouter.rootTree.info(logCategory, message, null, null)
    }

    override fun error(message: String) {
        LogRouter.rootTree.error(LogCategory.DEFAULT, message, null, null)
    }

    override fun trace(message: String) {
        // trace maps to verbose level.
        LogRouter.rootTree.verbose(LogCategory.DEFAULT,message, null, null)
    }

    override fun debug(message: String) {
        LogRouter.rootTree.debug(LogCategory.DEFAULT, message, null, null)
    }

    override fun info(message: String) {
        LogRouter.rootTree.info(LogCategory.DEFAULT, message, null, null)
    }

    fun plantTree(tree: Logger2) {
        // Rejects the router itself, by reference, with IllegalArgumentException; any other tree
        // is added, including one already planted.
        require(tree !== LogRouter.rootTree) { "Cannot plant Timber into itself." }
        synchronized(LogRouter.treeList) {
            LogRouter.treeList.add(tree)
            // The array is rebuilt inside the lock, so two concurrent plants cannot publish a
            // snapshot that misses the other's tree.
            LogRouter.treeArray = LogRouter.treeList.toTypedArray()
        }
    }

    companion object {

        @JvmStatic
        fun checkElementIndex(list: List<*>, index: Int) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            // The checks run in this order, so fromIndex 3 with toIndex 2 fails with
            // IllegalArgumentException even on an empty list; toIndex is exclusive, so for size 5
            // the range 2 to 5 passes.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun swap(values: IntArray, first: Int, second: Int) {
            val tmp = values[first]
            values[first] = values[second]
            values[second] = tmp
        }

        /**
         * Joins the lines with ", " separators, without a trailing separator.
         */
        @JvmStatic
        fun joinAddressLines(addressLines: List<String>): String {
            // For ["a", "b"] the loop builds "a, b, " and the substring drops the last two
            // characters to give "a, b"; an empty list leaves joined empty and returns "".
            var result = ""
            var joined = ""
            for (line in addressLines) {
                joined = "$joined$line, "
            }
            val nonEmpty = if (joined.isNotEmpty()) joined else null
            if (nonEmpty != null) {
                result = nonEmpty.substring(0, joined.length - 2)
            }
            return result
        }

        @JvmStatic
        fun fillBounds(left: Int, top: Int, right: Int, bottom: Int, flag: Boolean, bounds: IntArray) {
            // bounds needs at least five slots: left, top, right, bottom, then 1 or 0 for flag;
            // minBoundsSide reads this layout.
            bounds[0] = left
            bounds[1] = top
            bounds[2] = right
            bounds[3] = bottom
            bounds[4] = if (flag) 1 else 0
        }

        @JvmStatic
        fun addressLines(address: Address): List<String> {
            val list = ArrayList<String>()
            // Keeps line1 then line2 when they are not null or empty; unlike addressLabels,
            // whitespace-only lines are kept.
            if (!address.line1.isNullOrEmpty()) {
                list.add(address.line1)
            }
            if (!address.line2.isNullOrEmpty()) {
                list.add(address.line2)
            }
            return list
        }

        @JvmStatic
        fun minBoundsSide(bounds: IntArray): Int {
            // Returns the smaller of width and height from the fillBounds layout; for 0, 0, 100,
            // 40 it returns 40.
            return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])
        }

        @JvmStatic
        fun destinationTitle(destination: Destination): String {
            // The title is the first label: name if it has text, else line1, else line2; with no
            // address or no labels it is "".
            if (destination.address != null) {
                if (addressLabels(destination.address).isNotEmpty()) {
                    return addressLabels(destination.address)[0]
                }
            }
            return ""
        }

        @JvmStatic
        fun addressLabels(address: Address): List<String> {
            val list = ArrayList<String>()
            // hasText drops null, empty and whitespace-only values, so every label carries text.
            if (hasText(address.name)) {
                list.add(address.name)
            }
            if (hasText(address.line1)) {
                list.add(address.line1)
            }
            if (hasText(address.line2)) {
                list.add(address.line2)
            }
            return list
        }

        @JvmStatic
        fun destinationDetails(destination: Destination): String {
            if (destination.address != null) {
                // Details are all the labels after the title; name "Home", line1 "Main St" and
                // line2 "Town" give "Main St, Town", while a single label gives "".
                if (addressLabels(destination.address).size > 1) {
                    return joinAddressLines(addressLabels(destination.address).drop(1))
                }
            }
            return ""
        }

        /**
         * Packs the float bits into the high 32 bits and the flag into the low bit.
         */
        @JvmStatic
        fun packFloatAndFlag(value: Float, flag: Boolean): Long {
            // The mask leaves the 0 or 1 flag unchanged, and the sign-extended bits of the float's
            // Int form are shifted out; for 1.0f with flag true the result is 0x3F80000000000001.
            return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
        }

        @JvmStatic
        fun hasText(value: String?): Boolean {
            // Null and empty strings fail here before the blank check, so the !! is never reached
            // on null.
            val isEmpty = value.isNullOrEmpty()
            if (!isEmpty) {
                if (!value!!.isBlank()) {
                    return true
                }
            }
            return false
        }
    }
}
