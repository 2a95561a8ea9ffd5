/*
 * Pattern of key names matched against element names one index per depth, where "*" matches any
 * single name and "**" matches a run of levels. Callers pass a name and the current index to
 * matchesPrefix, matches, getMatchDepth and propagatesTo; the name "__container" is accepted by
 * all of them except matches. addKey and resolve leave the receiver unchanged and return copies,
 * resolve attaching the element the path resolved to.
 */
package app.animation;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    private final List<String> keys;
    private KeyPathElement resolver;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list, so keys built here cannot be appended to
        // directly; addKey works on a growable copy.
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(KeyPath keyPath) {
        // Copying into an ArrayList lets the copy take new keys without touching the source path's
        // list.
        this.keys = new ArrayList(keyPath.keys);
        this.resolver = keyPath.resolver;
    }

    public final KeyPath addKey(String str) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.keys.add(str);
        return keyPath;
    }

    private boolean endsWithGlobstar() {
        List<String> list = this.keys;
        // Throws IndexOutOfBoundsException when the path has no keys.
        return list.get(list.size() - 1).equals("**");
    }

    /**
     * Returns 1 for a plain key, 2 when a globstar at i is followed by a key equal to str, else 0;
     * with keys [a, **, c], getMatchDepth("c", 1) is 2.
     */
    public final int getMatchDepth(String str, int i) {
        if (str.equals("__container")) {
            return 0;
        }
        String current = this.keys.get(i);
        if (!current.equals("**")) {
            return 1;
        }
        if (i == this.keys.size() - 1) {
            return 0;
        }
        return this.keys.get(i + 1).equals(str) ? 2 : 0;
    }

    /**
     * A trailing "**" matches any name; a globstar followed by str matches only if that next key
     * ends the path or comes just before a trailing "**". With keys [a, **, c], matches("c", 1) is
     * true, while matches("a", 0) is false because "a" is neither last nor before a trailing "**".
     */
    public final boolean matches(String str, int i) {
        if (i >= this.keys.size()) {
            return false;
        }
        boolean isLastKey = i == this.keys.size() - 1;
        Object current = this.keys.get(i);
        if (!current.equals("**")) {
            boolean matchesKey = current.equals(str) || current.equals("*");
            // A plain key only matches at the end, or just before a trailing globstar.
            if ((!isLastKey && (i != this.keys.size() - 2 || !endsWithGlobstar())) || !matchesKey) {
                return false;
            }
        } else if (!isLastKey && this.keys.get(i + 1).equals(str)) {
            boolean matchesAfterGlobstar = i == this.keys.size() - 2 || (i == this.keys.size() - 3 && endsWithGlobstar());
            return matchesAfterGlobstar;
        } else if (!isLastKey) {
            i++;
            if (i < this.keys.size() - 1) {
                return false;
            }
            return this.keys.get(i).equals(str);
        }
        return true;
    }

    public final boolean matchesPrefix(String str, int i) {
        if (str.equals("__container")) {
            return true;
        }
        boolean matchesKey = false;
        if (i >= this.keys.size()) {
            return false;
        }
        List list = this.keys;
        if (((list.get(i)).equals(str) || list.get(i).equals("**")) || list.get(i).equals("*")) {
            matchesKey = true;
        }
        return matchesKey;
    }

    /**
     * True for any index before the last; at the last index only a "**" key propagates, and an
     * index past the end throws unless str is "__container".
     */
    public final boolean propagatesTo(String str, int i) {
        return str.equals("__container") || i < this.keys.size() - 1 || this.keys.get(i).equals("**");
    }

    public final KeyPathElement getResolver() {
        return this.resolver;
    }

    public final KeyPath resolve(KeyPathElement keyPathElement) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.resolver = keyPathElement;
        return keyPath;
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("KeyPath{keys=");
        g.append(this.keys);
        g.append(",resolved=");
        g.append(this.resolver != null);
        g.append('}');
        return g.toString();
    }
}
