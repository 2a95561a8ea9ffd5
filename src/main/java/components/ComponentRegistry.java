package components;

import com.fenlerix.coyote.maps.app.NavigationEnvironment;

import java.io.File;

/**
 * The components the application hands to the map code: where the navigation data is cached.
 */
public final class ComponentRegistry {

    private final NavigationEnvironment environment;

    public ComponentRegistry(NavigationEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Asked of the environment on each call.
     */
    public File getCacheDirectory() {
        return environment.getCacheDirectory();
    }
}
