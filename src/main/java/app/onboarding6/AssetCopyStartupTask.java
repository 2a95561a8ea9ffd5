package app.onboarding6;

import app.core.StartupCallback;
import app.misc.FileCopier;
import app.misc.FileCopier.CopyTask;

import com.cydavo.library.remoteDatabase.couchbase.CallbackAdapter;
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
    public void execute(StartupTask.Callback startupCallback, StartupTask.ErrorCallback startupErrorCallback) {
        ArrayList<CopyTask> copyTasks = new ArrayList<>();
        // Files are copied into the initializer's data directory, keeping their asset names.
        File playConfigs = ((AppInitializer)application.getInitializer()).getDataDirectory();
        // Starts empty so that a failed asset listing copies nothing instead of iterating over
        // null.
        String[] fileNames = new String[0];
        try {
            fileNames = application.getAssets().list("onboarding/fallback");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String fileName : fileNames) {
            copyTasks.add(new CopyTask(fileName, "onboarding/fallback", playConfigs));
        }
        // On success startup is retried. On failure the task reports an OTHER startup error
        // through the error callback.
        if (FileCopier.copyFiles(application, copyTasks)) {
            ((StartupCallback)startupCallback).retryStartup();
        } else {
            LogDelegate.INSTANCE.debug("Error while copying Creawave assets");
            ((CallbackAdapter)startupErrorCallback).handleStartupError(StartupTaskErrorType.OTHER);
        }
    }

    @Override
    public String getName() {
        return AssetCopyStartupTask.class.getSimpleName();
    }
}
