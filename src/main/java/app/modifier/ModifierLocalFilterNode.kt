package app.modifier

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Each node provides itself under key and reads the nearest ancestor's value for the same key, so
 * the nodes form a chain toward the root.
 */
internal class ModifierLocalFilterNode<T : ModifierLocalValue>(
    private val localPredicate: ((ModifierLocalValue) -> Boolean)?,
    override val key: ProvidableModifierLocal<ModifierLocalFilterNode<T>>
) : ModifierLocalConsumer, ModifierLocalProvider<ModifierLocalFilterNode<T>> {

    /* ------------------------------------------------------------------------------------
       Predicate checked after the parent chain in the downward pass (always null here)
       ------------------------------------------------------------------------------------ */
    private val fallbackPredicate: ((ModifierLocalValue) -> Boolean)? = null

    /* ------------------------------------------------------------------------------------
       Parent node in the modifier-local chain
       ------------------------------------------------------------------------------------ */
    private var parentNode: ModifierLocalFilterNode<T>? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Inside a consumer, key.current returns the nearest ancestor's provided value, not this
        // node's, and null at the top of the chain.
        parentNode = with(scope) { key.current }
    }

    override val value: ModifierLocalFilterNode<T> get() = this

    /* ------------------------------------------------------------------------------------
       Chain matching logic
       ------------------------------------------------------------------------------------ */

    /**
     * Checks the chain parent-first with the fallback predicates, then self-first with the local predicates.
     */
    fun matches(value: T): Boolean =
        matchesDownward(value) || matchesUpward(value)

    /**
     * Self-first: a match at a nearer node returns before any ancestor is visited, and a null
     * local predicate counts as no match.
     */
    private fun matchesUpward(value: T): Boolean {
        // First check the local predicate
        if (localPredicate?.invoke(value) == true) return true
        // Then recursively check the parent
        parentNode?.let {
            if (it.matchesUpward(value)) return true
        }

        return false
    }

    /**
     * Root-first: the outermost ancestor is tried before nearer nodes.
     */
    private fun matchesDownward(value: T): Boolean {
        // First recursively check the parent
        parentNode?.let {
            if (it.matchesDownward(value)) return true
        }
        // Then check self with the fallback predicate
        return fallbackPredicate?.invoke(value) ?: false
    }
}
