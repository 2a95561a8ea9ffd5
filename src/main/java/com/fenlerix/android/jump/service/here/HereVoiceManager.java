/*
 * Chooses a guidance voice from the HERE VoiceCatalog for the app's language and sets it on the
 * NavigationManager, downloading the voice or the catalog when needed. start registers as catalog
 * progress listener and runs the selection. stop cancels downloads, unregisters and resets the
 * state. selectVoice does nothing unless started. Download callbacks are created once, hold this
 * manager and are reused. A change of the TTS preference reruns the selection.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.app.CoyoteApplication;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;

import java.util.EnumSet;
import java.util.List;

final class HereVoiceManager implements VoiceCatalog.OnProgressListener {

    private boolean started;
    /**
     * A catalog download is requested only while this is zero or less; start and stop reset it to
     * zero, and nothing else in this class changes it.
     */
    int downloadAttempts;
    private boolean preferTts = true;

    private VoiceDownloadCallback voiceDownloadCallback;
    private CatalogDownloadCallback catalogDownloadCallback;

    /**
     * Starts the voice manager.
     */

    public final void start() {
        // Repeated calls are no-ops until stop clears started.
        if (!started) {
            started = true;
            downloadAttempts = 0;
            final VoiceCatalog catalog = VoiceCatalog.getInstance();
            catalog.setOnProgressEventListener(this);
            selectVoice();
        }
    }

    /**
     * Selects a suitable voice or requests a download from the VoiceCatalog, when
     * no suitable voice is available.
     */
    public final void selectVoice() {
        if (started) {
            String language = CoyoteApplication.getInstance().getLocaleManager().getLanguageCode();
            final VoiceCatalog catalog = VoiceCatalog.getInstance();
            final List<VoicePackage> voices = catalog.getCatalogList();
            VoicePackage found = null;
            String mMARCCode =  LanguageStandardConvertor.getMARCCode(language);
            for (VoicePackage voice : voices) {
                // A voice is a candidate if either its BCP-47 code or its MARC code matches the
                // app language, ignoring case.
                if (!language.equalsIgnoreCase(voice.getBCP47Code()) && !mMARCCode.equalsIgnoreCase(voice.getMarcCode())) {
                    continue;
                }
                // The first candidate is the fallback when no preferred voice follows.
                if (found == null) {
                    found = voice;
                }
                // With preferTts, the first TTS voice wins at once; otherwise the last female
                // recorded voice seen is kept. Without it, the first female non-TTS voice wins,
                // else the last non-TTS one. Example: male recorded, then female recorded, then
                // TTS gives TTS when preferTts is true, and female recorded when it is false.
                if (preferTts) {
                    if (voice.isTts()) {
                        found = voice;
                        break;
                    } else if (voice.getGender() == VoicePackage.Gender.FEMALE) {
                        found = voice;
                    }
                } else if (!voice.isTts()) {
                    if (voice.getGender() == VoicePackage.Gender.FEMALE) {
                        found = voice;
                        break;
                    } else {
                        found = voice;
                    }
                }
            }

            if (found != null) {
                long voicePackageId = found.getId();
                VoiceSkin voiceSkin = catalog.getLocalVoiceSkin(voicePackageId);
                // A voice that is local with a loadable skin is applied directly; otherwise it is
                // downloaded, with the callback told its id.
                if (found.isLocal() && voiceSkin != null) {
                    NavigationManager.getInstance().setVoiceSkin(voiceSkin);
                } else {
                    if (voiceDownloadCallback == null) {
                        voiceDownloadCallback  = new VoiceDownloadCallback(this);
                    }
                    voiceDownloadCallback.setVoiceId(voicePackageId);
                    catalog.downloadVoice(voicePackageId, voiceDownloadCallback);
                }
            } else {
                // When no voice matches, the catalog list is fetched instead.
                if (downloadAttempts <= 0) {
                    if (catalogDownloadCallback == null) {
                        catalogDownloadCallback = new CatalogDownloadCallback(this);
                    }
                    catalog.downloadCatalog(catalogDownloadCallback);
                }
            }
        }
    }

    /**
     * Cancels and pending downloads and stops the voice manager.
     */
    public final void stop() {
        if (started) {
            final VoiceCatalog catalog = VoiceCatalog.getInstance();
            // Cancels catalog downloads still in progress before unregistering.
            catalog.cancel();
            catalog.setOnProgressEventListener(null);
            started = false;
            downloadAttempts = 0;
        }
    }

    final void setPreferTts(boolean preferTts) {
        // Reselects only when the value really changes and the manager is running.
        if (preferTts != this.preferTts) {
            this.preferTts = preferTts;
            if (started) {
                selectVoice();
            }
        }
    }

    /**
     * Turns every natural guidance mode on, or all of them off; it does not depend on the
     * manager's started state.
     */
    static void setNaturalGuidance(boolean naturalGuidanceEnabled) {
        EnumSet<NavigationManager.NaturalGuidanceMode> guidanceModeEnumSet = (naturalGuidanceEnabled)
                ? EnumSet.allOf(NavigationManager.NaturalGuidanceMode.class)
                : EnumSet.noneOf(NavigationManager.NaturalGuidanceMode.class);
        NavigationManager.getInstance().setNaturalGuidanceMode(guidanceModeEnumSet);
    }

    @Override
    public final void onProgress(int percentage) {
    }

    //# # BCP-47	Name			MARC
    //en # en			Englisch		eng
    //de # de			Deutsch			ger
    //es # es			Español			spa
    //fr # fr			Français		fre
    //it # it			Italiano		ita
    //nl # nl			Nederlands		dut
    //pl # pl			Polski / Polish	pol
    //pt # pt			Português		por
    //ca # ca			Català			cat
    //fl # fl			Vlaams			dut

    enum LanguageStandardConvertor {

        /**
         * Maps BCP-47 language codes to MARC codes; NL and FL both map to "dut", so
         * getBCPCode("dut") returns "nl" because it comes first.
         */
        EN("en","eng"),
        DE("de","ger"),
        ES("es","spa"),
        FR("fr","fre"),
        IT("it","ita"),
        NL("nl","dut"),
        PL("pl","pol"),
        PT("pt","por"),
        CA("ca","cat"),
        FL("fl","dut");

        private String mBCP47Code;
        private String mMARCCode;

        /**
         * Converter used to have right catalog language code
         */
        LanguageStandardConvertor(String pBCP,String pMARC){
            mBCP47Code = pBCP;
            mMARCCode = pMARC;
        }


        /**
         * Linear, case-insensitive search in declaration order; an unknown code yields an empty
         * string.
         */
        public static String getMARCCode(String pBCPCode){
            for(LanguageStandardConvertor index : LanguageStandardConvertor.values()){
                if(index.mBCP47Code.equalsIgnoreCase(pBCPCode)){
                    return index.mMARCCode;
                }
            }

            return "";
        }

        public static String getBCPCode(String pMarcCode){
            for(LanguageStandardConvertor index : LanguageStandardConvertor.values()){
                if(index.mMARCCode.equalsIgnoreCase(pMarcCode)){
                    return index.mBCP47Code;
                }
            }
            return "";
        }
    }
}
