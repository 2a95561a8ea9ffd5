/*
 * Builds a mesh from Wavefront OBJ-style text. load reads the stream line by line, and parseLine
 * collects vertex positions, texture coordinates and per-corner face indices into four lists. The
 * getters then expand those lists into flat, unindexed buffers, so load must run before any
 * getter. Each face corner becomes its own output vertex, which is why getIndices is just 0..n-1.
 * Malformed numbers and read errors are swallowed, leaving whatever was parsed up to that point.
 */
package com.fenlerix.coyote.maps.here.model.ccp;

import com.fenlerix.coyote.maps.views.ccp.CCPMesh;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class CoyoteMesh implements CCPMesh {

    /**
     * Flat x,y,z triples; vertex i occupies indices 3i to 3i+2.
     */
    private final List<Float> vertices = new ArrayList<>();
    /**
     * Flat u,v pairs; coordinate i occupies indices 2i and 2i+1.
     */
    private final List<Float> textureCoords = new ArrayList<>();
    /**
     * Zero-based, one entry per face corner, and kept parallel to textureIndices because both
     * values are parsed before either is added.
     */
    private final List<Integer> vertexIndices = new ArrayList<>();
    private final List<Integer> textureIndices = new ArrayList<>();

    CoyoteMesh() {

    }


    private void parseLine(String line) {
        final String[] currentLine = line.split(" ");
        // Every handled record needs at least three tokens, so blank and shorter lines are
        // ignored.
        if (currentLine.length < 3) {
            return;
        }
        switch (currentLine[0]) {
            case "v":
                if (currentLine.length == 4) {
                    try {
                        vertices.add(Float.valueOf(currentLine[1]));
                        vertices.add(Float.valueOf(currentLine[2]));
                        vertices.add(Float.valueOf(currentLine[3]));
                    } catch (NumberFormatException ex) {
                    }
                }
                break;
            case "vt":
                if (currentLine.length == 3) {
                    try {
                        textureCoords.add(Float.valueOf(currentLine[1]));
                        textureCoords.add(Float.valueOf(currentLine[2]));
                    } catch (NumberFormatException ex) {
                    }
                }
                break;
            case "f":
                if (currentLine.length == 4) {
                    for (int i = 0; i < 4; i++) {
                        try {
                            String[] indexes = currentLine[i].split("/");
                            // OBJ indices are 1-based, so the token "5/2" yields vertex 4 and
                            // texture 1; a token without a slash or with a non-integer part throws
                            // and is skipped.
                            int vertexIndex = Integer.valueOf(indexes[0]) - 1;
                            int textureIndex = Integer.valueOf(indexes[1]) - 1;
                            vertexIndices.add(vertexIndex);
                            textureIndices.add(textureIndex);
                        } catch (Exception ex) {
                        }
                    }
                }
                break;
        }
    }

    @Override
    public FloatBuffer getVertices() {
        // Each corner index expands to its three floats; for example, indices [2,0] give the x,y,z
        // of vertex 2 followed by those of vertex 0.
        FloatBuffer verticesBuffer = FloatBuffer.allocate(vertexIndices.size() * 3);
        for (int vertexIndex : vertexIndices) {
            verticesBuffer.put(vertices.get(vertexIndex * 3)); // X
            verticesBuffer.put(vertices.get(vertexIndex * 3 + 1)); // Y
            verticesBuffer.put(vertices.get(vertexIndex * 3 + 2)); // Z
        }
        // The position is left at the end after the puts, so callers reading the buffer must
        // rewind it first.
        return verticesBuffer;
    }

    @Override
    public FloatBuffer getTexCoords() {
        FloatBuffer texCoordsBuffer = FloatBuffer.allocate(textureIndices.size() * 2);
        for (int textureIndex : textureIndices) {
            texCoordsBuffer.put(textureCoords.get(textureIndex * 2)); // X
            texCoordsBuffer.put(textureCoords.get(textureIndex * 2 + 1)); // Y
        }
        return texCoordsBuffer;
    }

    @Override
    public IntBuffer getIndices() {
        IntBuffer indicesBuffer = IntBuffer.allocate(vertexIndices.size());
        for (int i = 0; i < vertexIndices.size(); i++) {
            // Corners were already expanded in order, so output vertex n is simply index n.
            indicesBuffer.put(i);
        }
        return indicesBuffer;
    }

    public void load(InputStream inputStream) {
        BufferedReader objReader = null;
        try {
            objReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = objReader.readLine()) != null) {
                parseLine(line);
            }
        } catch (FileNotFoundException fileNotFoundException) {
        } catch (IOException e) {
        } finally {
            if (objReader != null) {
                try {
                    objReader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
