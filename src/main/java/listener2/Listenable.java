/*
 * Declares an empty Listener marker type and a setter for one listener.
 */
package listener2;

public interface Listenable {

    interface Listener {

    }

    void setListener(Listener listener);
}
