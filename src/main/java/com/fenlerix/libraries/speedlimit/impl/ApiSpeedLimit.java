/*
 * Java side of the speed limit library: every Api method forwards its arguments unchanged to a
 * private native method and returns that method's result. Loading the class loads the SpeedLimit
 * native library and runs the static native init, so no native method can be reached before both
 * have completed. The public test methods are native as well, and each takes and returns a list of
 * one model type or of strings.
 */
package com.fenlerix.libraries.speedlimit.impl;

import com.fenlerix.libraries.speedlimit.Api;
import com.fenlerix.libraries.speedlimit.Error;
import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitCellContent;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitConfigurationModel;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel;

import java.util.List;

public class ApiSpeedLimit implements Api {

    static {
        // init is native, so it can only run after the library has loaded; an UnsatisfiedLinkError
        // from either call is rethrown, so class loading fails with the original load error.
        try {
            System.loadLibrary("SpeedLimit");
            init();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
    }

    @Override
    public Error start(final SpeedLimitConfigurationModel configuration) {
        Error result = Error.SPEEDLIMIT_API_ERROR;
        return do_start(configuration);
    }

    @Override
    public Error stop() {
        return do_stop();
    }

    @Override
    public void setMaxSeverity(final LogSeverity severity) {
        // The Error from the native call is not passed on, since this Api method is void.
        do_setMaxSeverity(severity);
    }

    @Override
    public String getApiVersion() {
        return do_getApiVersion();
    }

    @Override
    public Error addSLCells(final List<SpeedLimitCellContent> cellList) {
        return do_addSLCells(cellList);
    }

    @Override
    public Error removeSLCells(final List<String> cellsIds) {
        return do_removeSLCells(cellsIds);
    }

    @Override
    public SpeedLimitModel getSpeedLimit(final LocationModel location) {
        return do_getSpeedLimit(location);
    }

    /** Init static JNI binding */
    private static native void init();
    /* Native implementation */
    private native Error do_start(final SpeedLimitConfigurationModel configuration);
    /**
     * Native methods are bound by name and signature, so renaming any of these or changing their
     * parameters breaks the link to the library when they are called.
     */
    private native Error do_stop();
    private native Error do_setMaxSeverity(final LogSeverity severity);
    private native String do_getApiVersion();
    private native Error do_addSLCells(final List<SpeedLimitCellContent> cellList);
    private native Error do_removeSLCells(final List<String> cellsIds);
    private native SpeedLimitModel do_getSpeedLimit(final LocationModel location);

    /**
     * Test entry points; each list method passes its list to native code and returns the list that
     * code builds.
     */
    public native void testSpeedLimitExample(final boolean success);
    public native List<SpeedLimitConfigurationModel> testSpeedLimitConfigurationWrapping(final List<SpeedLimitConfigurationModel>  info);
    public native List<LocationModel> testLocationModelWrapping(final List<LocationModel>  info);
    public native List<SpeedLimitCellContent> testSpeedLimitCellContentWrapping(final List<SpeedLimitCellContent>  info);
    public native List<String> testCellsIDsWrapping(final List<String> info);
    public native List<SpeedLimitModel> testSpeedLimitModelWrapping(final List<SpeedLimitModel> info);

    private static String TAG = "SpeedLimitLib";

}
