package com.fenlerix.coyote.maps.services.download;

/**
 * Service responsible of downloading a map configuration update.
 */
public interface MapConfigurationDownloaderService {

    /**
     * Tells the service to start download.
     */
    void start();

    /**
     * Updates the configuration URL to download in the underlying service.
     * @param configurationUrl The URL to fetch configuration from.
     * @param assetsHash Expected hash of downloaded assets.
     */
    void setConfigurationUrl(String configurationUrl, String assetsHash);

    /**
     * Registers a listener that is told the outcome of a download through one of the two callbacks
     * below.
     */
    void addDownloadListener(MapConfigurationDownloadListener downloadListener);

    interface MapConfigurationDownloadListener {
        void onDownloadSucceeded();
        void onDownloadFailed();
    }
}
