/*
 * Loads a triangle mesh from a Wavefront OBJ-style text file and flattens it into NIO buffers.
 * loadFile reads the file line by line. Positions, texture coordinates and per-corner index pairs
 * accumulate in four lists. The getters then expand every face corner into its own vertex, so the
 * index buffer is just 0 to n-1. Read and parse errors are swallowed, leaving whatever was parsed
 * so far, and a second loadFile appends to the same lists.
 */
package com.fenlerix.android.jump.service.here;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class HereMesh {


    /**
     * Flat x, y, z triples; zero-based vertex k occupies entries 3k to 3k+2.
     */
    private final List<Float> vertices = new ArrayList<>();
    /**
     * Flat u, v pairs; zero-based texture coordinate k occupies entries 2k and 2k+1.
     */
    private final List<Float> texCoords = new ArrayList<>();
    /**
     * Zero-based indices, one per stored face corner, matched by position with texIndices.
     */
    private final List<Integer> vertexIndices = new ArrayList<>();
    private final List<Integer> texIndices = new ArrayList<>();

    /**
     * A missing or unreadable file is caught here as IOException and leaves the mesh unchanged.
     */
    public final void loadFile(String filename) {
        try {
            parseReader(new FileReader(filename));
        } catch (IOException ignored) {
        }
    }

    private void parseReader(Reader reader) {
        BufferedReader buffer = null;
        try {
            buffer = new BufferedReader(reader);
            String line;

            while ((line = buffer.readLine()) != null) {
                parseLine(line);
            }
        } catch (FileNotFoundException ignored) {
        } catch (IOException ignored) {
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // parses one line of a Wavefront OBJ file (v, vt and f records)
    private void parseLine(String row) {
        // Splits on single spaces, so doubled spaces create empty tokens; such lines fail the
        // length checks or the number parsing and are dropped.
        String[] rowData = row.split(" ");
        // Blank lines and any line with fewer than three tokens are skipped; tokens not handled
        // below fall through the switch.
        if (rowData.length < 3) return;

        switch (rowData[0]) {
            case "v":
                if (rowData.length != 4) return;
                try {
                    vertices.add(Float.valueOf(rowData[1]));
                    vertices.add(Float.valueOf(rowData[2]));
                    vertices.add(Float.valueOf(rowData[3]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "vt":
                if (rowData.length != 3) return;
                try {
                    texCoords.add(Float.valueOf(rowData[1]));
                    texCoords.add(Float.valueOf(rowData[2]));
                } catch (NumberFormatException ignored) {
                }
                break;
            case "f":
                // Only triangular faces are accepted: the tag plus exactly three corners.
                if (rowData.length != 4) return;
                // Token 0 is the "f" tag itself; reading indexes[1] throws and is ignored, so only
                // the three corners are stored. Example: "f 1/1 2/2 3/3" adds vertex indices 0, 1,
                // 2 and texture indices 0, 1, 2. A corner without a "/" part is dropped the same
                // way.
                for (int i = 0; i < 4; i++) {
                    try {

                        String[] indexes = rowData[i].split("/");
                        int vIdx = Integer.valueOf(indexes[0]) - 1;
                        int tIdx = Integer.valueOf(indexes[1]) - 1;
                        vertexIndices.add(vIdx);
                        texIndices.add(tIdx);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

    public final FloatBuffer getVertexBuffer() {
        // Copies the xyz of every stored corner, so a shared vertex is repeated once per use; an
        // index beyond the parsed vertices throws IndexOutOfBoundsException.
        FloatBuffer buffer = FloatBuffer.allocate(vertexIndices.size() * 3);
        for (int vIdx : vertexIndices) {
            buffer.put(vertices.get(vIdx * 3));
            buffer.put(vertices.get(vIdx * 3 + 1));
            buffer.put(vertices.get(vIdx * 3 + 2));
        }
        return buffer;

    }

    public final FloatBuffer getTexCoordBuffer() {
        FloatBuffer buffer = FloatBuffer.allocate(texIndices.size() * 2);
        for (int tcIdx : texIndices) {
            buffer.put(texCoords.get(tcIdx * 2));
            buffer.put(texCoords.get(tcIdx * 2 + 1));
        }
        return buffer;
    }

    /**
     * The corners are already expanded in order, so entry i simply points at the i-th vertex of
     * the other buffers.
     */
    public final IntBuffer getIndexBuffer() {
        IntBuffer buffer = IntBuffer.allocate(vertexIndices.size());
        for (int i = 0; i < vertexIndices.size(); i++) {
            buffer.put(i);
        }
        return buffer;
    }
}
