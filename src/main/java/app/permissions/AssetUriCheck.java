package app.permissions;

/**
 * Tells a file packed in the app's assets ("asset://" followed by its URL-encoded asset path) from a
 * file to fetch over the network: the downloader copies the first kind out of the assets instead of
 * handing it to the system download manager.
 */
public final class AssetUriCheck {

    private static final String ASSET_SCHEME = "asset://";

    private AssetUriCheck() {
    }

    public static boolean isAssetUri(String uri) {
        return uri != null && uri.startsWith(ASSET_SCHEME);
    }
}
