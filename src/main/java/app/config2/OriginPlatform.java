package app.config2;

/**
 * The platform the app reports as the origin of its tracked events.
 */
public enum OriginPlatform {
    ICOYOTE("icoyote");

    private final String name;

    OriginPlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
