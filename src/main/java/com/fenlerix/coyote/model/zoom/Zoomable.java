package com.fenlerix.coyote.model.zoom;

/**
 * Definition of a component that can be zoomed by the user.
 */
public interface Zoomable {

     /**
      * Interface that should be implemented by all components that wants to listen to zoom events.
      */
     interface ZoomableListener {
     }
}
