/*
 * Accepts a file only if it is a directory whose whole name matches the version pattern.
 */
package com.fenlerix.theme;

import java.io.File;
import java.io.FileFilter;

final class VersionSubdirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory() && Version.pattern.matcher(file.getName()).matches();
    }
}
