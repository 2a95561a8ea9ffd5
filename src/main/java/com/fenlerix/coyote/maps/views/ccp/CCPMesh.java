/*
 * Supplies CCP mesh data as NIO vertex, index and texture-coordinate buffers.
 */
package com.fenlerix.coyote.maps.views.ccp;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public interface CCPMesh {

    FloatBuffer getVertices();
    IntBuffer getIndices();
    FloatBuffer getTexCoords();
}
