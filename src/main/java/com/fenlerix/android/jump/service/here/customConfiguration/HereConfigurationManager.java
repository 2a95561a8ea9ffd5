/*
 * Applies a downloaded custom configuration to the HERE map engine before the engine starts. The
 * constructor hooks into the downloader and starts it. If the engine is not yet initialized,
 * initialize then reads an asset JSON holding a url and an md5 and requests the archive. When the
 * downloader reports ready, the mwconfig_client and resource.db files under basePath are
 * registered with CustomConfigurations. Every path ends in notifyListener, which calls onFinished
 * on the listener passed to initialize at most once and detaches from the downloader.
 */
package com.fenlerix.android.jump.service.here.customConfiguration;

import android.content.Context;

import com.lordevia.android.ApplicationConfiguration;
import com.fenlerix.android.app.CoyoteApplication;
import com.here.android.mpa.common.CustomConfigurations;
import com.here.android.mpa.common.MapEngine;

import fr.rennorex.utils.FileHelper;

import java.io.FileNotFoundException;
import java.util.Hashtable;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class HereConfigurationManager implements HereConfigurationCallback {

    private ApplicationConfiguration configuration;
    private Context context;
    private HereConfigurationManager$HereConfigurationListener listener;
    private HereConfigurationDownloader downloader;
    private String basePath;

    public HereConfigurationManager(CoyoteApplication baseApplication,  HereConfigurationDownloader hereConfigurationDownloader, String basePath) {
        this.context = baseApplication.getApplicationContext();
        this.configuration = baseApplication.getApplicationConfiguration();
        this.downloader = hereConfigurationDownloader;
        this.downloader.setListener(this);
        this.basePath = basePath;
        this.downloader.startDownload();
    }

    /**
     * Finishes at once when the engine is already initialized, the asset is absent or its JSON
     * fails to parse; otherwise onFinished comes later through a downloader callback.
     */
    public final void initialize(HereConfigurationManager$HereConfigurationListener listener) {
        this.listener = listener;
        boolean downloaderInitiated = false;
        if (!MapEngine.isInitialized()) {
            // Try to init using downloaded configuration
            String mapResourceConfigPath = "here/customConfiguration.json";
            String hereLocalizationJSONString = FileHelper.readAssetFile(context, mapResourceConfigPath);
            if (hereLocalizationJSONString != null) {
                try {
                    JSONParser jsonParser = new JSONParser();
                    // Only ParseException is caught here. The casts expect a top-level object
                    // whose url and md5 are strings, and a missing key yields null.
                    JSONObject hereConfig = (JSONObject) jsonParser.parse(hereLocalizationJSONString);
                    String uri = (String) hereConfig.get("url");
                    String md5 = (String) hereConfig.get("md5");
                    this.downloader.requestDownload(uri,md5);
                    // HereConfigurationCallback will normally be called after this point
                    downloaderInitiated = true;
                } catch (ParseException e) {
                    String.format("Error parsing asset file [%s], finish map engine init without custom configuration.", mapResourceConfigPath);
                }
            }
        }
        // No download was requested, so no callback will arrive; the listener has to be told now.
        if(!downloaderInitiated) {
            this.notifyListener();
        }
    }

    @Override
    public final void onConfigurationFailed() {
        this.notifyListener();
    }

    @Override
    public final void onConfigurationReady() {
        // The extracted files are expected to sit directly under basePath.
        String here_mwConfig = basePath + "/mwconfig_client";
        String here_resourcesConfig = basePath + "/resource.db";

        Hashtable<CustomConfigurations.Config,String> registerList = new Hashtable<>();
        registerList.put(CustomConfigurations.Config.MAP_RESOURCE, here_resourcesConfig);
        registerList.put(CustomConfigurations.Config.MAP, here_mwConfig);
        try {
            // A FileNotFoundException here leaves the engine without custom configuration, but the
            // listener is still notified below.
            CustomConfigurations.set(registerList);
        } catch (FileNotFoundException e) {
            String.format("Invalid resource path -> [%s] or invalid mwconfig path -> [%s], finish map engine init without custom configuration.", here_resourcesConfig,here_mwConfig);
        }
        this.notifyListener();
    }

    /**
     * Clearing the field makes a second notification a no-op, and clearing the downloader's
     * listener stops later download events from reaching this manager.
     */
    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onFinished();
            this.listener = null;
        }
        downloader.clearListener();
    }
}
