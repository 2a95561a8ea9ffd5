/*
 * Mutable pair of two same-typed values; equality and hash follow the current contents, and nulls
 * are allowed.
 */
package app.animation;


import androidx.core.util.Pair;

public final class Pair2<T> {
    T first;
    T second;

    /**
     * Changing the values changes equals and hashCode, so a pair must not be altered while it
     * serves as a key in a hash-based collection.
     */
    public final void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2<?> pair = (Pair2<?>) obj;
        // Each element matches when both are the same reference or equal by the other pair's
        // equals, so pairs holding nulls in the same places are equal.
        if ((pair.first != this.first && (pair.first == null || !pair.first.equals(this.first))) || (pair.second != this.second && (pair.second == null || !pair.second.equals(this.second)))) {
            return isEqual;
        }
        isEqual = true;
        return isEqual;
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("Pair{");
        g.append(String.valueOf(this.first));
        g.append(" ");
        g.append(String.valueOf(this.second));
        g.append("}");
        return g.toString();
    }

    @Override
    public final int hashCode() {
        int firstHash;
        int secondHash = 0;
        if (this.first == null) {
            firstHash = 0;
        } else {
            firstHash = this.first.hashCode();
        }
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        // XOR makes the hash order-independent: (a, b) and (b, a) hash alike, and two elements
        // with the same hash give 0.
        return firstHash ^ secondHash;
    }
}
