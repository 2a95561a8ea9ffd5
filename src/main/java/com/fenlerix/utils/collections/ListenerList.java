package com.fenlerix.utils.collections;

/**
 * Liste de listeners parcourable pendant une notification (voir {@link SafelyIterableArrayList}).
 * Un listener ne peut être enregistré qu'une fois, et ne peut être retiré que s'il est enregistré :
 * une erreur d'appariement add/remove lève une exception au lieu de passer inaperçue.
 */
public class ListenerList<T> extends SafelyIterableArrayList<T> {

    /**
     * @throws ListenerAlreadyRegisteredException si le listener est déjà dans la liste
     */
    @Override
    public boolean add(T listener) {
        if (contains(listener)) {
            throw new ListenerAlreadyRegisteredException(listener);
        }
        return super.add(listener);
    }

    /**
     * @throws ListenerAlreadyRemovedException si le listener n'est pas (ou plus) dans la liste
     */
    @Override
    public boolean remove(Object listener) {
        if (!super.remove(listener)) {
            throw new ListenerAlreadyRemovedException(listener);
        }
        return true;
    }
}
