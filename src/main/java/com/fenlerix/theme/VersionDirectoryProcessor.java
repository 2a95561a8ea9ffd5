/*
 * Returns false for anything but a version-named directory. For a directory whose name matches the
 * version pattern, it throws NullPointerException to the caller.
 */
package com.fenlerix.theme;

import java.io.File;
import java.io.FileFilter;

final class VersionDirectoryProcessor implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isDirectory() && Version.pattern.matcher(file.getName()).matches()) {
            file.getName();
            // a matching version directory cannot be handled
            throw new NullPointerException();
        }
        return false;
    }
}
