/*
 * Applies a HERE map engine custom configuration downloaded from a URL named in an app asset, but
 * only when configuration dispatch is enabled. The constructor registers itself with the
 * downloader and starts it. initMapEngine stores a completion listener, reads the URL and MD5 from
 * the asset and passes them to the downloader. On a successful download the resource and map
 * config paths under basePath go to CustomConfigurations before the listener is notified. On
 * failure, when disabled, when the engine is already initialized or when the asset cannot be read,
 * the listener is notified at once.
 */
package com.fenlerix.coyote.maps.here.services.customConfiguration;

import android.content.Context;

import com.fenlerix.androidCommons.app.ApplicationConfigurationDispatcher;
import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.services.download.MapConfigurationDownloaderService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.here.android.mpa.common.CustomConfigurations;
import com.here.android.mpa.common.MapEngine;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Class to download configuration only if activated.
 * If an error occurs, finish initializing the map engine without customization.
 */
public class HereConfigurationManager implements MapConfigurationDownloaderService.MapConfigurationDownloadListener {
    /**
     * Listener to wait until configuration is set or download finished with an error.
     */
    public interface HereConfigurationListener {
        /**
         * Called once per initMapEngine call when configuration handling is over, whether or not a
         * configuration was applied.
         */
        void onFinished();
    }

    /**
     * Set by initMapEngine and cleared after notification, so a second download callback does not
     * notify it again.
     */
    private HereConfigurationListener listener;
    private Context context;
    /**
     * Read once at construction; decides both whether the downloader starts and whether
     * initMapEngine reads the asset.
     */
    private final boolean enabled;
    private MapConfigurationDownloaderService downloaderService;
    /**
     * Directory of the downloaded files, e.g. "/cfg" gives "/cfg/resource.db" and
     * "/cfg/mwconfig_client".
     */
    private String basePath;

    public HereConfigurationManager(MapApplication application, MapConfigurationDownloaderService configurationDownloaderService, String basePath) {
        context = application.getApplicationContext();
        enabled = application.getServiceRepository().get(ApplicationConfigurationDispatcher.class).isDispatchEnabled();
        downloaderService = configurationDownloaderService;
        // Registered before start so that a download that finishes quickly still reaches this
        // listener.
        downloaderService.addDownloadListener(this);
        this.basePath = basePath;
        if (enabled) {
            downloaderService.start();
        }
    }

    @Override
    public void onDownloadSucceeded() {
        String resourcePath = basePath + "/resource.db";
        String mwconfigPath = basePath + "/mwconfig_client";
        Hashtable<CustomConfigurations.Config,String> configPaths = new Hashtable<>();
        configPaths.put(CustomConfigurations.Config.MAP_RESOURCE, resourcePath);
        configPaths.put(CustomConfigurations.Config.MAP, mwconfigPath);

        try {
            // A FileNotFoundException means a path is invalid; the engine then finishes
            // initializing without customization, and cleanup still runs.
            CustomConfigurations.set(configPaths);
        } catch (FileNotFoundException exception) {
            String.format("Invalid resource path -> [%s] or invalid mwconfig path -> [%s], finish map engine init without custom configuration.", resourcePath, mwconfigPath);
        }

        cleanup();

    }

    @Override
    public void onDownloadFailed() {
        cleanup();
    }

    /**
     * Notifies the listener and drops it, so each listener gets onFinished at most once, then
     * passes null to the downloader's addDownloadListener.
     */
    private void cleanup() {
        if (listener != null) {
            listener.onFinished();
            listener = null;
        }
        downloaderService.addDownloadListener(null);
    }

    /**
     * The listener is notified only if it is set here before a download callback arrives, because
     * the callbacks read the field when they run.
     */
    public void initMapEngine(HereConfigurationListener listener) {
        this.listener = listener;
        // When the engine is already initialized the custom configuration is skipped and the
        // listener is notified immediately.
        if (enabled && !MapEngine.isInitialized()) {
            boolean valid = true;

            String configUrl = null;
            String configMd5 = null;
            String filePath = "here/customConfiguration.json";
            try {
                InputStream inputStream = context.getAssets().open(filePath);
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which JSON tolerates because line
                    // breaks there are only whitespace.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    bufferedReader.close();
                    JsonParser parser = new JsonParser();
                    try {
                        // The asset must be a JSON object with string fields "url" and "md5";
                        // malformed JSON marks the result invalid.
                        JsonObject config = parser.parse(stringBuilder.toString()).getAsJsonObject();
                        configUrl = config.get("url").getAsString();
                        configMd5 = config.get("md5").getAsString();
                    } catch (JsonSyntaxException exception) {
                        String.format("Error parsing asset file [%s], finish map engine init without custom configuration.", filePath);
                        valid = false;
                    }
                } catch (IOException e) {
                    // reading failed, finish without custom configuration
                    valid = false;
                } finally {
                    // Closes the reader if reading threw before the explicit close above; closing
                    // a BufferedReader twice has no further effect.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            // do nothing
                        }
                    }
                }
            } catch (IOException e) {
                String.format("Failed to open %s", filePath);
                valid = false;
            }

            // On success, notification waits for the downloader's callback; otherwise cleanup
            // notifies the listener now.
            if (valid) {
                // TODO: For now we do the asset loading at first request but we may consider loading
                // this important configuration value at app startup.
                downloaderService.setConfigurationUrl(configUrl, configMd5);
            }
            else {
                cleanup();
            }
        } else {
            cleanup();
        }
    }

}
