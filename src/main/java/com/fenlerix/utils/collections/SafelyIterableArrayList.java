package com.fenlerix.utils.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

/**
 * ArrayList que l'on peut parcourir tout en la modifiant : l'itération porte sur une copie prise
 * au début du parcours. Un listener qui se retire (ou en ajoute un autre) pendant une notification
 * ne provoque pas de ConcurrentModificationException ; un élément ajouté pendant le parcours n'est
 * vu qu'au parcours suivant.
 */
public class SafelyIterableArrayList<T> extends ArrayList<T> {

    @Override
    public Iterator<T> iterator() {
        return new SnapshotIterator(toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void forEach(Consumer<? super T> action) {
        for (Object element : toArray()) {
            action.accept((T) element);
        }
    }

    /**
     * Parcourt la copie ; remove() retire le dernier élément rendu de la liste elle-même.
     */
    private final class SnapshotIterator implements Iterator<T> {
        private final Object[] snapshot;
        private int next;
        private boolean canRemove;

        SnapshotIterator(Object[] snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public boolean hasNext() {
            return next < snapshot.length;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (next >= snapshot.length) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return (T) snapshot[next++];
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            SafelyIterableArrayList.this.remove(snapshot[next - 1]);
        }
    }
}
