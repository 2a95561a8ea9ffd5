package filewalk

import java.io.File
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

/**
 * An implementation of a sequence for walking though the directory tree. File enumeration order is depth-first.
 * Depending on [direction] top-down or bottom-up order is applied to directories in the tree.
 * If top-down order is used directory is visited prior to its files while in the bottom-up order its files are visited first.
 *
 * Note that [toList] traverses and caches the whole directory tree, so please be careful to avoid storing the result of its invocation in a variable if this can be avoided - just try to use the [Sequence] itself.
 */
internal class FileWalker(private val root: File, private val direction: FileWalkDirection) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeIterator()

    // Depth limit and callbacks; the callbacks are never set
    private val maxDepth: Int = Integer.MAX_VALUE
    /**
     * With these null, every ?.invoke below does nothing: no directory is skipped and listing
     * failures pass silently.
     */
    private val onEnter: ((File) -> Boolean)? = null
    private val onLeave: ((File) -> Unit)? = null
    private val onFail: ((File, AccessDeniedException) -> Unit)? = null


    private abstract class WalkNode(val root: File) {
        abstract fun nextFile(): File?
    }

    private abstract class RootDirNode(rootDir: File) : WalkNode(rootDir)

    /**
     * Lists children on the first call, yields each child, then the directory itself, then null.
     */
    private inner class BottomUpDirNode(rootDir: File) : RootDirNode(rootDir) {
        private var visited = false
        private var children: Array<File>? = null
        private var childIndex = 0
        private var failed = false

        override fun nextFile(): File? {
            if (!failed && children == null) {
                if (onEnter?.invoke(root) == false) {
                    return null
                }

                // listFiles returns null when the directory cannot be read. failed stops further
                // attempts, and the directory is still returned with no children.
                children = root.listFiles()
                if (children == null) {
                    onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                    failed = true
                }
            }

            // Elvis binds tighter than >, so a null listing counts as zero children.
            if (children?.count() ?: 0 > childIndex) {
                return children?.get(childIndex++)
            }

            if (!visited) {
                visited = true
                return root
            }

            onLeave?.invoke(root)
            return null
        }
    }

    /**
     * Returns the directory first and lists it only on the following call.
     */
    private inner class TopDownDirNode(rootDir: File) : RootDirNode(rootDir) {
        private var visited = false
        private var children: Array<File>? = null
        private var childIndex = 0

        override fun nextFile(): File? {
            if (!visited) {
                if (onEnter?.invoke(root) == false) {
                    return null
                }
                visited = true
                return root
            } else if (children?.count() ?: 0 > childIndex) {
                return children?.get(childIndex++)
            } else if (children == null) {
                children = root.listFiles()
                if (children == null) {
                    onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                }
                // A null or empty listing ends this node at once.
                if (children != null && children?.count() ?: 0 > childIndex) {
                    return children?.get(childIndex++)
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            } else {
                onLeave?.invoke(root)
                return null
            }
        }
    }

    /**
     * The stack holds one node per open directory; the top node produces the next file.
     */
    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkNode>()

        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(FileNode(root))
            } else {
                // A root that is neither directory nor file gives an empty sequence.
                done()
            }
        }

        private fun createNode(file: File): RootDirNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirNode(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirNode(file)
            }
        }

        private inner class FileNode(root: File) : WalkNode(root) {
            private var visited = false
            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }

        override fun computeNext() {
            var file = walk()
            if (file != null) {
                setNext(file)
            } else {
                done()
            }
        }

        private fun walk(): File? {
            while (true) {
                // An empty stack ends the walk.
                val topElem = stack.peek() ?: return null
                val next = topElem.nextFile()
                if (next == null) {
                    stack.pop()
                } else {
                    // A child directory is not returned here. It gets its own node, which returns
                    // it first or last depending on direction. A node's own root is returned
                    // directly so it is not pushed twice. With maxDepth at Integer.MAX_VALUE, the
                    // depth check does not stop descent in practice.
                    if (next == topElem.root || !next.isDirectory || stack.count() >= maxDepth) {
                        return next
                    } else {
                        stack.push(createNode(next))
                    }
                }
            }
        }
    }
}
