/*
 * Fans log calls out to registered loggers. The rootTree singleton takes debug, info, verbose,
 * warn and error calls and forwards each one to the trees in treeArray that are enabled and list
 * the call's category. treeList is the mutable registry and treeArray is an array snapshot of it.
 * LoggerFacade.plantTree adds to the list under a lock on treeList and then republishes the array,
 * so the level methods iterate the snapshot without locking.
 */
package logging

import com.fenlerix.logger.LogCategory
import logging2.TreeExtraInfos
import logging2.Logger2

object LogRouter {

    /**
     * Mutated in LoggerFacade.plantTree while synchronized on this list; the level methods read
     * treeArray instead.
     */
    val treeList = ArrayList<Logger2>()

    /**
     * Volatile, so a replaced snapshot is seen by logging threads; a loop already running keeps
     * the array it started with, and a tree planted meanwhile misses that message.
     */
    @Volatile
    var treeArray = arrayOf<Logger2>()

    @JvmField
    val rootTree =
        RouterTree()

    class RouterTree : Logger2() {

        override fun getCategories(): List<LogCategory> = emptyList()

        override fun writeLog(priority: Int,
                              callerInfo: TreeExtraInfos,
                              message: String,
                              throwable: Throwable?,
                              category: LogCategory,
                              extras: Map<String,String>?
                              ) {
            // Routing happens in the level methods below, which never call this; any call to
            // writeLog throws AssertionError.
            throw AssertionError()
        }

        override fun debug(logCategory: LogCategory,
                           message: String,
                           extras: Map<String,String>?,
                           throwable: Throwable?
                           ) {
            // Each enabled tree whose categories contain logCategory gets the call, and a tree
            // planted twice is called twice.
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    tree.debug(logCategory, message, extras, throwable)
                }
            }
        }


        override fun info(
            logCategory: LogCategory,
            message: String,
            extras: Map<String, String>?,
            throwable: Throwable?
        ) {
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    tree.info(logCategory, message, extras, throwable)
                }
            }
        }

        override fun verbose(
            logCategory: LogCategory,
            message: String,
            extras: Map<String, String>?,
            throwable: Throwable?
        ) {
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    tree.verbose(logCategory, message, extras, throwable)
                }
            }
        }

        override fun warn(
            logCategory: LogCategory,
            message: String,
            extras: Map<String, String>?,
            throwable: Throwable?
        ) {
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    tree.warn(logCategory, message, extras, throwable)
                }
            }
        }

        override fun error(logCategory: LogCategory, message: String, extras: Map<String, String>?, throwable: Throwable?) {
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    tree.error(logCategory, message, extras, throwable)
                }
            }
        }


        // True when at least one tree would accept a message of this category; with no planted
        // trees it returns false.
        fun isLoggable(logCategory: LogCategory): Boolean {
            var count = 0
            for (tree in treeArray) {
                if (rootTree.isTreeLoggable(tree, logCategory)) {
                    count++
                }
            }
            return count > 0
        }

        // getCategories is called on every check, so the result follows whatever list the tree
        // returns at that moment.
        private fun isTreeLoggable(tree: Logger2, category: LogCategory): Boolean {
            return tree.isEnabled && tree.getCategories().contains(category)
        }

    }
}
