package com.fenlerix.utils.collections;

/**
 * {@link FilteringIterator.ElementFilter} qui accepte tout élément contenu dans une {@link SafelyIterableArrayList} fournie
 */
public final class ContainsFilter implements FilteringIterator.ElementFilter {
    /**
     * Membership is checked on each call, so later changes to this list affect filtering.
     */
    public final SafelyIterableArrayList allowed;

    public ContainsFilter(SafelyIterableArrayList allowed) {
        this.allowed = allowed;
    }

    @Override
    public final boolean isElementAllowed(Object object) {
        return allowed.contains(object);
    }
}
