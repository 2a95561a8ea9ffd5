/*
 * Accepts only directories whose entire name matches the version pattern, e.g. 2.10.
 */
package com.fenlerix.theme;

import java.io.File;
import java.io.FileFilter;

final class VersionDirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory() && Version.pattern.matcher(file.getName()).matches();
    }
}
