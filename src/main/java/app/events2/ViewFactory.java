package app.events2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds the road book view in the given container and hands back its event handler.
 */
public interface ViewFactory {

    EventHandler createView(LayoutInflater inflater, ViewGroup container, LifecycleOwner owner);
}
