package map2;

import android.content.Context;

/**
 * Map component that takes data of type T and reports attach and detach.
 */
public interface MapComponent<T> {

    public interface Observer2 {
        void onAttached();

        void onDetached();
    }

    void attach(Context context);

    void addObserver(Observer2 observer);

    void setData(T data);

    void removeObserver(Observer2 observer);
}
