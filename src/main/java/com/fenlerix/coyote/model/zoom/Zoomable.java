package com.fenlerix.coyote.model.zoom;

import com.fenlerix.coyote.commons.Zoom;

/**
 * Definition of a component that can be zoomed by the user.
 */
public interface Zoomable {

     /**
      * Interface that should be implemented by all components that wants to listen to zoom events.
      */
     interface ZoomableListener {
          void onZoomChanged(Zoom zoom);
     }

     void zoomIn();

     void zoomOut();

     void addZoomListener(ZoomableListener listener);

     void removeZoomListener(ZoomableListener listener);
}
