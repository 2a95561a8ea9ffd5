/*
 * Defers one of two loads, chosen by kind, and casts the untyped target to match: an external
 * files path for a Context, or an SVG for a loading request.
 */
package app.config2;

import android.content.Context;

import com.caverock.androidsvg.SVGParseException;
import com.fenlerix.androidCommons.services.imagehandling.SVGImageLoadingRequest;

import java.io.File;
import java.util.concurrent.Callable;

public final class ResourceCallable implements Callable<Object> {
    // 0 resolves the external files path of a Context; any other kind loads the SVG of a request.
    public final int kind;
    public final Object target;

    public ResourceCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws SVGParseException {
        switch (kind) {
            case 0:
                // A target whose type does not match the kind fails with ClassCastException when
                // call runs, not at construction.
                return getExternalFilesPath((Context) target);
            default:
                // An SVGParseException from the loader propagates out of call unchanged.
                return SVGImageLoadingRequest.loadSvg((SVGImageLoadingRequest) target);
        }
    }

    private static String getExternalFilesPath(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }
        // Null is returned when getExternalFilesDir gives null, as it does when shared storage is
        // unavailable.
        return null;
    }
}
