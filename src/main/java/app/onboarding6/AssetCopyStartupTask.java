/*
 * Startup step that copies every file in the onboarding/fallback asset folder into the
 * application's data directory, then signals success or failure to the startup sequence.
 */
package app.onboarding6;

import app.misc.FileCopier;
import app.misc.FileCopier.CopyTask;

import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import log.LogDelegate;

public final class AssetCopyStartupTask implements StartupTask {

    private final CoyoteApplication application;

    public AssetCopyStartupTask(CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public void execute(StartupTask.TaskSuccessHandler successHandler, StartupTask.TaskFailureHandler failureHandler) {
        ArrayList<CopyTask> copyTasks = new ArrayList<>();
        // Requires the storage paths object to be an AppInitializer, or the cast throws.
        File playConfigs = ((AppInitializer)application.getStoragePaths()).getDataDirectory();
        String[] fileNames = new String[0];
        // If listing fails, the error is only printed and the empty array stands, so no copy tasks
        // are created.
        try {
            fileNames = application.getAssets().list("onboarding/fallback");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each task names the file, its source asset folder and the destination directory.
        for (String fileName : fileNames) {
            copyTasks.add(new CopyTask(fileName, "onboarding/fallback", playConfigs));
        }
        // On success the next startup task runs. On failure the task reports an OTHER startup error
        // through the error callback.
        if (FileCopier.copyFiles(application, copyTasks)) {
            successHandler.onSuccess();
        } else {
            LogDelegate.INSTANCE.debug("Error while copying Creawave assets");
            failureHandler.onFailure(StartupTaskErrorType.OTHER);
        }
    }

    @Override
    public String getName() {
        // The name is the simple class name, so renaming the class changes it.
        return AssetCopyStartupTask.class.getSimpleName();
    }
}
