/*
 * Parses OBJ-format text lines into vertex positions, texture coordinates and per-corner index
 * lists, then expands them into flat buffers for a mesh. load feeds each line of a stream to
 * parseLine. Afterwards the getters dereference the index lists, so each face corner gets its own
 * copy of position and texture data. The lists are never cleared, so a second load appends to the
 * first.
 */
package app.lanvaren;

import app.map.camera2.MeshBuffers;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class ObjModelLoader implements MeshBuffers {
    /**
     * Zero-based texture index per face corner, parallel to vertexIndices.
     */
    private final ArrayList texCoordIndices = new ArrayList();
    /**
     * Flat list with two floats per "vt" line.
     */
    private final ArrayList texCoords = new ArrayList();
    private final ArrayList vertexIndices = new ArrayList();
    /**
     * Flat list with three floats per "v" line; vertex k occupies entries 3k to 3k+2.
     */
    private final ArrayList vertices = new ArrayList();

    ObjModelLoader() {
    }

    private void parseLine(String line) {
        String[] split = line.split(" ");
        // Lines with fewer than three space-separated tokens, blank lines included, are ignored.
        if (split.length >= 3) {
            String keyword = split[0];
            int i = -1;
            // The hash comparison narrows the keyword before equals confirms it. Any other keyword
            // leaves i at -1, and such lines add nothing.
            int hashCode = keyword.hashCode();
            if (hashCode != 102) {
                if (hashCode != 118) {
                    if (hashCode == 3774 && keyword.equals("vt")) {
                        i = 2;
                    }
                } else if (keyword.equals("v")) {
                    i = 1;
                }
            } else if (keyword.equals("f")) {
                i = 0;
            }
            if (i != 0) {
                if (i == 1) {
                    // Only exactly three coordinates are accepted, so a "v" line that carries a
                    // fourth value is dropped.
                    if (split.length == 4) {
                        try {
                            this.vertices.add(Float.valueOf(Float.parseFloat(split[1])));
                            this.vertices.add(Float.valueOf(Float.parseFloat(split[2])));
                            this.vertices.add(Float.valueOf(Float.parseFloat(split[3])));
                        } catch (NumberFormatException unused) {
                        }
                    }
                } else if (i == 2 && split.length == 3) {
                    try {
                        this.texCoords.add(Float.valueOf(Float.parseFloat(split[1])));
                        this.texCoords.add(Float.valueOf(Float.parseFloat(split[2])));
                    } catch (NumberFormatException unused2) {
                    }
                }
            } else if (split.length == 4) {
                // OBJ indices are 1-based
                for (int tokenIndex = 0; tokenIndex < 4; tokenIndex++) {
                    try {
                        // Token 0 is "f" itself; its parse throws and is swallowed, so tokens 1 to
                        // 3 supply the triangle. Each token needs a vertex/texture pair, for
                        // example "5/2" yields indices 4 and 1.
                        String[] split2 = split[tokenIndex].split("/");
                        this.vertexIndices.add(Integer.valueOf(Integer.valueOf(split2[0]).intValue() - 1));
                        this.texCoordIndices.add(Integer.valueOf(Integer.valueOf(split2[1]).intValue() - 1));
                    } catch (Exception unused3) {
                    }
                }
            }
        }
    }

    @Override
    public final IntBuffer getIndexBuffer() {
        // The vertex buffer is already expanded per corner, so the indices are simply 0, 1, 2 and
        // so on up to the corner count.
        IntBuffer allocate = IntBuffer.allocate(this.vertexIndices.size());
        for (int i = 0; i < this.vertexIndices.size(); i++) {
            allocate.put(i);
        }
        return allocate;
    }

    @Override
    public final FloatBuffer getTextureBuffer() {
        FloatBuffer allocate = FloatBuffer.allocate(this.texCoordIndices.size() * 2);
        Iterator it = this.texCoordIndices.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            // Texture index t reads entries 2t and 2t+1; for example t = 3 reads entries 6 and 7.
            allocate.put(((Float) this.texCoords.get(num.intValue() * 2)).floatValue());
            allocate.put(((Float) this.texCoords.get((num.intValue() * 2) + 1)).floatValue());
        }
        return allocate;
    }

    @Override
    public final FloatBuffer getVertexBuffer() {
        FloatBuffer allocate = FloatBuffer.allocate(this.vertexIndices.size() * 3);
        Iterator it = this.vertexIndices.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            // Index n reads entries 3n to 3n+2; for example n = 2 reads entries 6, 7 and 8.
            allocate.put(((Float) this.vertices.get(num.intValue() * 3)).floatValue());
            allocate.put(((Float) this.vertices.get((num.intValue() * 3) + 1)).floatValue());
            allocate.put(((Float) this.vertices.get((num.intValue() * 3) + 2)).floatValue());
        }
        return allocate;
    }

    public final void load(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        try {
            // The reader decodes with the platform default charset.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                parseLine(readLine);
            }
        } catch (FileNotFoundException unused) {
            // stop reading; the reader is closed below
        } catch (IOException unused2) {
            // stop reading; the reader is closed below
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the reader also closes the InputStream the caller passed in.
                    bufferedReader.close();
                } catch (IOException unused3) {
                }
            }
        }
    }
}
