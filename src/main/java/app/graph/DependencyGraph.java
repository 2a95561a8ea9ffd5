/*
 * Keeps a directed graph that maps each node to the nodes it depends on, and orders nodes so that
 * each one comes after its dependencies. A node must be registered with addNode before addEdge can
 * link it. A node with no outgoing edges maps to null, and its edge list is created on its first
 * edge, from nodePool.a() when that returns one. topologicalSort runs a depth-first visit from
 * each node in the index order of edges, reusing two instance collections, and throws when it
 * finds a cycle.
 */
package app.graph;

import androidx.collection.h_2;
import androidx.core.util.d_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T> {
    /**
     * Despite the name, this holds the nodes on the current depth-first path, not every node seen
     * so far.
     */
    private final HashSet<T> visitedSet;
    private final ArrayList<T> sortedResult;
    private final d_2 nodePool = new d_2(10);
    private final h_2<T, ArrayList<T>> edges = new h_2();

    public DependencyGraph() {
        this.sortedResult = new ArrayList<T>();
        this.visitedSet = new HashSet();
    }

    /**
     * Depth-first post-order: a node is added only after all its dependencies, so for a→b→c the
     * result gets c, b, a. Nodes already in result are skipped, so a shared or duplicated
     * dependency appears once. Meeting a node that is still in visiting means a cycle.
     */
    private void visit(T node, ArrayList<T> result, HashSet<T> visiting) {
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList<T> dependencies = this.edges.getOrDefault(node, null);
        if (dependencies != null) {
            int n = dependencies.size();
            for (int i = 0; i < n; ++i) {
                this.visit(dependencies.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    public final void addEdge(T node, T dependency) {
        // addEdge(a, a) passes this check, and visit will later throw on it as a cycle.
        if (!this.edges.containsKey(node) || !this.edges.containsKey(dependency)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> dependencies = this.edges.getOrDefault(node, null);
        if (dependencies == null) {
            dependencies = (ArrayList<T>) this.nodePool.a();
            if (dependencies == null) {
                dependencies = new ArrayList<T>();
            }
            this.edges.put(node, dependencies);
        }
        dependencies.add(dependency);
    }

    public final void addNode(T node) {
        if (!this.edges.containsKey(node)) {
            // Re-adding an existing node keeps its edges.
            this.edges.put(node, null);
        }
    }

    public final void clear() {
        int n = this.edges.size();
        for (int i = 0; i < n; ++i) {
            // Each non-null list is emptied before it goes to nodePool.b, and then every node is
            // removed.
            ArrayList dependencies = (ArrayList)this.edges.l(i);
            if (dependencies == null) continue;
            dependencies.clear();
            this.nodePool.b(dependencies);
        }
        this.edges.clear();
    }

    /**
     * Returns null both for an unknown node and for a node without dependencies.
     */
    public final List getDependencies(T node) {
        return this.edges.getOrDefault(node, null);
    }

    /**
     * Scans every node's list, so the cost grows with the total number of edges. Returns null, not
     * an empty list, when nothing depends on node.
     */
    public final List<T> getDependents(T node) {
        ArrayList<T> dependents = null;
        int n = this.edges.size();
        for (int i = 0; i < n; ++i) {
            ArrayList dependencies = (ArrayList)this.edges.l(i);
            if (dependencies == null || !dependencies.contains(node)) continue;
            if (dependents == null) {
                dependents = new ArrayList<T>();
            }
            dependents.add(this.edges.i(i));
        }
        return dependents;
    }

    public final boolean isDependency(T node) {
        int n = this.edges.size();
        for (int i = 0; i < n; ++i) {
            ArrayList dependencies = (ArrayList)this.edges.l(i);
            if (dependencies == null || !dependencies.contains(node)) continue;
            return true;
        }
        return false;
    }

    /**
     * The returned list is the field itself, so the next call clears and refills it. A cycle
     * exception leaves it partly filled.
     */
    public final ArrayList<T> topologicalSort() {
        this.sortedResult.clear();
        this.visitedSet.clear();
        int n = this.edges.size();
        for (int i = 0; i < n; ++i) {
            T node = this.edges.i(i);
            this.visit(node, this.sortedResult, this.visitedSet);
        }
        return this.sortedResult;
    }

    public final boolean containsNode(T node){
        return this.edges.containsKey(node);
    }

}
