/*
 * Copies the bundled forecast shaders, fonts and textures from the app's assets into their storage
 * directories at startup. Each asset folder is listed, every file name becomes a copy task aimed
 * at the matching directory, and the whole list goes to FileCopier in one call. The result is
 * reported through the callbacks given to execute. The task names itself by its simple class name.
 */
package startup;

import app.misc.FileCopier;
import log.LogDelegate;

import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ForecastAssetsStartupTask implements StartupTask {

    private final CoyoteApplication application;

    public ForecastAssetsStartupTask(CoyoteApplication coyoteApplication) {
        this.application = coyoteApplication;
    }

    @Override
    public final void execute(final StartupTask.TaskSuccessHandler successCallback, final StartupTask.TaskFailureHandler errorCallback) {
        ArrayList<FileCopier.CopyTask> list = new ArrayList<>();
        // getStoragePaths is cast to AppInitializer to reach the directory getters; any other
        // implementation would throw ClassCastException here.
        File shadersDir = ((AppInitializer) this.application.getStoragePaths()).getShadersDirectory();
        File fontsDir = ((AppInitializer) this.application.getStoragePaths()).getFontsDirectory();
        File texturesDir = ((AppInitializer) this.application.getStoragePaths()).getTexturesDirectory();
        String[] shadersFileList = new String[0];
        // If listing a folder fails, the error is printed and the folder is treated as empty, so
        // the other folders are still copied.
        try {
            shadersFileList = this.application.getAssets().list("forecastData/shaders");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] fontsFileList = new String[0];
        try {
            fontsFileList = this.application.getAssets().list("forecastData/fonts");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        String[] texturesFileList = new String[0];
        try {
            texturesFileList = this.application.getAssets().list("forecastData/textures");
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        for (String str : shadersFileList) {
            list.add(new FileCopier.CopyTask(str, "forecastData/shaders", shadersDir));
        }
        for (String str2 : fontsFileList) {
            list.add(new FileCopier.CopyTask(str2, "forecastData/fonts", fontsDir));
        }
        for (String str3 : texturesFileList) {
            list.add(new FileCopier.CopyTask(str3, "forecastData/textures", texturesDir));
        }
        // Exactly one callback runs: success when copyFiles returns true, otherwise a debug log
        // line and then a failure of type OTHER.
        if (FileCopier.copyFiles(this.application, list)) {
            successCallback.onSuccess();
        } else {
            LogDelegate.INSTANCE.debug("Error while copying Forecast assets");
            errorCallback.onFailure(StartupTask.StartupTaskErrorType.OTHER);
        }
    }

    @Override
    public final String getName() {
        return ForecastAssetsStartupTask.class.getSimpleName();
    }
}
