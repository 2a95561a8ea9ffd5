/*
 * Startup task that copies each file found in the asset folder onboarding/fallback into the
 * storage provider's onboarding fallback directory. It reports success when
 * SDCardInitialization.copyAssetFiles returns true, and otherwise reports a failure of type OTHER.
 */
package com.fenlerix.android.mobile.onboarding;

import com.fenlerix.android.SDCardInitialization;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OnboardingCopyFromAsset implements StartupTask {

    public OnboardingCopyFromAsset(CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public void execute(TaskSuccessHandler success, TaskFailureHandler failureHandler) {
        List<SDCardInitialization.AssetFileToCopy> filesToCopy = new ArrayList<>();
        File onboardingFallbackDirectory = application.getStorageProvider().getOnboardingFallbackDir();
        // Starts empty so that if listing the assets throws, the loop adds nothing and the result
        // depends only on what copyAssetFiles does with an empty list.
        String[] list = {};
        try {
            // AssetManager.list returns only the entry names directly under this folder, and each
            // name is paired with the same folder and target directory below.
            list = application.getAssets().list("onboarding/fallback");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String files : list) {
            filesToCopy.add(new SDCardInitialization.AssetFileToCopy(files, "onboarding/fallback", onboardingFallbackDirectory));
        }
        if (SDCardInitialization.copyAssetFiles(application, filesToCopy)) {
            success.onSuccess();
        } else {
            // Only the copy result is reported; an IOException while listing is printed and does
            // not by itself cause a failure here.
            failureHandler.onFailure(StartupTaskErrorType.OTHER);
        }
    }

    @Override
    public String getName() {
        // Returns the class's simple name, which is OnboardingCopyFromAsset.
        return getClass().getSimpleName();
    }

    private final CoyoteApplication application;
}
