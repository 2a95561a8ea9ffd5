package app.ranking

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * Compares instances by their [DeprecationLevelValue] and calls [onTied] when two levels are equal.
 */
abstract class LevelComparable: Comparable<LevelComparable> {

    abstract fun getLevel(): DeprecationLevelValue

    /**
     * onTied runs inside compareTo, so a sort or search may call it many times for one pair,
     * including when an instance is compared with itself.
     */
    final override fun compareTo(other: LevelComparable): Int {
        val levelComparison : Int = this.getLevel().compareTo(other.getLevel())
        if (levelComparison == 0) {
            onTied()
        }
        return levelComparison
    }

    /** If you want to do anything when you have a tie between 2 comparison **/
    abstract fun onTied()
 }
