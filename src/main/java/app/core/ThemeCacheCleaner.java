/*
 * Deletes the theme and voice_theme directories obtained from AppInitializer. It then makes sure
 * the coyote directory exists and holds an empty .nomedia file. Every IOException is logged or
 * swallowed, so execute never throws one, and each step runs even when an earlier step fails.
 */
package app.core;

import asset.copy.Command;
import com.fenlerix.android.app.AppInitializer;
import files.FileUtils2;
import log.LogDelegate;
import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ThemeCacheCleaner implements Command {
    public final AppInitializer app;

    public ThemeCacheCleaner(AppInitializer appInitializer) {
        this.app = appInitializer;
    }

    @Override
    public final void execute() {
        String str = "error";
        final AppInitializer appInitializer = this.app;
        File directory = appInitializer.getDirectory("theme");
        File directory2 = appInitializer.getDirectory("voice_theme");
        if (FileUtils2.exists(directory)) {
            try {
                // deleteDirectory removes the directory and everything in it. A failure partway
                // can leave some files behind and only logs a warning.
                FileUtils.deleteDirectory(directory);
            } catch (IOException e) {
                LogDelegate.INSTANCE.logWarning(str, e);
            }
        }
        if (FileUtils2.exists(directory2)) {
            try {
                FileUtils.deleteDirectory(directory2);
            } catch (IOException e) {
                LogDelegate.INSTANCE.logWarning(str, e);
            }
        }
        File directory3 = appInitializer.getDirectory("coyote");
        if (!FileUtils2.exists(directory3)) {
            // mkdirs returns false on failure instead of throwing. That case shows up only when
            // creating .nomedia fails below.
            directory3.mkdirs();
        }
        // Android's media scanner skips the folder that holds a .nomedia file.
        File file = new File(directory3, ".nomedia");
        if (!FileUtils2.exists(file)) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogDelegate.INSTANCE.debug("Error while creating the no media file");
                try {
                    // Fallback when createNewFile fails: a FileOutputStream opened without append
                    // creates the file or cuts it to zero bytes. A second failure is ignored.
                    new FileOutputStream(file, false).close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
