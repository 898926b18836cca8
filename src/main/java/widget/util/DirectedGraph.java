/*
 * Stores a directed graph as a map from each node to the list of its direct successors, and orders
 * the nodes with a depth-first search. A node must be registered with addNode before addEdge can
 * link it. Successor lists are created lazily and taken from a pool of up to ten lists, and
 * clear() returns them to it. getOrderedNodes refills and returns the shared sortedNodes list,
 * placing every node after all nodes its edges point to, and throws if a cycle is found.
 */
package widget.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * 有向图
 */
public final class DirectedGraph<T> {
    /**
     * SimplePool keeps at most 10 released lists; once it is full, further released lists are
     * dropped.
     */
    public final Pool<ArrayList<T>> listPool = new SimplePool<ArrayList<T>>(10);
    /**
     * A null value means the node is present but has no outgoing edges yet.
     */
    public final SimpleArrayMap<T, ArrayList<T>> adjacencyMap = new SimpleArrayMap<T, ArrayList<T>>();
    /**
     * Reused by every getOrderedNodes call, so a list returned earlier is overwritten by the next
     * call.
     */
    public final ArrayList<T> sortedNodes = new ArrayList<T>();
    public final HashSet<T> visitedNodes = new HashSet<T>();

    public void addEdge(T lowerTransition, @NonNull T upperTransition) {
        // Both endpoints must already be nodes; an unknown node throws instead of being added
        // implicitly.
        if (!adjacencyMap.containsKey(lowerTransition)
                || !adjacencyMap.containsKey(upperTransition)) {
            throw new IllegalArgumentException(
                    "All nodes must be present in the graph before being added as an edge");
        }

        ArrayList<T> nextNodes = adjacencyMap.get(lowerTransition);
        if (nextNodes == null) {
            nextNodes = obtainList();
            adjacencyMap.put(lowerTransition, nextNodes);
        }

        // Duplicates are not filtered, so adding the same edge twice stores it twice.
        nextNodes.add(upperTransition);
    }

    public void addNode(T node) {
        if (!adjacencyMap.containsKey(node)) {
            adjacencyMap.put(node, null);
        }
    }

    public boolean containsNode(T node) {
        return adjacencyMap.containsKey(node);
    }

    @Nullable
    public List<T> getEdges(T node) {
        return adjacencyMap.get(node);
    }

    @Nullable
    public List<T> getPredecessors(T node) {
        // Scans every node's successor list, so the cost grows with the total number of edges; it
        // returns null rather than an empty list when nothing points at the node.
        final int size = adjacencyMap.size();
        ArrayList<T> predecessors = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacencyMap.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<T>();
                }
                predecessors.add(adjacencyMap.keyAt(i));
            }
        }
        return predecessors;
    }

    public boolean hasPredecessor(T node) {
        final int size = adjacencyMap.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacencyMap.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public ArrayList<T> getOrderedNodes() {
        sortedNodes.clear();
        visitedNodes.clear();

        for (int i = 0, size = adjacencyMap.size(); i < size; i++) {
            visitNode(adjacencyMap.keyAt(i), sortedNodes, visitedNodes);
        }

        return sortedNodes;
    }

    /**
     * sortedNodes marks finished nodes, and visitedNodes holds only the nodes on the current
     * recursion path. With edges A->B and B->A: visiting A puts A on the path, then B, then A
     * again, which is found on the path and throws. With only A->B, B is finished first, giving
     * [B, A].
     */
    public final void visitNode(T node,
                           @NonNull ArrayList<T> sortedNodes,
                           @NonNull HashSet<T> visitedNodes) {
        if (sortedNodes.contains(node)) {
            return;
        }
        if (visitedNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedNodes.add(node);

        final ArrayList<T> outgoingEdges = adjacencyMap.get(node);
        if (outgoingEdges != null) {
            for (int i = 0, size = outgoingEdges.size(); i < size; i++) {
                T outgoingEdge = outgoingEdges.get(i);
                visitNode(outgoingEdge, sortedNodes, visitedNodes);
            }
        }

        // The node leaves the path once its successors are done, so in a diamond a node reached a
        // second time returns at the sortedNodes check instead of looking like a cycle.
        visitedNodes.remove(node);
        sortedNodes.add(node);
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<T>();
        }
        return list;
    }

    public final void recycleList(@NonNull ArrayList<T> list) {
        // Lists are emptied before pooling, so obtainList always hands out an empty list.
        list.clear();
        listPool.release(list);
    }

    /**
     * Only the adjacency data is reset here; sortedNodes and visitedNodes keep their contents
     * until the next getOrderedNodes call.
     */
    public void clear() {
        for (int i = 0, size = adjacencyMap.size(); i < size; i++) {
            ArrayList<T> edge = adjacencyMap.valueAt(i);
            if (edge != null) {
                recycleList(edge);
            }
        }
        adjacencyMap.clear();
    }
}
