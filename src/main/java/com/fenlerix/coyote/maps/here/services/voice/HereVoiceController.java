/*
 * Chooses and installs a HERE voice skin for the app language, guided by the guidance announce
 * type in the map settings. registerNavigationListener reads that type, sets the TTS preference
 * and the natural-guidance modes, and on its first call marks the controller active and runs
 * selectVoicePackage. Language changes rerun the selection through the listener added in the
 * constructor. The selection scans the voice catalog, then either applies a local skin, downloads
 * one, or asks for a catalog refresh when nothing matches; the two inner listeners finish those
 * downloads. unregister cancels catalog work and returns to the inactive state.
 */
package com.fenlerix.coyote.maps.here.services.voice;

import navigation.NavigationAudioListener;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.androidCommons.services.sound.NavAnnounceType;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import app.map.core.MapController;
import com.fenlerix.controller.Controller;
import app.locale.LocaleProvider;
import log.LogDelegate;
import map2.MapComponent;
import mapengine.AlertRouteProvider;

import java.util.EnumSet;
import java.util.List;

/**
 * Picks the HERE voice package matching the configured language and announce type.
 */
public final class HereVoiceController implements Controller, VoiceCatalog.OnProgressListener, AlertRouteProvider, MapComponent.Observer2 {
    private final MapController lifecycleService;
    private final MapComponent managerRegistry;
    private final MapSettingsRepository mapSettings;
    private final GeneralSettingsRepository generalSettings;
    private  final NavigationAudioListener eventNotifier;
    /**
     * True from the first registerNavigationListener call until unregister; selectVoicePackage
     * does nothing while it is false.
     */
    private boolean mActive;
    /**
     * Whether TTS packages are preferred; only the PRE_RECORDED announce type turns it off.
     */
    private boolean ttsEnabled = true;
    /**
     * Counts successful catalog refreshes since activation; a refresh is only requested while it
     * is 0, and activation and unregister reset it.
     */
    private int downloadAttempts;
    /**
     * Created on first use and reused for every voice download, together with the catalog listener
     * below.
     */
    private VoiceDownloadListener voiceDownloadListener;
    private CatalogDownloadListener catalogDownloadListener;

    public HereVoiceController(MapController lifecycleService, MapComponent managerRegistry, MapSettingsRepository mapSettings, NavigationAudioListener eventNotifier, LocaleProvider languageProvider, GeneralSettingsRepository generalSettings) {
        this.lifecycleService = lifecycleService;
        this.managerRegistry = managerRegistry;
        this.eventNotifier =  eventNotifier;
        // Each language change reruns the selection, which returns early until the controller is
        // active.
        languageProvider.addListener(this::selectVoicePackage);
        lifecycleService.attach(this);
        managerRegistry.addObserver(this);
        this.generalSettings = generalSettings;
        this.mapSettings = mapSettings;
    }

    public final void selectVoicePackage() {
        // Inactive calls are ignored; registerNavigationListener runs the selection itself once it sets mActive.
        if (!mActive) return;

        String lg = generalSettings.getGeneralSettings().getLanguage().get();
        com.here.android.mpa.guidance.VoiceCatalog vc = com.here.android.mpa.guidance.VoiceCatalog.getInstance();
        List<VoicePackage> vpl = vc.getCatalogList();
        LogDelegate.INSTANCE.warn("choose voice package for: " + lg);
        // The settings language is matched against each package's BCP-47 code directly and against
        // its MARC code through the table below.
        String mc = LanguageStandardConvertor.getMARCCode(lg);

        // With TTS on, a TTS package ends the search; otherwise a female voice replaces the
        // earlier choice. Example: [male recorded, female recorded, TTS] gives TTS, and [male,
        // female] gives female. With TTS off, a female voice ends the search; otherwise the latest
        // non-TTS match is kept, so [TTS, male] gives male. The first match is taken before the
        // TTS check, so when only TTS packages match, one is still chosen.
        VoicePackage ch = null;
        for (VoicePackage vp : vpl) {
            if (lg.equalsIgnoreCase(vp.getBCP47Code()) || mc.equalsIgnoreCase(vp.getMarcCode())) {

                // first fitting VP as default
                if (ch == null) {
                    ch = vp;
                }

                if (ttsEnabled) {

                    // strongest candidate : TTS with correct package
                    if (vp.isTts()) {
                        ch = vp;
                        break;
                    }

                    // medium candidate : FEMALE voice
                    else if (vp.getGender() == VoicePackage.Gender.FEMALE) {
                        ch = vp;
                    }
                } else {

                    // ignore TTS
                    if (vp.isTts()) {
                        continue;
                    }

                    // strongest candidate : FEMALE voice
                    else if (vp.getGender() == VoicePackage.Gender.FEMALE) {
                        ch = vp;
                        break;
                    }

                    // fallback : any other non-TTS voice
                    else {
                        ch = vp;
                    }
                }
            }
        }

        if (ch != null) {

            final long id = ch.getId();
            VoiceSkin vs = vc.getLocalVoiceSkin(id);
            // The skin is applied directly only when the package is marked local and its skin can
            // be loaded. Otherwise the id goes to the download listener, which applies the skin
            // once the download succeeds.
            if (ch.isLocal() && vs != null) {
                NavigationManager.getInstance().getVoiceGuidanceOptions().setVoiceSkin(vs);
            } else {
                if (voiceDownloadListener == null) {
                    voiceDownloadListener = new VoiceDownloadListener();
                }
                // The listener instance is shared, so this id also decides which skin an earlier
                // download that is still pending will apply.
                voiceDownloadListener.setVoiceId(id);
                vc.downloadVoice(id, voiceDownloadListener);
            }
        } else {
            // catalog may be incomplete: refresh it once
            if (downloadAttempts < 1) {
                if (catalogDownloadListener == null) {
                    catalogDownloadListener = new CatalogDownloadListener();
                }
                vc.downloadCatalog(catalogDownloadListener);
            }
        }
    }

    @Override
    public void unregisterNavigationListener() {
        // Only detaches from the lifecycle service and the component registry; mActive and the
        // catalog listener are left to unregister.
        lifecycleService.detach(this);
        managerRegistry.removeObserver(this);
    }

    @Override
    public void registerNavigationListener() {
        // The announce type is stored as a number in a string; anything else reads as 0.
        int announceTypeValue;
        try {
            // Integer.parseInt also throws NumberFormatException for a null string, so a missing
            // setting falls back to 0 as well.
            announceTypeValue = Integer.parseInt(mapSettings.getSettings().getGuidanceAnnounceType().get());
        } catch (NumberFormatException e) {
            announceTypeValue = 0;
        }
        final NavAnnounceType nat = NavAnnounceType.get(announceTypeValue);

        // When the preference changes on an active controller, the package is chosen again right
        // away; an inactive controller just keeps the value for the activation below.
        boolean tts = nat != NavAnnounceType.PRE_RECORDED;
        if (tts != ttsEnabled) {
            ttsEnabled = tts;
            if (mActive) {
                selectVoicePackage();
            }
        }

        // Every natural-guidance mode is enabled only for TTS_WITH_NATURAL_GUIDANCE, and all are
        // cleared for other types; this runs on every call, not only on the first.
        final EnumSet<NavigationManager.NaturalGuidanceMode> ec = tts && nat == NavAnnounceType.TTS_WITH_NATURAL_GUIDANCE
                ? EnumSet.allOf(NavigationManager.NaturalGuidanceMode.class)
                : EnumSet.noneOf(NavigationManager.NaturalGuidanceMode.class);

        NavigationManager.getInstance().setNaturalGuidanceMode(ec);

        // Only the first call after construction or unregister activates. The progress listener is
        // set before the selection, so progress from a download that the selection starts is
        // reported here.
        if (!mActive) {
            mActive = true;
            downloadAttempts = 0;

            VoiceCatalog.getInstance().setOnProgressEventListener(this);

            selectVoicePackage();
            eventNotifier.notifyVoiceStateChanged();
        }
    }

    @Override
    public void onMapComponentStarted() {
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
        // Same detachment as unregisterNavigationListener; mActive is not changed.
        managerRegistry.removeObserver(this);
        lifecycleService.detach(this);
    }

    @Override
    public void unregister() {
        if (mActive) {
            final VoiceCatalog vc = VoiceCatalog.getInstance();

            // Pending catalog work is cancelled and progress reporting removed before the state is
            // reset, so a later activation starts with no refresh counted.
            vc.cancel();
            vc.setOnProgressEventListener(null);

            mActive = false;
            downloadAttempts = 0;
            eventNotifier.notifyVoiceStateChanged();
        }
    }

    @Override
    public void onProgress(int i) {
        // Download progress is only logged.
        LogDelegate.INSTANCE.warn("onProgress : " + i);
    }

    /**
     * Maps a BCP-47 language code to the MARC code that selectVoicePackage also compares. The
     * lookup ignores case and returns an empty string when no entry matches. NL and FL share
     * "dut", so both match the same packages by MARC code.
     */
    private enum LanguageStandardConvertor {
        EN("en", "eng"),
        DE("de", "ger"),
        ES("es", "spa"),
        FR("fr", "fre"),
        IT("it", "ita"),
        NL("nl", "dut"),
        PL("pl", "pol"),
        PT("pt", "por"),
        CA("ca", "cat"),
        FL("fl", "dut");

        private final String mBCP47Code;
        private final String mMARCCode;

        LanguageStandardConvertor(String bcp47code, String marccode) {
            mBCP47Code = bcp47code;
            mMARCCode = marccode;
        }

        public static String getMARCCode(String bcp47Code) {
            for (LanguageStandardConvertor item : values()) {
                if (item.mBCP47Code.equalsIgnoreCase(bcp47Code)) {
                    return item.mMARCCode;
                }
            }
            return "";
        }
    }

    private final class VoiceDownloadListener implements VoiceCatalog.OnDownloadDoneListener {
        private long voiceId;

        VoiceDownloadListener() {
        }

        void setVoiceId(long nVoiceId) {
            voiceId = nVoiceId;
        }

        @Override
        public void onDownloadDone(VoiceCatalog.Error error) {
            // A failed download, or a skin that still cannot be loaded, leaves the current voice
            // skin in place.
            if (error == VoiceCatalog.Error.NONE) {
                final VoiceSkin vs = VoiceCatalog.getInstance().getLocalVoiceSkin(voiceId);
                if (vs != null) {
                    NavigationManager.getInstance().getVoiceGuidanceOptions().setVoiceSkin(vs);
                }
            }
        }
    }

    private final class CatalogDownloadListener implements VoiceCatalog.OnDownloadDoneListener {
        CatalogDownloadListener() {
        }

        @Override
        public void onDownloadDone(VoiceCatalog.Error error) {
            if (error == VoiceCatalog.Error.NONE) {
                // Only a successful refresh counts and retries the selection; with the counter now
                // at 1, a second miss asks for no further refresh.
                downloadAttempts++;
                selectVoicePackage();
            }
        }
    }

}
