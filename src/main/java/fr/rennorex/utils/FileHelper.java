/*
 * Copies a file or a whole directory tree and reports success as a boolean instead of throwing;
 * delete removes a tree depth first. For a directory, copy recurses into each child, and a failed
 * child makes it delete the destination and return false.
 */
package fr.rennorex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Protected, so callers use the static methods; only subclasses or same-package code can
     * instantiate it.
     */
    protected FileHelper() {
    }

    public static boolean copy(File source, File destination) {

        boolean result = true;

        if (source.isDirectory()) {
            if (!destination.exists()) {
                result = destination.mkdirs();
            }
            if (!result) {
                destination.getAbsolutePath();
                return false;
            }

            String[] children = source.list();
            // File.list returns null when the directory cannot be read, which counts as a failure.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                File src = new File(source, children[i]);
                File dst = new File(destination, children[i]);
                result = FileHelper.copy(src, dst);
                if (!result) {
                    // Removes the entire destination directory, including anything that was in it
                    // before this copy.
                    FileHelper.delete(destination);
                    return false;
                }
            }

        } else {

            // Missing parent directories are created first so that FileOutputStream can open the
            // target. A missing source makes FileInputStream throw, and copy then returns false.
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists()) {
                result = parent.mkdirs();
                if (!result) {
                    parent.getAbsolutePath();
                    return false;
                }
            }

            try {

                InputStream in;
                try {
                    in = new FileInputStream(source);
                } catch (Exception e) {
                    result = false;
                    // The input failed to open, so the finally below is never entered and no
                    // stream needs closing.
                    throw e;
                }

                try {
                    OutputStream out;
                    try {
                        out = new FileOutputStream(destination);
                        try {
                            byte[] buf = new byte[1024];
                            int len;
                            // read returns -1 at end of file, which ends the loop; data moves in
                            // 1024-byte chunks.
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                        } catch (Throwable t) {
                            // Closes the output before rethrowing; on success it is closed once
                            // after the loop instead. An Error passes the outer catch, which
                            // handles only Exception.
                            out.close();
                            throw t;
                        }
                    } catch (Throwable t) {
                        // only a failed open or copy marks the result as failed, not a failed close
                        result = false;
                        throw t;
                    }
                    out.close();
                } finally {
                    in.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static void delete(File file) {
        if(file.isDirectory()) {
            // Children are removed first because File.delete fails on a non-empty directory. A
            // null from listFiles skips straight to deleting the entry itself.
            File files [] = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    FileHelper.delete(child);
                }
            }
        }
        file.delete();
    }

}
