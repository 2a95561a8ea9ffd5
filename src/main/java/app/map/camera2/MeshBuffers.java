package app.map.camera2;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Buffers describing a mesh structure.
 *
 */
public interface MeshBuffers {

    /**
     * @return vertex buffer
     */
    FloatBuffer getVertexBuffer();


    /**
     * @return texture buffer
     */
    FloatBuffer getTextureBuffer();


    /**
     * @return index buffer
     */
    IntBuffer getIndexBuffer();
}
