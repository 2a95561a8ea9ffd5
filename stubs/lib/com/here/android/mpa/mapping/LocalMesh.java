package com.here.android.mpa.mapping;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.LocalMesh (not served by any
 * registry); written from the app's calls. The vertices, triangle indices and texture coordinates
 * of a MapLocalModel.
 */
public class LocalMesh {
    private FloatBuffer vertices;
    private IntBuffer vertexIndices;
    private FloatBuffer textureCoordinates;

    public void setVertices(FloatBuffer vertices) {
        this.vertices = vertices;
    }

    public void setVertexIndices(IntBuffer vertexIndices) {
        this.vertexIndices = vertexIndices;
    }

    public void setTextureCoordinates(FloatBuffer textureCoordinates) {
        this.textureCoordinates = textureCoordinates;
    }
}
