/*
 * Builds sound playlists from bundled asset files. Every file name gets the instance suffix
 * appended and is prefixed with a folder: getSoundDirectory() for fixed effect sounds, or
 * getBaseDirectory() plus a country or language folder for spoken phrases. Alert playlists chain a
 * POI phrase from getAlertSoundName, a distance phrase picked through AlertSound, and an optional
 * speed phrase, then pass the list and the suffix to concatenateAssetsToTempFile. The one-file
 * getters build a fresh list per call, and the async builders hand this builder to a task on a new
 * thread.
 */
package com.lordevia.sound;

import android.content.Context;

import com.lordevia.application.Poi;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.library.common.exception.PlayNoSoundException;

import eu.rennorex.sound.player.AbstractSoundPlayer$Source;
import eu.rennorex.sound.playlist.AbstractPlayList;
import eu.rennorex.sound.playlist.AbstractPlayListBuilder$OnPlayListCreatedListener;
import eu.rennorex.sound.playlist.AssetPlayListBuilder;
import eu.rennorex.sound.playlist.FilePlayList;

public class CoyoteAssetPlayListBuilder extends AssetPlayListBuilder implements ICoyotePlayListBuilder {
    /**
     * Appended to every asset name this builder produces, except the entries given to
     * buildConcatPlayList.
     */
    private final String suffix;

    /**
     * Same single bad-news file as getBadNewsPlayList and getBadNewsAlertPlayList, built by the
     * shared helper.
     */
    @Override
    public final AbstractPlayList getBadNewsReminderPlayList() {
        return this.buildBadNewsPlayList();
    }

    public CoyoteAssetPlayListBuilder(Context context, String str) {
        super(context);
        this.suffix = str;
    }

    /**
     * Plain concatenation with no separator; a null suffix would append the text null to every
     * name.
     */
    private String appendSuffix(String str) {
        return str + this.suffix;
    }

    /**
     * Adds the same suffixed name count times under the sound directory so the file plays back to
     * back; a count of zero or less yields an empty list.
     */
    public final FilePlayList buildRepeatedPlayList(int count, String name) {
        FilePlayList filePlayList = new FilePlayList();
        for (int index = 0; index < count; index++) {
            addPath(filePlayList, getSoundDirectory(), appendSuffix(name));
        }
        return filePlayList;
    }

    @Override
    public final void buildRepeatedPlayListAsync(int count, String name, AbstractPlayListBuilder$OnPlayListCreatedListener onPlayListCreatedListener, AbstractSoundPlayer$Source source) {
        // Each call starts a separate thread with a fixed name and returns at once; the task
        // receives this builder and every argument, and nothing here pools or waits for these
        // threads.
        new Thread(new RepeatedPlayListTask(this, onPlayListCreatedListener, count, name, source), "CoyThPlayListBuilder").start();
    }

    /**
     * Maps a POI type to a phrase base name. Most types have a bare form and, when withDistance is
     * set, a form ending in _a or _sur; atEnd picks _a over _sur where a type has both. Example:
     * ROAD_WORK with withDistance and atEnd gives Travaux_a, with withDistance alone gives
     * Travaux_sur, without it gives Travaux.
     */
    private static String getAlertSoundName(Poi poi, boolean atEnd, boolean withDistance) {
        // Fallback kept by the event group, PERTURBATION and default cases whenever withDistance
        // is false.
        String soundName = "Perturbation";

        String name;
        switch (poi) {
            case POI_STATIC_TYPE_DANGER_ZONE:
                soundName = "Zone_de_danger";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Zone_de_danger_a";
                    } else {
                        soundName = "Zone_de_danger_sur";
                    }
                }
                break;

            // These five types share the Perturbation phrase, so only their distance variants
            // differ from the fallback.
            case POI_REALTIME_TYPE_EVENT:
            case POI_REALTIME_TYPE_INVALID:
            case POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE:
            case POI_REALTIME_TYPE_ONEWAY_ACCESS:
            case POI_REALTIME_TYPE_ALCOHOL_CHECK:
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Perturbation_a";
                    } else {
                        soundName = "Perturbation_sur";
                    }
                }
                break;
            // ZTL, like contraflow and the red-light radars below, ignores both flags and always
            // gets one fixed name.
            case POI_STATIC_TYPE_ZTL:
                soundName = "Zone_a_traffic_limite";
                break;
            case POI_REALTIME_TYPE_ROAD_NARROW:
                soundName = "Chaussee_retrecie";
                // Without a distance the bare name stands; the early break skips the _a or _sur
                // choice.
                if (!withDistance) {
                    break;
                }

                if (atEnd) {
                    soundName = "Chaussee_retrecie_a";
                } else {
                    soundName = "Chaussee_retrecie_sur";
                }
                break;
            // Types like this one have a single distance form and ignore atEnd.
            case POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA:
                soundName = "Radar_mobile";
                if (withDistance) {
                    soundName = "Radar_mobile_a";
                }
                break;
            case POI_REALTIME_TYPE_ACCIDENT_PARTNER:
            case POI_REALTIME_TYPE_ACCIDENT_COYOTE:
                soundName = "Accident";
                if (withDistance) {
                    soundName = "Accident_a";
                }
                break;
            case POI_REALTIME_TYPE_PERTURBATION:
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Perturbation_a";
                    } else {
                        soundName = "Perturbation_sur";
                    }
                }
                break;
            case POI_STATIC_TYPE_ZONE_TRAFIC_JAM:
            case POI_REALTIME_TYPE_CONGESTION_WARNING:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3:
                soundName = "Ralentissement";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Ralentissement_a";
                    } else {
                        soundName = "Ralentissement_sur";
                    }
                }
                break;
            case POI_REALTIME_TYPE_OBSTACLE:
                soundName = "Objet_sur_voie";
                if (withDistance) {
                    soundName = "Objet_sur_voie_a";
                }
                break;
            case POI_REALTIME_TYPE_INCIDENT:
                soundName = "Vehicule_arrete";
                if (withDistance) {
                    soundName = "Vehicule_arrete_a";
                }
                break;
            case POI_REALTIME_TYPE_PATROL:
                soundName = "Intervention_patrouilleur";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Intervention_patrouilleur_a";
                    } else {
                        soundName = "Intervention_patrouilleur_sur";
                    }
                }
                break;
            // Risk zones use the _sur form as their only distance variant, whatever atEnd is.
            case POI_REALTIME_TYPE_RISK_ZONE:
                soundName = "Zone_a_risque";
                if (withDistance) {
                    soundName = "Zone_a_risque_sur";
                }
                break;
            case POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY:
                soundName = "Vehicule_a_contre_sens";
                break;
            case POI_REALTIME_TYPE_SLIPPERY_ROAD:
                soundName = "Route_glissante";
                if (withDistance) {
                    soundName = "Route_glissante_a";
                }
                break;
            case POI_REALTIME_TYPE_ROAD_WORK:
                soundName = "Travaux";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Travaux_a";
                    } else {
                        soundName = "Travaux_sur";
                    }
                }
                break;
            // This type is voiced with the fixed-radar-zone phrase.
            case POI_STATIC_TYPE_VELOBOX:
                soundName = "Zone_radar_fixe";
                if (withDistance) {
                    soundName = "Zone_radar_fixe_sur";
                }
                break;
            case POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING:
            case POI_REALTIME_TYPE_ROAD_CLOSURE:
                soundName = "Route_fermee";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Route_fermee_a";
                    } else {
                        soundName = "Route_fermee_sur";
                    }
                }
                break;
            case POI_REALTIME_TYPE_DANGER:
                soundName = "Condition_dangereuse";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Condition_dangereuse_a";
                    } else {
                        soundName = "Condition_dangereuse_sur";
                    }
                }
                break;
            case POI_REALTIME_TYPE_DETERIORATED_PAVEMENT:
                soundName = "Chaussee_degradee";
                if (withDistance) {
                    soundName = "Chaussee_degradee_a";
                }
                break;
            case POI_REALTIME_TYPE_REDUCED_VISIBILITY:
                soundName = "Visibilite_reduite";
                if (withDistance) {
                    soundName = "Visibilite_reduite_a";
                }
                break;
            case POI_STATIC_TYPE_RADAR_SPEED:
                soundName = "Radar_fixe";
                if (withDistance) {
                    soundName = "Radar_fixe_a";
                }
                break;
            // The warning type uses _a with a distance, while the two section types below share
            // the same bare name but use _sur.
            case POI_STATIC_TYPE_TUTOR_WARNING:
                soundName = "Radar_troncon";
                if (withDistance) {
                    soundName = "Radar_troncon_a";
                }
                break;
            case POI_STATIC_TYPE_TUTOR:
            case POI_STATIC_TYPE_TUTOR_RELAY:
                soundName = "Radar_troncon";
                if (withDistance) {
                    soundName = "Radar_troncon_sur";
                }
                break;
            case POI_STATIC_TYPE_FREQUENT_RISK_ZONE:
                soundName = "Zone_a_risque_frequent";
                if (withDistance) {
                    soundName = "Zone_a_risque_frequent_sur";
                }
                break;
            case POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE:
                soundName = "Zone_a_risque_tres_frequent";
                if (withDistance) {
                    soundName = "Zone_a_risque_tres_frequent_sur";
                }
                break;
            // Yields the same names as POI_REALTIME_TYPE_RISK_ZONE, assigned through the name
            // local.
            case POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE:
                name = "Zone_a_risque";
                if (withDistance) {
                    name = "Zone_a_risque_sur";
                }
                soundName = name;
                break;
            // Both red-light radar types always get the _a form, even when withDistance is false.
            case POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED:
            case POI_STATIC_TYPE_RADAR_STOP_LIGHT:
                soundName = "Radar_feu_rouge_a";
                break;
            case POI_STATIC_TYPE_RADAR_BELT_PHONE:
                name = "Radar_ceinture_et_telephone";
                if (withDistance) {
                    name = "Radar_ceinture_et_telephone_a";
                }
                soundName = name;
                break;
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
                soundName = "Zone_a_risque_en_mouvement";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Zone_a_risque_en_mouvement_a";
                    } else {
                        soundName = "Zone_a_risque_en_mouvement_sur";
                    }
                }
                break;
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
                soundName = "Radar_mobile_mobile";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Radar_mobile_mobile_a";
                    } else {
                        soundName = "Radar_mobile_mobile_sur";
                    }
                }
                break;
            case POI_STATIC_TYPE_DANGER_ZONE_DISTANCE:
                soundName = "Zone_de_danger_distance";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Zone_de_danger_distance_a";
                    } else {
                        soundName = "Zone_de_danger_distance_sur";
                    }
                }
                break;
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN:
                soundName = "Troncon_dangereux";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Troncon_dangereux_a";
                    } else {
                        soundName = "Troncon_dangereux_sur";
                    }
                }
                break;
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT:
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE:
                soundName = "Zone_accidentogene";
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Zone_accidentogene_a";
                    } else {
                        soundName = "Zone_accidentogene_sur";
                    }
                }
                break;
            case POI_STATIC_TYPE_INFREQUENT_RISK_ZONE:
                soundName = "Zone_a_risque_peu_frequent";
                if (withDistance) {
                    soundName = "Zone_a_risque_peu_frequent_sur";
                }
                break;
            // Any POI not listed above, including enum constants added later, takes the
            // Perturbation phrases.
            default:
                if (withDistance) {
                    if (atEnd) {
                        soundName = "Perturbation_a";
                    } else {
                        soundName = "Perturbation_sur";
                    }
                }
        }

        return soundName;
    }

    /**
     * Shared by the bad-news reminder and alert getters; each call returns a new one-file list.
     */
    private FilePlayList buildBadNewsPlayList() {
        FilePlayList filePlayList = new FilePlayList();
        filePlayList.addFile(getSoundDirectory() + appendSuffix("24_bipbadnews"));
        return filePlayList;
    }

    /**
     * Ids 0, 1, 2 and 10 to 14 each map to one drowsiness_ file; any other id leaves the list
     * empty. The path is base directory, then directory, then a slash and the suffixed name, so
     * directory fr with id 11 gives sound/fr/drowsiness_symptoms_back followed by the suffix.
     */
    public final FilePlayList buildDrowsinessPlayList(String directory, int messageId) {
        FilePlayList filePlayList = new FilePlayList();
        String relativePath;
        switch (messageId) {
            case 0:
                relativePath = "/" + this.appendSuffix("drowsiness_alert");
                break;
            case 1:
                relativePath = "/" + this.appendSuffix("drowsiness_question");
                break;
            case 2:
                relativePath = "/" + this.appendSuffix("drowsiness_stop");
                break;
            default:
                // Second switch covers the 10 to 14 range; an id outside both sets leaves
                // relativePath null.
                switch (messageId) {
                    case 10:
                        relativePath = "/" + this.appendSuffix("drowsiness_symptoms_eyes");
                        break;
                    case 11:
                        relativePath = "/" + this.appendSuffix("drowsiness_symptoms_back");
                        break;
                    case 12:
                        relativePath = "/" + this.appendSuffix("drowsiness_symptoms_eyelids");
                        break;
                    case 13:
                        relativePath = "/" + this.appendSuffix("drowsiness_symptoms_neck");
                        break;
                    case 14:
                        relativePath = "/" + this.appendSuffix("drowsiness_symptoms_yawn");
                        break;
                    default:
                        relativePath = null;
                }
        }

        // No file is added for an unknown id, and unlike the alert builders this one never calls
        // concatenateAssetsToTempFile.
        if (relativePath != null) {
            filePlayList.addFile(getBaseDirectory() + directory + relativePath);
        }

        return filePlayList;
    }


    @Override
    public final void buildDrowsinessPlayListAsync(String directory, int messageId, AbstractPlayListBuilder$OnPlayListCreatedListener onPlayListCreateListener, AbstractSoundPlayer$Source playSound) {
        // Same threading as buildRepeatedPlayListAsync: one new thread per call, returning at
        // once.
        new Thread(new DrowsinessPlayListTask(this, onPlayListCreateListener, directory, messageId, playSound), "CoyThPlayListBuilder").start();
    }

    @Override
    public final AbstractPlayList getBadNewsPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("24_bipbadnews"));
        return playList;
    }

    @Override
    public final AbstractPlayList getStartupPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("1_startup"));
        return playList;
    }

    @Override
    public final AbstractPlayList getMotorcyclePlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("25_motorcycle"));
        return playList;
    }

    @Override
    public final AbstractPlayList getBeepPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("beep17"));
        return playList;
    }

    @Override
    public final AbstractPlayList getGpsConnectPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("2_connectgps"));
        return playList;
    }

    @Override
    public final AbstractPlayList getBadNewsAlertPlayList() {
        return this.buildBadNewsPlayList();
    }

    @Override
    public final AbstractPlayList getRadarAlertPlayList() {
        // The radar alert file is added twice so it plays two times in a row.
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("10_alerteradar"));
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("10_alerteradar"));
        return playList;
    }

    @Override
    public final AbstractPlayList getTouchBeepPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("9_biptouch"));
        return playList;
    }

    @Override
    public final AbstractPlayList getQuartPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("6_quart"));
        return playList;
    }

    @Override
    public final AbstractPlayList getMessagePlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("21_message"));
        return playList;
    }

    @Override
    public final AbstractPlayList buildNamedPlayList(String directory) {
        FilePlayList playList = new FilePlayList();
        this.addPath(playList, this.getSoundDirectory(), this.appendSuffix(directory));
        return playList;
    }

    @Override
    public final AbstractPlayList getMessageListPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("21_message"));
        return playList;
    }

    @Override
    public final AbstractPlayList getMessageAlertPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("21_message"));
        return playList;
    }

    @Override
    public final AbstractPlayList buildStartBeepPlayList(Poi poiType, String countryCode) throws PlayNoSoundException {

            FilePlayList filePlayList = new FilePlayList();
            // The start-beep file name comes from the application's alert sound policy for this
            // POI and country; this method declares PlayNoSoundException but does not throw it
            // itself.
            filePlayList.addFile(this.getSoundDirectory() + this.appendSuffix(CoyoteApplication.getInstance().getServiceProvider().getAlertSoundPolicy().getStartBeep(poiType, countryCode)));
            return filePlayList;

    }

    @Override
    public final AbstractPlayList getModifConditionPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("23_modifcondition"));
        return playList;
    }

    @Override
    public final AbstractPlayList getArrivedPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("19_arrivedatdestination"));
        return playList;
    }

    @Override
    public final AbstractPlayList getJumpOnPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("15_jumpon"));
        return playList;
    }

    @Override
    public final AbstractPlayList getJumpOffPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("14_jumpoff"));
        return playList;
    }

    @Override
    public final AbstractPlayList getValidatePlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("7_validate"));
        return playList;
    }

    @Override
    public final AbstractPlayList getNoAnswerPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("20_noanswer"));
        return playList;
    }

    @Override
    public final AbstractPlayList getQuestionPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("13_bipquestion"));
        return playList;
    }

    @Override
    public final AbstractPlayList getQuestionAlertPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("13_bipquestion"));
        return playList;
    }

    @Override
    public final AbstractPlayList getJumpOnAlertPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("15_jumpon"));
        return playList;
    }

    @Override
    public final AbstractPlayList getJumpOffAlertPlayList() {
        FilePlayList playList = new FilePlayList();
        playList.addFile(this.getSoundDirectory() + this.appendSuffix("14_jumpoff"));
        return playList;
    }

    @Override
    public final AbstractPlayList buildSpeedWarningPlayList(String countryName, String countryCode, boolean isMobileCamera) {
        FilePlayList filePlayList = new FilePlayList();
        String baseDirectory = this.getBaseDirectory() + countryName + "/";
        if (isMobileCamera) {
            // This test reads countryName, while the speed choice below reads countryCode.
            if ("PL".equalsIgnoreCase(countryName)) {
                this.addPath(filePlayList, baseDirectory, this.appendSuffix("Radar_mobile_a"));
            } else {
                this.addPath(filePlayList, baseDirectory, this.appendSuffix("Radar_fixe_a"));
            }
            this.addPath(filePlayList, baseDirectory, this.appendSuffix("700m"));
        } else {
            this.addPath(filePlayList, baseDirectory, this.appendSuffix("Zone_de_danger_sur"));
            this.addPath(filePlayList, baseDirectory, this.appendSuffix("4km"));
        }
        this.addPath(filePlayList, baseDirectory, this.appendSuffix("Vitesse"));
        if (!"ES".equalsIgnoreCase(countryCode) && !"PL".equalsIgnoreCase(countryCode) && !"BE".equalsIgnoreCase(countryCode)) {
            this.addPath(filePlayList, baseDirectory, this.appendSuffix("130"));
        } else {
            this.addPath(filePlayList, baseDirectory, this.appendSuffix("120"));
        }
        this.addPath(filePlayList, baseDirectory, this.appendSuffix("Kmh"));
        this.concatenateAssetsToTempFile(filePlayList, this.suffix);
        return filePlayList;
    }

    @Override
    public final AbstractPlayList buildSpeedLimitPlayList(String countryName, int speedLimit) {
        FilePlayList filePlayList = new FilePlayList();
        // A null from toValidString means no voiced form for the limit, leaving the list empty;
        // the concatenation step still runs on it.
        String validSpeed = this.toValidString(speedLimit);
        if (validSpeed != null) {
            this.addPath(filePlayList, this.getBaseDirectory() + countryName + "/", this.appendSuffix("Vitesse"));
            this.addPath(filePlayList, this.getBaseDirectory() + countryName + "/", this.appendSuffix(validSpeed));
            this.addPath(filePlayList, this.getBaseDirectory() + countryName + "/", this.appendSuffix("Kmh"));
        }

        this.concatenateAssetsToTempFile(filePlayList, this.suffix);
        return filePlayList;
    }

    @Override
    public final AbstractPlayList buildEmptyPlayList(String language) {
        return new FilePlayList();
    }

    @Override
    public final AbstractPlayList buildConcatPlayList(String[] elements) {
        FilePlayList playList = new FilePlayList();
        String[] allElements = elements;
        int count = elements.length;

        for (int index = 0; index < count; ++index) {
            String element = allElements[index];
            this.addPath(playList, "", element);
        }

        return playList;
    }

    @Override
    public final AbstractPlayList buildAlertPlayList(String countryName, AlertModelOld alert, int speedLimitChange) {
        FilePlayList filePlayList = new FilePlayList();
        String soundDir = this.getBaseDirectory() + countryName + "/";
        int alertDistanceM;
        // The distance to the end feeds both this check and the bucket below; the three types
        // AlertSound rejects always take the bare-name branch.
        if (AlertSound.isAlertAllowed(alert.getPoiType(), alert.getDistanceToEnd(), alert.getCountryCode())) {
            String soundName = getAlertSoundName(alert.getPoiType(), alert.isAtEnd(), true);

            this.addPath(filePlayList, soundDir, this.appendSuffix(soundName));
            double distance = alert.getDistanceToEnd();
            alert.getCountryCode();
            // Example: 1260 gives bucket 1500 and the file 1km_et_demi; 640 gives bucket 600 and
            // the file 600m.
            alertDistanceM = AlertSound.getAlertDistanceBucket(distance);
            String distanceSoundName;
            // Half and whole kilometre buckets have named files; every other bucket, including
            // 3500, falls to the number followed by m, for example 50m.
            switch (alertDistanceM) {
                case 1000:
                    distanceSoundName = "1km";
                    break;
                case 1500:
                    distanceSoundName = "1km_et_demi";
                    break;
                case 2000:
                    distanceSoundName = "2km";
                    break;
                case 2500:
                    distanceSoundName = "2km_et_demi";
                    break;
                case 3000:
                    distanceSoundName = "3km";
                    break;
                case 3500:
                default:
                    distanceSoundName = alertDistanceM + "m";
                    break;
                case 4000:
                    distanceSoundName = "4km";
            }

            this.addPath(filePlayList, soundDir, this.appendSuffix(distanceSoundName));

        } else {
            String soundname = getAlertSoundName(alert.getPoiType(), alert.isAtEnd(), false);

            this.addPath(filePlayList, soundDir, this.appendSuffix(soundname));
        }

        // The policy decides per POI and country; a null from toValidString drops the whole
        // Vitesse, number, Kmh triple.
        if (CoyoteApplication.getInstance().getServiceProvider().getAlertSoundPolicy().shouldPlaySpeedLimitChange(alert.getPoiType(), alert.getCountryCode())) {
            String stringChangeSpeed = this.toValidString(speedLimitChange);
            if (stringChangeSpeed != null) {
                this.addPath(filePlayList, soundDir, this.appendSuffix("Vitesse"));
                this.addPath(filePlayList, soundDir, this.appendSuffix(stringChangeSpeed));
                this.addPath(filePlayList, soundDir, this.appendSuffix("Kmh"));
            }
        }

        // Runs on both branches, so a bare-name list is passed through it as well.
        this.concatenateAssetsToTempFile(filePlayList, this.suffix);
        return filePlayList;
    }

    /**
     * Folder for the fixed effect sounds; subclasses can override it apart from getBaseDirectory,
     * though both return the same value here.
     */
    protected String getSoundDirectory() {
        return "sound/";
    }

    /**
     * Prefix for country and language folders, to which callers add the folder name and their own
     * slash.
     */
    protected String getBaseDirectory() {
        return "sound/";
    }
}
