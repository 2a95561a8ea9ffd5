/*
 * Resolves a PoiV1 type to per-locale display text and provides helpers that merge such per-locale
 * maps. Each lookup takes two steps. First, a table keyed by PoiV1 (mapPoi, mapValidationPoi or
 * mapConfirmationQuestion) gives a resource key. Second, a table keyed by resource (V1Label,
 * V1ShortLabel, V1ValidationLabel or V1ConfirmationQuestion) gives a map from a locale tag such as
 * "fr-FR" to text. Every table is a mutable map wrapped with withDefault, so getValue falls back
 * to an empty resource key or a ten-locale map of empty strings instead of throwing. The append
 * and replace extensions then combine locale maps key by key, for example filling the "%1" slot of
 * a V1TTS template with a label.
 */
package com.fenlerix.libraries.alertingprofile.V1

// Concatenates, per key, the receiver's value with the value of mapToAppend
internal fun <K> Map<K,String>.append(mapToAppend: Map<K,String>) : Map<K,String> {
    // The result is a new mutableMapOf (a LinkedHashMap) with no default attached. Unlike the
    // tables below, getValue on it throws NoSuchElementException for a key it lacks. A caller that
    // chains append or replace on this result therefore has to supply the same key set again.
    val finalMap = mutableMapOf<K, String>()
    // Iteration runs over mapToAppend, not over the receiver, so keys found only in the receiver
    // are dropped from the result. A key found only in mapToAppend makes getValue throw
    // NoSuchElementException, unless the receiver was built with withDefault; then its default
    // value is used as the prefix. Example: {fr-FR: "Radar", en-GB: "Camera"}.append({fr-FR: "
    // fixe"}) gives {fr-FR: "Radar fixe"}, with no en-GB entry at all.
    mapToAppend.forEach { entry ->
        finalMap.put(entry.key, this.getValue(entry.key) + entry.value)
    }
    // Entries come out in the iteration order of mapToAppend. An empty mapToAppend gives an empty
    // map, whatever the receiver holds. Neither input map is modified.
    return finalMap;
}

/**
 * Does the same per-key join as the two-argument overload, with separator placed between the
 * receiver's value and the value from mapToAppend. The separator is inserted verbatim even when
 * one side is empty. Example: {en-GB: "Fixed speed camera"}.append({en-GB: "zone"}, " ") gives
 * {en-GB: "Fixed speed camera zone"}, while a right-hand value of "" leaves "Fixed speed camera "
 * with a trailing space.
 */
internal fun <K> Map<K,String>.append(mapToAppend: Map<K,String>, separator: String) : Map<K,String> {
    // The result is a new map with no default, keyed only by the keys of mapToAppend. The receiver
    // and mapToAppend stay as they were.
    val finalMap = mutableMapOf<K, String>()
    // As in the other overload, a key present in mapToAppend but missing from a receiver without a
    // default throws NoSuchElementException. Keys held only by the receiver are not copied.
    mapToAppend.forEach { entry ->
        finalMap.put(entry.key, this.getValue(entry.key) + separator + entry.value)
    }
    return finalMap;
}


// Replaces the "%<arg>" placeholder in every value
internal fun <K> Map<K,String>.replace(arg: Int, newValue: String) : Map<K,String> {
    // Every key of the receiver is kept and only its text changes, so the result has exactly the
    // receiver's locales. The receiver is only read, so a shared table entry such as a V1TTS
    // template can be passed in directly without being altered.
    val finalMap = mutableMapOf<K, String>()
    // String.replace matches "%"+arg as a literal substring, not a regex, and replaces every
    // occurrence. With arg 1 and newValue "Accident", the template "%1 in #DISTANCE_TO_END#
    // #DISTANCE_UNIT#" becomes "Accident in #DISTANCE_TO_END# #DISTANCE_UNIT#"; the #…# tokens are
    // left alone. A value without the placeholder is copied unchanged. The same newValue goes into
    // every locale, so this overload suits text that does not depend on language, such as numbers.
    this.forEach { entry ->
        finalMap.put(entry.key, entry.value.replace("%"+arg, newValue))
    }
    // The result follows the receiver's iteration order and carries no withDefault fallback.
    return finalMap;
}

// Values without a matching key in mapToReplace are kept unchanged
internal fun <K> Map<K,String>.replace(arg: Int, mapToReplace: Map<K,String>) : Map<K,String> {
    // The result is a new map with no default, keyed exactly like the receiver.
    val finalMap = mutableMapOf<K, String>()
    // The receiver drives the loop, so entries in mapToReplace whose key the receiver lacks are
    // ignored rather than added. Each locale of the template is filled with the text for that same
    // locale.
    this.forEach { entry ->
        val newValue = mapToReplace[entry.key]
        // The lookup uses the get operator, which ignores any withDefault fallback on
        // mapToReplace, so a default-backed map contributes only its real entries. Example: the
        // template {fr-FR: "%1 à …", de-DE: "%1 in …"} with {fr-FR: "Radar fixe"} gives fr-FR
        // "Radar fixe à …", while de-DE keeps its literal "%1". An empty-string replacement is not
        // null, so it does remove the placeholder.
        finalMap.put(entry.key, if (newValue != null) entry.value.replace("%"+arg, newValue) else entry.value)
    }
    // Both inputs stay unmodified. Callers must use the returned map, and can chain further
    // replace calls for other argument numbers.
    return finalMap;
}


/**
 * Gives the confirmation question for a POI type. Example: POI_REALTIME_TYPE_ROAD_WORK maps to
 * question_ms, whose fr-FR text is "toujours présents ?", and POI_REALTIME_TYPE_DANGER maps to
 * question_fs, "toujours présentes ?".
 */
internal fun getConfirmationQuestionLabels(poiV1: PoiV1): Map<LocaleIdentifier, String> {
    // Both getValue calls fall back through withDefault. An unlisted type resolves to
    // question_empty, which has no entry in V1ConfirmationQuestion, and so ends as the ten-locale
    // all-empty map; neither lookup throws for a missing key. For listed types the returned map is
    // the instance stored in the table, so every caller shares it.
    return V1ConfirmationQuestion.getValue(mapConfirmationQuestion.getValue(poiV1))
}

/**
 * Gives the full title through mapPoi and then V1Label. Example: POI_STATIC_TYPE_TUTOR_WARNING
 * maps to poi_title_tutor, whose en-GB text is "Average speed camera", and
 * POI_REALTIME_TYPE_ROAD_CLOSURE maps to poi_title_road_closure_warning, "Road closure".
 */
internal fun getLabel(poiV1: PoiV1): Map<LocaleIdentifier, String> {
    // Types mapped explicitly to poi_label_empty and types absent from mapPoi both end in
    // V1Label's all-empty default, because poi_label_empty is not a key of V1Label. An empty
    // string therefore cannot tell "no title" apart from "unknown type".
    return V1Label.getValue(mapPoi.getValue(poiV1))
}

/**
 * Shares mapPoi with getLabel but reads V1ShortLabel, which has fewer keys, so a type can have a
 * full title and no short one. Example: POI_REALTIME_TYPE_PATROL maps to poi_title_patrol, which
 * gives "Patrol vehicle" from getLabel but empty strings here. A change to a resource in mapPoi
 * affects both functions at once.
 */
internal fun getShortLabel(poiV1: PoiV1): Map<LocaleIdentifier, String> {
    // Any type yields a map of the ten locales. The ca-CA and pt-PT values are empty for every
    // resource that V1ShortLabel holds as written, so those two locales always get "" from this
    // call.
    return V1ShortLabel.getValue(mapPoi.getValue(poiV1))
}

/**
 * Uses its own table, mapValidationPoi, which lists fourteen types. Example:
 * POI_REALTIME_TYPE_INCIDENT maps to alert_vehicle_stopped, whose en-GB text is "Vehicle stopped
 * reported". Every other type, including ones with a title or a confirmation question such as
 * POI_REALTIME_TYPE_ROAD_WORK, resolves to alert_empty and then to the all-empty map.
 */
internal fun getValidationLabel(poiV1: PoiV1): Map<LocaleIdentifier, String> {
    // alert_empty is not a key of V1ValidationLabel, so it reaches that table's default. The two
    // withDefault fallbacks mean this function does not throw for an unlisted type.
    return V1ValidationLabel.getValue(mapValidationPoi.getValue(poiV1))
}

/**
 * Chooses one of four question variants per POI type. The variants differ in grammatical
 * agreement, which shows in fr-FR: "présent" (question_m), "présents" (question_ms), "présente"
 * (question_f) and "présentes" (question_fs). en-GB reads "still present ?" in all four. Only
 * POI_REALTIME_TYPE_DANGER uses question_fs, and only ROAD_WORK uses question_ms. In mutableMapOf
 * a repeated key keeps its last pair, so listing a type twice silently overrides the earlier
 * variant. The question_empty default applies only through getValue; [] and containsKey still
 * report unlisted types as absent.
 */
internal val mapConfirmationQuestion = mutableMapOf(
        PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_RISK_ZONE to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_ACCIDENT_PARTNER to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1 to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2 to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3 to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_INCIDENT to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_PATROL to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_OBSTACLE to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to V1ConfirmationQuestionResources.question_m,
        PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY  to V1ConfirmationQuestionResources.question_m,

        PoiV1.POI_REALTIME_TYPE_ROAD_WORK to V1ConfirmationQuestionResources.question_ms,

        PoiV1.POI_REALTIME_TYPE_PERTURBATION to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_DANGER to V1ConfirmationQuestionResources.question_fs,
        PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to V1ConfirmationQuestionResources.question_f,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE to V1ConfirmationQuestionResources.question_f).withDefault({ V1ConfirmationQuestionResources.question_empty })

/**
 * Maps each question variant to a fragment with no subject in each of the ten locales, such as
 * "still present ?". Because the table is a MutableMap shared at top level, any entry put at
 * runtime changes what getConfirmationQuestionLabels returns to every later caller. A new variant
 * added to mapConfirmationQuestion needs a matching key here; otherwise it silently resolves to
 * the empty default.
 */
internal val V1ConfirmationQuestion = mutableMapOf(
        V1ConfirmationQuestionResources.question_f to mapOf(
                "it-IT" to "sempre presente?",
                "ca-CA" to "encara és actual?",
                "de-DE" to "immer noch anwesend?",
                "fr-FR" to "toujours présente ?",
                "es-ES" to "¿todavía presente?",
                "en-GB" to "still present ?",
                "pl-PL" to "nadal obecna?",
                "pt-PT" to "continua presente?",
                "nl-BE" to "nog steeds aanwezig?",
                "nl-NL" to "Nog steeds aanwezig?"
        ),
        V1ConfirmationQuestionResources.question_fs to mapOf(
                "it-IT" to "sempre presente?",
                "ca-CA" to "encara són actuals?",
                "de-DE" to "noch aktuell?",
                "fr-FR" to "toujours présentes ?",
                "es-ES" to "¿sigue presente?",
                "en-GB" to "still present ?",
                "pl-PL" to "nadal obecna?",
                "pt-PT" to "continuam presentes?",
                "nl-BE" to "nog steeds aanwezig?",
                "nl-NL" to "Nog steeds aanwezig?"
        ),
        V1ConfirmationQuestionResources.question_m to mapOf(
                "it-IT" to "sempre presente?",
                "ca-CA" to "encara és actual?",
                "de-DE" to "immer noch anwesend?",
                "fr-FR" to "toujours présent ?",
                "es-ES" to "¿todavía presente?",
                "en-GB" to "still present ?",
                "pl-PL" to "nadal obecny?",
                "pt-PT" to "continua presente?",
                "nl-BE" to "nog steeds aanwezig?",
                "nl-NL" to "Nog steeds aanwezig?"
        ),
        V1ConfirmationQuestionResources.question_ms to mapOf(
                "it-IT" to "sempre presente?",
                "ca-CA" to "encara són actuals?",
                "de-DE" to "noch aktuell?",
                "fr-FR" to "toujours présents ?",
                "es-ES" to "¿siguen presentes?",
                "en-GB" to "still present ?",
                "pl-PL" to "nadal obecne?",
                "pt-PT" to "continuam presentes?",
                "nl-BE" to "nog steeds aanwezig?",
                "nl-NL" to "Nog steeds aanwezig?"
        )).withDefault {
            // This default runs on each getValue miss and builds a new map each time; it is not
            // stored in the table. It lists the same ten locale tags as the entries. That matters
            // because append calls getValue for each locale on its receiver: with emptyMap here,
            // appending to this fallback would throw for the first locale instead of producing
            // text.
            mapOf(
                "it-IT" to "",
                "ca-CA" to "",
                "de-DE" to "",
                "fr-FR" to "",
                "es-ES" to "",
                "en-GB" to "",
                "pl-PL" to "",
                "pt-PT" to "",
                "nl-BE" to "",
                "nl-NL" to ""
            )
        }

/**
 * Only fourteen types have a validation label. For these, the alert resource and its text follow
 * the reported event, e.g. POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY maps to alert_ghost_driver. Of the
 * static types, POI_STATIC_TYPE_DANGER_ZONE is listed but POI_STATIC_TYPE_DANGER_ZONE_DISTANCE is
 * not, although the latter has a confirmation question. Types left out fall to alert_empty.
 */
internal val mapValidationPoi = mutableMapOf(
        PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to V1ValidationLabelResources.alert_slowing_traffic,
        PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY to V1ValidationLabelResources.alert_ghost_driver,
        PoiV1.POI_REALTIME_TYPE_RISK_ZONE to V1ValidationLabelResources.alert_temporary_danger,
        PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to V1ValidationLabelResources.alert_mobile_speed_camera,
        PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to V1ValidationLabelResources.alert_accident,
        PoiV1.POI_REALTIME_TYPE_OBSTACLE to V1ValidationLabelResources.alert_obstacle,
        PoiV1.POI_REALTIME_TYPE_INCIDENT to V1ValidationLabelResources.alert_vehicle_stopped,
        PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to V1ValidationLabelResources.alert_narrowing_road,
        PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to V1ValidationLabelResources.alert_moving_danger,
        PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to V1ValidationLabelResources.alert_moving_mobile_speed_camera,
        PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to V1ValidationLabelResources.alert_poor_road_surface,
        PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to V1ValidationLabelResources.alert_reduced_visibility,
        PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to V1ValidationLabelResources.alert_slippery_road_surface,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE to V1ValidationLabelResources.alert_permanent_danger
        ).withDefault { V1ValidationLabelResources.alert_empty }

/**
 * Maps each alert resource to a full validation sentence per locale. These keys form a namespace
 * separate from V1LabelResources, so one POI reads differently here than in V1Label. Example:
 * POI_REALTIME_TYPE_INCIDENT is "Vehicle stopped" in V1Label but "Vehicle stopped reported" here.
 * The alert_ghost_driver entries are questions, whereas the other entries are statements.
 */
internal val V1ValidationLabel = mutableMapOf(
        V1ValidationLabelResources.alert_accident to mapOf(
                "it-IT" to "Incidente segnalato",
                "ca-CA" to "Accident notificat",
                "de-DE" to "Unfall gemeldet",
                "fr-FR" to "Accident déclaré",
                "es-ES" to "Accidente declarado",
                "en-GB" to "Accident reported",
                "pl-PL" to "Zgłoszono wypadek",
                "pt-PT" to "Acidente declarado",
                "nl-BE" to "Ongeval gemeld",
                "nl-NL" to "Ongeval gemeld"
        ),
        V1ValidationLabelResources.alert_ghost_driver to mapOf(
                "it-IT" to "Vuoi segnalare un veicolo contromano ?",
                "ca-CA" to "Anunciar un vehicle en sentit contrari ?",
                "de-DE" to "Einen Geisterfahrer melden ?",
                "fr-FR" to "Déclarer un véhicule à contresens ?",
                "es-ES" to "¿Informar de un vehículo en sentido contrario",
                "en-GB" to "Report a ghost driver ?",
                "pl-PL" to "Zgłosić pojazd jadący pod prąd ?",
                "pt-PT" to "Declarar um veículo em sentido contrário ?",
                "nl-BE" to "Een spookrijder melden ?",
                "nl-NL" to "Een spookrijder melden ?"
        ),
        V1ValidationLabelResources.alert_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox mobile dichiarato",
                "ca-CA" to "Radar mòbil notificat",
                "de-DE" to "Mobiler Blitzer gemeldet",
                "fr-FR" to "Radar mobile déclaré",
                "es-ES" to "Radar móvil declarado",
                "en-GB" to "Live speed camera reported",
                "pl-PL" to "Zgłoszono Radar",
                "pt-PT" to "Radar móvel declarado",
                "nl-BE" to "Mobiele radar gemeld",
                "nl-NL" to "Mobiele radar gemeld"
        ),
        V1ValidationLabelResources.alert_moving_danger to mapOf(
                "it-IT" to "Pericolo in movimento segnalato",
                "ca-CA" to "Perill en moviment notificat",
                "de-DE" to "Mobiles Risiko gemeldet",
                "fr-FR" to "Danger en mouvement déclaré",
                "es-ES" to "Peligro en movimiento declarado",
                "en-GB" to "Moving danger reported",
                "pl-PL" to "Zgłoszono zagrożenie w ruchu",
                "pt-PT" to "Perigo em movimento declarado",
                "nl-BE" to "Bewegend gevaar gemeld",
                "nl-NL" to "Bewegend gevaar gemeld"
        ),
        V1ValidationLabelResources.alert_moving_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox pattuglia mobile dichiarata",
                "ca-CA" to "Radar mòbil notificat",
                "de-DE" to "Zivilstreife gemeldet",
                "fr-FR" to "Radar mobile en mouvement déclaré",
                "es-ES" to "Radar móvil en movimiento declarado",
                "en-GB" to "Moving live speed camera reported",
                "pl-PL" to "Zgłoszono Nieoznakowany patrol",
                "pt-PT" to "Radar móvel em movimento declarado",
                "nl-BE" to "Rijdende mobiele radar gemeld",
                "nl-NL" to "Rijdende mobiele radar gemeld"
        ),
        V1ValidationLabelResources.alert_narrowing_road to mapOf(
                "it-IT" to "Restringimento segnalato",
                "ca-CA" to "Estretament de la calçada notificat",
                "de-DE" to "Verengung gemeldet",
                "fr-FR" to "Rétrécissement déclaré",
                "es-ES" to "Estrechamiento declarado",
                "en-GB" to "Narrowing road reported",
                "pl-PL" to "Zgłoszono zwężenie drogi",
                "pt-PT" to "Estreitamento declarado",
                "nl-BE" to "Wegversmalling gemeld",
                "nl-NL" to "Wegversmalling gemeld"
        ),
        V1ValidationLabelResources.alert_obstacle to mapOf(
                "it-IT" to "Ostacolo sul percorso segnalato",
                "ca-CA" to "Objecte a la via notificat",
                "de-DE" to "Hindernis gemeldet",
                "fr-FR" to "Objet sur la voie déclaré",
                "es-ES" to "Objeto en la vía declarado",
                "en-GB" to "Obstacle on the road reported",
                "pl-PL" to "Zgłoszono przeszkodę na drodze",
                "pt-PT" to "Objeto na via declarado",
                "nl-BE" to "Object op de weg gemeld",
                "nl-NL" to "Object op de weg gemeld"
        ),
        V1ValidationLabelResources.alert_permanent_danger to mapOf(
                "it-IT" to "Pericolo permanente segnalato",
                "ca-CA" to "Perill permanent notificat",
                "de-DE" to "Ständiges Risiko gemeldet",
                "fr-FR" to "Danger permanent déclaré",
                "es-ES" to "Peligro permanente declarado",
                "en-GB" to "Permanent danger reported",
                "pl-PL" to "Zgłoszono zagrożenie stałe",
                "pt-PT" to "Perigo permanente declarado",
                "nl-BE" to "Permanent gevaar gemeld",
                "nl-NL" to "Permanent gevaar gemeld"
        ),
        V1ValidationLabelResources.alert_poor_road_surface to mapOf(
                "it-IT" to "Carreggiata dissestata segnalata",
                "ca-CA" to "Calçada deteriorada notificada",
                "de-DE" to "Fahrbahnschäden gemeldet",
                "fr-FR" to "Chaussée dégradée déclarée",
                "es-ES" to "Firme deteriorado declarado",
                "en-GB" to "Poor road surface reported",
                "pl-PL" to "Zgłoszono uszkodzoną nawierzchnię",
                "pt-PT" to "Piso degradado declarado",
                "nl-BE" to "Beschadigd wegdek gemeld",
                "nl-NL" to "Slecht wegdek gemeld"
        ),
        V1ValidationLabelResources.alert_reduced_visibility to mapOf(
                "it-IT" to "Visibilità ridotta segnalata",
                "ca-CA" to "Visibilitat reduïda notificada",
                "de-DE" to "Eingeschränkte Sicht gemeldet",
                "fr-FR" to "Visibilité réduite déclarée",
                "es-ES" to "Visibilidad reducida declarada",
                "en-GB" to "Reduced visibility reported",
                "pl-PL" to "Zgłoszono ograniczoną widoczność",
                "pt-PT" to "Visibilidade reduzida declarada",
                "nl-BE" to "Beperkte zichtbaarheid gemeld",
                "nl-NL" to "Verminderde zichtbaarheid gemeld"
        ),
        V1ValidationLabelResources.alert_slippery_road_surface to mapOf(
                "it-IT" to "Strada scivolosa segnalata",
                "ca-CA" to "Carretera lliscant notificada",
                "de-DE" to "Glatte Fahrbahn gemeldet",
                "fr-FR" to "Route glissante déclarée",
                "es-ES" to "Firme resbaladizo declarado",
                "en-GB" to "Slippery road surface reported",
                "pl-PL" to "Zgłoszono śliską nawierzchnię",
                "pt-PT" to "Estrada escorregadia declarada",
                "nl-BE" to "Glad wegdek gemeld",
                "nl-NL" to "Gladde weg gemeld"
        ),
        V1ValidationLabelResources.alert_slowing_traffic to mapOf(
                "it-IT" to "Rallentamento segnalato",
                "ca-CA" to "Reducció de la velocitat notificada",
                "de-DE" to "Langsamer Verkehr gemeldet",
                "fr-FR" to "Ralentissement déclaré",
                "es-ES" to "Desaceleración declarada",
                "en-GB" to "Slowing traffic reported",
                "pl-PL" to "Zgłoszono spowolnienie ruchu",
                "pt-PT" to "Abrandamento declarado",
                "nl-BE" to "Vertraging gemeld",
                "nl-NL" to "Vertraging gemeld"
        ),
        V1ValidationLabelResources.alert_temporary_danger to mapOf(
                "it-IT" to "Pericolo temporaneo segnalato",
                "ca-CA" to "Perill temporal notificat",
                "de-DE" to "Zeitweiliges Risiko gemeldet",
                "fr-FR" to "Danger temporaire déclaré",
                "es-ES" to "Peligro temporal declarado",
                "en-GB" to "Temporary danger reported",
                "pl-PL" to "Zgłoszono zagrożenie tymczasowe",
                "pt-PT" to "Perigo temporário declarado",
                "nl-BE" to "Tijdelijk gevaar gemeld",
                "nl-NL" to "Tijdelijk gevaar gemeld"
        ),
        V1ValidationLabelResources.alert_vehicle_stopped to mapOf(
                "it-IT" to "Veicolo fermo segnalato",
                "ca-CA" to "Vehicle aturat notificat",
                "de-DE" to "Stehendes Fahrzeug gemeldet",
                "fr-FR" to "Véhicule arrêté déclaré",
                "es-ES" to "Vehículo parado declarado",
                "en-GB" to "Vehicle stopped reported",
                "pl-PL" to "Zgłoszono zatrzymany pojazd",
                "pt-PT" to "Veículo parado declarado",
                "nl-BE" to "Auto met pech",
                "nl-NL" to "Voertuig met pech gemeld"
        )).withDefault {
            // Gives the same all-empty ten-locale fallback as the confirmation table and rebuilds
            // it on every miss. alert_empty and any alert resource not listed above end here.
            mapOf(
                "it-IT" to "",
                "ca-CA" to "",
                "de-DE" to "",
                "fr-FR" to "",
                "es-ES" to "",
                "en-GB" to "",
                "pl-PL" to "",
                "pt-PT" to "",
                "nl-BE" to "",
                "nl-NL" to ""
            )
        }

/**
 * Holds abbreviated titles keyed by the same V1LabelResources keys as V1Label, but only fourteen
 * of them; every other resource falls to the default below. Abbreviations are cut with a period,
 * e.g. de-DE "Steh. Fahrz." against V1Label's "Stehendes Fahrzeug". The ca-CA and pt-PT values are
 * empty strings in every entry.
 */
internal val V1ShortLabel = mutableMapOf(
        V1LabelResources.poi_title_accident to mapOf(
                "it-IT" to "Incidente",
                "ca-CA" to "",
                "de-DE" to "Unfall",
                "fr-FR" to "Accident",
                "es-ES" to "Accidente",
                "en-GB" to "Accident",
                "pl-PL" to "Wypadek",
                "pt-PT" to "",
                "nl-BE" to "Ongeval",
                "nl-NL" to "Ongeval"
        ),
        V1LabelResources.poi_title_congestion to mapOf(
                "it-IT" to "Rallentamenti",
                "ca-CA" to "",
                "de-DE" to "Stau",
                "fr-FR" to "Ralentissement",
                "es-ES" to "Retenciones",
                "en-GB" to "Slow traffic",
                "pl-PL" to "Korek",
                "pt-PT" to "",
                "nl-BE" to "Vertraging",
                "nl-NL" to "Vertraging"
        ),
        V1LabelResources.poi_title_contraflow_highway to mapOf(
                "it-IT" to "Auto controm.",
                "ca-CA" to "",
                "de-DE" to "Geisterfahrer",
                "fr-FR" to "Vh contresens",
                "es-ES" to "Coche kamikaze",
                "en-GB" to "Ghost driver",
                "pl-PL" to "Poj. pod prąd",
                "pt-PT" to "",
                "nl-BE" to "Spookrijder",
                "nl-NL" to "Spookrijder"
        ),
        V1LabelResources.poi_title_distorded_road to mapOf(
                "it-IT" to "Fondo irreg.",
                "ca-CA" to "",
                "de-DE" to "Straßenschäden",
                "fr-FR" to "Chaussée dég.",
                "es-ES" to "Firme deter.",
                "en-GB" to "Poor surface",
                "pl-PL" to "Zła nawierzch.",
                "pt-PT" to "",
                "nl-BE" to "Besch. wegdek",
                "nl-NL" to "Besch. wegdek"
        ),
        V1LabelResources.poi_title_incident to mapOf(
                "it-IT" to "Veicolo fermo",
                "ca-CA" to "",
                "de-DE" to "Steh. Fahrz.",
                "fr-FR" to "Véhic. arrêté",
                "es-ES" to "Vehíc. parado",
                "en-GB" to "Static vehicle",
                "pl-PL" to "Zatrzym. poj.",
                "pt-PT" to "",
                "nl-BE" to "Auto me pech",
                "nl-NL" to "Auto me pech"
        ),
        V1LabelResources.poi_title_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox mob.",
                "ca-CA" to "",
                "de-DE" to "Mobil Blitzer",
                "fr-FR" to "Radar mobile",
                "es-ES" to "Radar móvil",
                "en-GB" to "Live speed cam",
                "pl-PL" to "Radar",
                "pt-PT" to "",
                "nl-BE" to "Mobiele radar",
                "nl-NL" to "Mobiele radar"
        ),
        V1LabelResources.poi_title_moving_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox mob.",
                "ca-CA" to "",
                "de-DE" to "Zivilstreife",
                "fr-FR" to "Radar en mouv.",
                "es-ES" to "Radar en mov.",
                "en-GB" to "Moving cam",
                "pl-PL" to "Nieoznakowany patrol",
                "pt-PT" to "",
                "nl-BE" to "Rijdende mobiele",
                "nl-NL" to "Rijdende mobiele"
        ),
        V1LabelResources.poi_title_moving_risk_zone to mapOf(
                "it-IT" to "Pericolo mob.",
                "ca-CA" to "",
                "de-DE" to "Bewegte Gefahr",
                "fr-FR" to "Danger en mvt",
                "es-ES" to "Pelig. en mov.",
                "en-GB" to "Moving danger",
                "pl-PL" to "Zagr. w ruchu",
                "pt-PT" to "",
                "nl-BE" to "Beweg. gevaar",
                "nl-NL" to "Beweg. gevaar"
        ),
        V1LabelResources.poi_title_narrow to mapOf(
                "it-IT" to "Restringimento",
                "ca-CA" to "",
                "de-DE" to "Fahrb.vereng.",
                "fr-FR" to "Rétréciss.",
                "es-ES" to "Estrechamiento",
                "en-GB" to "Narrowing road",
                "pl-PL" to "Zwężenie",
                "pt-PT" to "",
                "nl-BE" to "Wegversmalling",
                "nl-NL" to "Wegversmalling"
        ),
        V1LabelResources.poi_title_objectonlane to mapOf(
                "it-IT" to "Ostacolo",
                "ca-CA" to "",
                "de-DE" to "Hindernis",
                "fr-FR" to "Obj. sur voie",
                "es-ES" to "Obj. en la vía",
                "en-GB" to "Road obstacle",
                "pl-PL" to "Przeszk. drog.",
                "pt-PT" to "",
                "nl-BE" to "Obj. op de weg",
                "nl-NL" to "Obj. op de weg"
        ),
        V1LabelResources.poi_title_reduced_visiblity to mapOf(
                "it-IT" to "Visib. ridotta",
                "ca-CA" to "",
                "de-DE" to "Eing. Sicht",
                "fr-FR" to "Visib. réduite",
                "es-ES" to "Visi. reducida",
                "en-GB" to "Low visibility",
                "pl-PL" to "Słaba widoczn.",
                "pt-PT" to "",
                "nl-BE" to "Beperkt zicht",
                "nl-NL" to "Beperkt zicht"
        ),
        V1LabelResources.poi_title_risk_zone to mapOf(
                "it-IT" to "Pericolo temp.",
                "ca-CA" to "",
                "de-DE" to "Zeitw. Gefahr",
                "fr-FR" to "Danger temp.",
                "es-ES" to "Z. ctrl. móvil",
                "en-GB" to "Temp. danger",
                "pl-PL" to "Zagr. tymczas.",
                "pt-PT" to "",
                "nl-BE" to "Tijd. gevaar",
                "nl-NL" to "Tijd. gevaar"
        ),
        V1LabelResources.poi_title_road_work to mapOf(
                "it-IT" to "Lavori",
                "ca-CA" to "",
                "de-DE" to "Bauarbeiten",
                "fr-FR" to "Travaux",
                "es-ES" to "Obras",
                "en-GB" to "Roadworks",
                "pl-PL" to "Roboty drogowe",
                "pt-PT" to "",
                "nl-BE" to "Werkzaamheden",
                "nl-NL" to "Werkzaamheden"
        ),
        V1LabelResources.poi_title_slippery_road to mapOf(
                "it-IT" to "Strada sdrucc.",
                "ca-CA" to "",
                "de-DE" to "Fahrbahnglätte",
                "fr-FR" to "Route gliss.",
                "es-ES" to "Firme resbal.",
                "en-GB" to "Slippery road",
                "pl-PL" to "Ślisk.nawierz.",
                "pt-PT" to "",
                "nl-BE" to "Glad wegdek",
                "nl-NL" to "Glad wegdek"
        )).withDefault {
            // Rebuilt on every miss. It covers poi_label_empty and every V1LabelResources key that
            // has a full title in V1Label but no short form here, such as poi_title_speed_camera
            // or poi_title_patrol.
            mapOf(
                "it-IT" to "",
                "ca-CA" to "",
                "de-DE" to "",
                "fr-FR" to "",
                "es-ES" to "",
                "en-GB" to "",
                "pl-PL" to "",
                "pt-PT" to "",
                "nl-BE" to "",
                "nl-NL" to ""
            )
        }

/**
 * Holds the full POI titles per locale. Some values contain an explicit "\n" line break: the de-DE
 * poi_title_narrow, the de-DE frequent, infrequent and very frequent risk-zone titles, and the
 * pl-PL poi_title_stop_light. append and replace pass these breaks through untouched. Three keys
 * hold word fragments rather than titles: poi_title_average_speed_zone_radar ("avg."),
 * poi_title_recommended_zone_radar ("reco.") and poi_title_speed_zone_radar ("SPEED"). None has an
 * entry in mapPoi as written, so getLabel cannot reach them and they can be read only by key.
 */
internal val V1Label = mutableMapOf(
        V1LabelResources.poi_title_accident to mapOf(
                "it-IT" to "Incidente",
                "ca-CA" to "Accident",
                "de-DE" to "Unfall",
                "fr-FR" to "Accident",
                "es-ES" to "Accidente",
                "en-GB" to "Accident",
                "pl-PL" to "Wypadek",
                "pt-PT" to "Acidente",
                "nl-BE" to "Ongeval",
                "nl-NL" to "Ongeval"
        ),
        V1LabelResources.poi_title_average_speed_zone_radar to mapOf(
                "it-IT" to "media",
                "ca-CA" to "mitjà",
                "de-DE" to "durchschn.",
                "fr-FR" to "moy.",
                "es-ES" to "Velocidad media",
                "en-GB" to "avg.",
                "pl-PL" to "śr.",
                "pt-PT" to "moy.",
                "nl-BE" to "gem.",
                "nl-NL" to "gem."
        ),
        V1LabelResources.poi_title_blackspot to mapOf(
                "it-IT" to "Zona ad alto rischio incidenti",
                "ca-CA" to "Zona d'alt risc d'accidents",
                "de-DE" to "Unfallschwerpunkt",
                "fr-FR" to "Zone accidentogène",
                "es-ES" to "Punto Negro",
                "en-GB" to "Accident black spot",
                "pl-PL" to "strefa częstych wypadków",
                "pt-PT" to "Zona de risco de acidentes",
                "nl-BE" to "Zone met veel ongevallen",
                "nl-NL" to "Ongevalsgevoelige zone"
        ),
        V1LabelResources.poi_title_blackspot_zone to mapOf(
                "it-IT" to "Zona ad alto rischio incidenti",
                "ca-CA" to "Zona d'alt risc d'accidents",
                "de-DE" to "Unfallschwerpunkt",
                "fr-FR" to "Zone accidentogène",
                "es-ES" to "Zona frecuente de accidentes",
                "en-GB" to "Accident black spot",
                "pl-PL" to "strefa częstych wypadków",
                "pt-PT" to "Zona de risco de acidentes",
                "nl-BE" to "Zone met veel ongevallen",
                "nl-NL" to "Ongevalsgevoelige zone"
        ),
        V1LabelResources.poi_title_congestion to mapOf(
                "it-IT" to "Rallentamenti",
                "ca-CA" to "Reducció de velocitat",
                "de-DE" to "Stau",
                "fr-FR" to "Ralentissement",
                "es-ES" to "Retenciones",
                "en-GB" to "Slowing traffic",
                "pl-PL" to "Korek",
                "pt-PT" to "Abrandamento",
                "nl-BE" to "Vertraging",
                "nl-NL" to "Vertraging"
        ),
        V1LabelResources.poi_title_congestion_zone to mapOf(
                "it-IT" to "Coda",
                "ca-CA" to "Embús",
                "de-DE" to "Stau",
                "fr-FR" to "Bouchon",
                "es-ES" to "Atasco",
                "en-GB" to "Congestion",
                "pl-PL" to "Korek",
                "pt-PT" to "Engarrafamento",
                "nl-BE" to "File",
                "nl-NL" to "File"
        ),
        V1LabelResources.poi_title_contraflow_highway to mapOf(
                "it-IT" to "Veicolo contromano",
                "ca-CA" to "Vehicle en sentit contrari",
                "de-DE" to "Geisterfahrer",
                "fr-FR" to "Véhicule à contresens",
                "es-ES" to "Conductor en sentido contrario",
                "en-GB" to "Ghost driver",
                "pl-PL" to "Pojazd pod prąd",
                "pt-PT" to "Veículo em sentido contrário",
                "nl-BE" to "Spookrijder",
                "nl-NL" to "Spookrijder"
        ),
        V1LabelResources.poi_title_dangerous to mapOf(
                "it-IT" to "Condizioni di pericolo",
                "ca-CA" to "Condicions perilloses",
                "de-DE" to "Gefährliche Bedingungen",
                "fr-FR" to "Conditions dangereuses",
                "es-ES" to "Condiciones peligrosas",
                "en-GB" to "Dangerous conditions",
                "pl-PL" to "Niebezpieczne warunki",
                "pt-PT" to "Condições perigosas",
                "nl-BE" to "Gevaar",
                "nl-NL" to "Gevaarlijke omstandigheden"
        ),
        V1LabelResources.poi_title_danger_zone to mapOf(
                "it-IT" to "Pericolo permanente",
                "ca-CA" to "Perill permanent",
                "de-DE" to "Ständige Gefahr",
                "fr-FR" to "Danger permanent",
                "es-ES" to "Peligro permanente",
                "en-GB" to "Constant danger",
                "pl-PL" to "Zagrożenie stałe",
                "pt-PT" to "Perigo permanente",
                "nl-BE" to "Permanent gevaar",
                "nl-NL" to "Permanent gevaar"
        ),
        V1LabelResources.poi_title_danger_zone_avg_speed to mapOf(
                "it-IT" to "Tratto di strada pericolosa",
                "ca-CA" to "Tram perillós",
                "de-DE" to "Gefährlicher Abschnitt",
                "fr-FR" to "Tronçon dangereux",
                "es-ES" to "Tramo peligroso",
                "en-GB" to "Dangerous stretch of road",
                "pl-PL" to "Niebezpieczny odcinek",
                "pt-PT" to "Troço perigoso",
                "nl-BE" to "Gevaarlijk traject",
                "nl-NL" to "Gevaarlijk traject"
        ),
        V1LabelResources.poi_title_distance_danger_zone to mapOf(
                "it-IT" to "Zona di pericolo prolungata",
                "ca-CA" to "Zona de perill a distància",
                "de-DE" to "Sicherheitszone",
                "fr-FR" to "Zone de danger de distance",
                "es-ES" to "Mantener Distancia Seguridad",
                "en-GB" to "Prolonged danger zone",
                "pl-PL" to "Odległość do strefy kontroli",
                "pt-PT" to "Zona de perigo de distância",
                "nl-BE" to "Gevarenzone op afstand",
                "nl-NL" to "Gevarenzone op afstand"
        ),
        V1LabelResources.poi_title_distorded_road to mapOf(
                "it-IT" to "Fondo irregolare",
                "ca-CA" to "Calçada deteriorada",
                "de-DE" to "Straßenschäden",
                "fr-FR" to "Chaussée dégradée",
                "es-ES" to "Firme deteriorado",
                "en-GB" to "Poor road surface",
                "pl-PL" to "Zła nawierzchnia",
                "pt-PT" to "Piso degradado",
                "nl-BE" to "Beschadigd wegdek",
                "nl-NL" to "Slecht wegdek"
        ),
        V1LabelResources.poi_title_incident to mapOf(
                "it-IT" to "Veicolo fermo",
                "ca-CA" to "Vehicle aturat",
                "de-DE" to "Stehendes Fahrzeug",
                "fr-FR" to "Véhicule arrêté",
                "es-ES" to "Vehículo parado",
                "en-GB" to "Vehicle stopped",
                "pl-PL" to "Zatrzymany pojazd",
                "pt-PT" to "Veículo parado",
                "nl-BE" to "Auto met pech",
                "nl-NL" to "Stilstaand voertuig"
        ),
        V1LabelResources.poi_title_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox mobile",
                "ca-CA" to "Radar mòbil",
                "de-DE" to "Mobiler Blitzer",
                "fr-FR" to "Radar mobile",
                "es-ES" to "Radar móvil",
                "en-GB" to "Live speed camera",
                "pl-PL" to "Radar",
                "pt-PT" to "Radar móvel",
                "nl-BE" to "Mobiele radar",
                "nl-NL" to "Mobiele radar"
        ),
        V1LabelResources.poi_title_moving_mobile_speed_camera to mapOf(
                "it-IT" to "Autovelox pattuglia mobile",
                "ca-CA" to "Radar mòbil",
                "de-DE" to "Zivilstreife",
                "fr-FR" to "Radar mobile en mouvement",
                "es-ES" to "Radar móvil en movimiento",
                "en-GB" to "Moving live speed camera",
                "pl-PL" to "Nieoznakowany patrol",
                "pt-PT" to "Radar móvel em movimento",
                "nl-BE" to "Rijdende mobiele radar",
                "nl-NL" to "Rijdende mobiele radar"
        ),
        V1LabelResources.poi_title_moving_risk_zone to mapOf(
                "it-IT" to "Pericolo in movimento",
                "ca-CA" to "Perill en moviment",
                "de-DE" to "Bewegte Gefahr",
                "fr-FR" to "Danger en mouvement",
                "es-ES" to "Peligro en movimiento",
                "en-GB" to "Moving danger",
                "pl-PL" to "Zagrożenie w ruchu",
                "pt-PT" to "Perigo em movimento",
                "nl-BE" to "Bewegend gevaar",
                "nl-NL" to "Bewegend gevaar"
        ),
        V1LabelResources.poi_title_narrow to mapOf(
                "it-IT" to "Restringimento",
                "ca-CA" to "Estretament",
                "de-DE" to "Fahrbahn- \nverengung",
                "fr-FR" to "Rétrécissement",
                "es-ES" to "Estrechamiento",
                "en-GB" to "Narrowing road",
                "pl-PL" to "Zwężenie",
                "pt-PT" to "Estreitamento",
                "nl-BE" to "Wegversmalling",
                "nl-NL" to "Wegversmalling"
        ),
        V1LabelResources.poi_title_objectonlane to mapOf(
                "it-IT" to "Ostacolo sulla carreggiata",
                "ca-CA" to "Objecte a la via",
                "de-DE" to "Hindernis",
                "fr-FR" to "Objet sur la voie",
                "es-ES" to "Objeto en la vía",
                "en-GB" to "Obstacle on the road",
                "pl-PL" to "Przeszkoda na drodze",
                "pt-PT" to "Objeto na via",
                "nl-BE" to "Object op de weg",
                "nl-NL" to "Object op de weg"
        ),
        V1LabelResources.poi_title_patrol to mapOf(
                "it-IT" to "Pattuglia mobile",
                "ca-CA" to "Patrulla",
                "de-DE" to "Einsatzfahrzeug",
                "fr-FR" to "Patrouilleur",
                "es-ES" to "Patrulla",
                "en-GB" to "Patrol vehicle",
                "pl-PL" to "Patrol",
                "pt-PT" to "Patrulha",
                "nl-BE" to "Patrouille",
                "nl-NL" to "Patrouille"
        ),
        V1LabelResources.poi_title_perturbation to mapOf(
                "it-IT" to "Problemi sulla carreggiata",
                "ca-CA" to "Pertorbació",
                "de-DE" to "Verkehrsstörung",
                "fr-FR" to "Perturbation",
                "es-ES" to "Perturbación",
                "en-GB" to "Disruption",
                "pl-PL" to "Utrudnienie",
                "pt-PT" to "Perturbação",
                "nl-BE" to "Hindernis",
                "nl-NL" to "Obstakel"
        ),
        V1LabelResources.poi_title_recommended_zone_radar to mapOf(
                "it-IT" to "rec.",
                "ca-CA" to "recomanat",
                "de-DE" to "empf.",
                "fr-FR" to "reco.",
                "es-ES" to "recom.",
                "en-GB" to "reco.",
                "pl-PL" to "zalec.",
                "pt-PT" to "recom.",
                "nl-BE" to "advies",
                "nl-NL" to "aanbev."
        ),
        V1LabelResources.poi_title_reduced_visiblity to mapOf(
                "it-IT" to "Visibilità ridotta",
                "ca-CA" to "Visibilitat reduïda",
                "de-DE" to "Eingeschränkte Sicht",
                "fr-FR" to "Visibilité réduite",
                "es-ES" to "Visibilidad reducida",
                "en-GB" to "Reduced visibility",
                "pl-PL" to "Słaba widoczność",
                "pt-PT" to "Visibilidade reduzida",
                "nl-BE" to "Beperkte zichtbaarheid",
                "nl-NL" to "Verminderde zichtbaarheid"
        ),
        V1LabelResources.poi_title_risk_zone to mapOf(
                "it-IT" to "Pericolo temporaneo",
                "ca-CA" to "Perill temporal",
                "de-DE" to "Zeitweilige Gefahr",
                "fr-FR" to "Danger temporaire",
                "es-ES" to "Zona control móvil",
                "en-GB" to "Temporary danger",
                "pl-PL" to "Zagrożenie tymczasowe",
                "pt-PT" to "Perigo temporário",
                "nl-BE" to "Tijdelijk gevaar",
                "nl-NL" to "Tijdelijk gevaar"
        ),
        V1LabelResources.poi_title_risk_zone_frequent to mapOf(
                "it-IT" to "Zona a rischio frequente",
                "ca-CA" to "Zona de risc freqüent",
                "de-DE" to "Bereich mit \ngroßem Risiko",
                "fr-FR" to "Zone à risque fréquent",
                "es-ES" to "Zona control móvil  frecuente",
                "en-GB" to "Frequent risk zone",
                "pl-PL" to "Strefa częstych kontroli",
                "pt-PT" to "Zona de risco frequente",
                "nl-BE" to "Frequente mobiele radars",
                "nl-NL" to "Frequente risicozone"
        ),
        V1LabelResources.poi_title_risk_zone_infrequent to mapOf(
                "it-IT" to "Zona a rischio poco frequente",
                "ca-CA" to "Zona de risc poc freqüent",
                "de-DE" to "Bereich mit \ngeringem Risiko",
                "fr-FR" to "Zone à risque peu fréquent",
                "es-ES" to "Zona control móvil poco frecuente",
                "en-GB" to "Infrequent risk zone",
                "pl-PL" to "Strefa rzadkich kontroli",
                "pt-PT" to "Zona de risco pouco frequente",
                "nl-BE" to "Weinig frequente mobiele radars",
                "nl-NL" to "Weinig frequente risicozone"
        ),
        V1LabelResources.poi_title_risk_zone_potential to mapOf(
                "it-IT" to "Pericolo temporaneo frequente",
                "ca-CA" to "Perill temporal freqüent",
                "de-DE" to "Haüfige zeitweilige Gefahr",
                "fr-FR" to "Danger temporaire fréquent",
                "es-ES" to "Zona control móvil  potencial",
                "en-GB" to "Frequent temporary danger",
                "pl-PL" to "Zagrożenie częstej tymczasowe",
                "pt-PT" to "Perigo temporário frequente",
                "nl-BE" to "Frequent tijdelijk gevaar",
                "nl-NL" to "Frequent tijdelijk gevaar"
        ),
        V1LabelResources.poi_title_risk_zone_very_frequent to mapOf(
                "it-IT" to "Zona a rischio molto frequente",
                "ca-CA" to "Zona de risc molt freqüent",
                "de-DE" to "Bereich mit \nsehr großem Risiko",
                "fr-FR" to "Zone à risque très fréquent",
                "es-ES" to "Zona de radar móvil muy frecuente",
                "en-GB" to "Very frequent risk zone",
                "pl-PL" to "Strefa bardzo częstych kontroli",
                "pt-PT" to "Zona de risco muito frequente",
                "nl-BE" to "Zeer frequente mobiele radars",
                "nl-NL" to "Zeer frequente risicozone"
        ),
        V1LabelResources.poi_title_road_closure_warning to mapOf(
                "it-IT" to "Strada chiusa",
                "ca-CA" to "Carretera tancada",
                "de-DE" to "Straßensperrung",
                "fr-FR" to "Route fermée",
                "es-ES" to "Carretera cerrada",
                "en-GB" to "Road closure",
                "pl-PL" to "Droga zamknięta",
                "pt-PT" to "Estrada fechada",
                "nl-BE" to "Gesloten weg",
                "nl-NL" to "Weg afgesloten"
        ),
        V1LabelResources.poi_title_road_work to mapOf(
                "it-IT" to "Lavori",
                "ca-CA" to "Obres",
                "de-DE" to "Bauarbeiten",
                "fr-FR" to "Travaux",
                "es-ES" to "Obras",
                "en-GB" to "Road works",
                "pl-PL" to "Roboty drogowe",
                "pt-PT" to "Trabalhos",
                "nl-BE" to "Werkzaamheden",
                "nl-NL" to "Werkzaamheden"
        ),
        V1LabelResources.poi_title_seatbelt_and_phone_camera to mapOf(
                "it-IT" to "Radar rilevamento cintura di sicurezza e telefono",
                "ca-CA" to "Radar cinturó i telèfon",
                "de-DE" to "Sicherheitsgurt- und Mobiltelefon-Erkennung",
                "fr-FR" to "Radar ceinture et téléphone",
                "es-ES" to "Radar de cinturón y móvil",
                "en-GB" to "Seatbelt and phone camera",
                "pl-PL" to "Radar pasy i telefo",
                "pt-PT" to "Radar de cinto e telefone",
                "nl-BE" to "Radar gordel en telefoon",
                "nl-NL" to "Radar gordel en telefoon"
        ),
        V1LabelResources.poi_title_slippery_road to mapOf(
                "it-IT" to "Strada sdrucciolevole",
                "ca-CA" to "Carretera lliscant",
                "de-DE" to "Fahrbahnglätte",
                "fr-FR" to "Route glissante",
                "es-ES" to "Firme resbaladizo",
                "en-GB" to "Slippery road surface",
                "pl-PL" to "Śliska nawierzchnia",
                "pt-PT" to "Estrada escorregadia",
                "nl-BE" to "Glad wegdek",
                "nl-NL" to "Gladde weg"
        ),
        V1LabelResources.poi_title_speed_camera to mapOf(
                "it-IT" to "Autovelox fisso",
                "ca-CA" to "Radar fix",
                "de-DE" to "Fester Blitzer",
                "fr-FR" to "Radar fixe",
                "es-ES" to "Radar fijo",
                "en-GB" to "Fixed speed camera",
                "pl-PL" to "Fotoradar stacjonarn",
                "pt-PT" to "Radar fixo",
                "nl-BE" to "Vaste radar",
                "nl-NL" to "Vaste radar"
        ),
        V1LabelResources.poi_title_speed_zone_radar to mapOf(
                "it-IT" to "VELOCITÀ",
                "ca-CA" to "VELOCITAT",
                "de-DE" to "GESCHWINDIGKEIT",
                "fr-FR" to "VITESSE",
                "es-ES" to "VELOCIDAD",
                "en-GB" to "SPEED",
                "pl-PL" to "PRĘDKOŚĆ",
                "pt-PT" to "VELOCIDADE",
                "nl-BE" to "SNELHEID",
                "nl-NL" to "SNELHEID"
        ),
        V1LabelResources.poi_title_stop_light to mapOf(
                "it-IT" to "Telecamera al semaforo",
                "ca-CA" to "Radar de semàfor vermell",
                "de-DE" to "Ampelblitzer",
                "fr-FR" to "Radar de feu rouge",
                "es-ES" to "Radar de semáforo",
                "en-GB" to "Red traffic light camera",
                "pl-PL" to "Fotoradar na czerwonym \nświetle",
                "pt-PT" to "Radar de semáforo",
                "nl-BE" to "Verkeerslichtradar",
                "nl-NL" to "Verkeerslichtradar"
        ),
        V1LabelResources.poi_title_stop_light_and_speed to mapOf(
                "it-IT" to "Telecamera al semaforo con autovelox",
                "ca-CA" to "Radar de semàfor vermell i velocitat",
                "de-DE" to "Ampel- und Geschwindigkeitsblitzer",
                "fr-FR" to "Radar de feu rouge et vitesse",
                "es-ES" to "Radar de semáforo y velocidad",
                "en-GB" to "Red traffic light and speed camera",
                "pl-PL" to "Fotoradar na czerw. świetle i kontrola prędkości",
                "pt-PT" to "Radar de semáforo e velocidade",
                "nl-BE" to "Verkeerslicht- en snelheidsradar",
                "nl-NL" to "Verkeerslicht- en snelheidsradar"
        ),
        V1LabelResources.poi_title_tutor to mapOf(
                "it-IT" to "Tutor",
                "ca-CA" to "Radar tram",
                "de-DE" to "Blitzerbereich",
                "fr-FR" to "Radar tronçon",
                "es-ES" to "Radar de tramo",
                "en-GB" to "Average speed camera",
                "pl-PL" to "Radar odcinkowy",
                "pt-PT" to "Radar de troço",
                "nl-BE" to "Trajectcontrole",
                "nl-NL" to "Trajectcontrole"
        ),
        V1LabelResources.poi_title_velobox to mapOf(
                "it-IT" to "Zona con autovelox",
                "ca-CA" to "Zona radar fix",
                "de-DE" to "Dauerhafte Risikozone",
                "fr-FR" to "Zone radar fixe",
                "es-ES" to "Zona de radar fijo",
                "en-GB" to "Fixed speed camera zone",
                "pl-PL" to "Strefa fot. stacjonar",
                "pt-PT" to "Zona de radar fixo",
                "nl-BE" to "Vaste radarzone",
                "nl-NL" to "Vaste radarzone"
        ),
        V1LabelResources.poi_title_vigilance to mapOf(
                "it-IT" to "Curva pericolosa",
                "ca-CA" to "Revolt perillós",
                "de-DE" to "Gefährliche kurve",
                "fr-FR" to "Virage dangereux",
                "es-ES" to "Curva peligrosa",
                "en-GB" to "Dangerous bend",
                "pl-PL" to "Niebezpieczny zakręt",
                "pt-PT" to "Viragem perigosa",
                "nl-BE" to "Gevaarlijke bocht",
                "nl-NL" to "Gevaarlijke bocht"
        ),
        V1LabelResources.poi_title_ztl to mapOf(
                "it-IT" to "ZTL",
                "ca-CA" to "ZTL",
                "de-DE" to "UMWELTZONE",
                "fr-FR" to "ZTL",
                "es-ES" to "APR",
                "en-GB" to "LTZ",
                "pl-PL" to "ZTL",
                "pt-PT" to "ZTL (zona de tráfego limitado)",
                "nl-BE" to "ZTL",
                "nl-NL" to "ZGV"
        )).withDefault {
            // Reached for poi_label_empty, which mapPoi assigns to many static and realtime types,
            // and for any resource key missing from V1Label. As with the other defaults, all ten
            // locales are present, so append and replace on the result do not throw.
            mapOf(
                "it-IT" to "",
                "ca-CA" to "",
                "de-DE" to "",
                "fr-FR" to "",
                "es-ES" to "",
                "en-GB" to "",
                "pl-PL" to "",
                "pt-PT" to "",
                "nl-BE" to "",
                "nl-NL" to ""
            )
        }


/**
 * Holds spoken templates per locale with two kinds of slot: "%1", which the replace extensions in
 * this file fill, and #NAME# tokens such as #DISTANCE_TO_END# and #SPEED_UNIT#, which nothing in
 * this file substitutes. poi_without_distance is the bare "%1", so replacing it with a label map
 * gives the label text itself. Example: V1TTS.getValue(poi_with_distance_on).replace(1,
 * getLabel(POI_REALTIME_TYPE_ROAD_WORK)) gives en-GB "Road works for the next #DISTANCE_TO_END#
 * #DISTANCE_UNIT#". poi_speedlimit and poi_vigilance_preventive have no "%1".
 */
internal val V1TTS = mutableMapOf(
        V1TTSResources.poi_speedlimit to mapOf(
                "it-IT" to "Velocità con limite a #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "ca-CA" to "velocitat limitada a #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "de-DE" to "tempolimit von #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "fr-FR" to "vitesse limitée à #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "es-ES" to "velocidad limitada a #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "en-GB" to "speed limited to #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "pl-PL" to "ograniczenie prędkości do #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "pt-PT" to "velocidade limitada a #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "nl-BE" to "snelheid beperkt tot #EVENT_SPEED_LIMIT# #SPEED_UNIT#",
                "nl-NL" to "snelheid beperkt tot #EVENT_SPEED_LIMIT# #SPEED_UNIT#"
        ),
        V1TTSResources.poi_without_distance to mapOf(
                "it-IT" to "%1",
                "ca-CA" to "%1",
                "de-DE" to "%1",
                "fr-FR" to "%1",
                "es-ES" to "%1",
                "en-GB" to "%1",
                "pl-PL" to "%1",
                "pt-PT" to "%1",
                "nl-BE" to "%1",
                "nl-NL" to "%1"
        ),
        V1TTSResources.poi_with_distance_in to mapOf(
                "it-IT" to "%1 a #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "ca-CA" to "%1 à #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "de-DE" to "%1 in #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "fr-FR" to "%1 à #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "es-ES" to "%1 a #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "en-GB" to "%1 in #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "pl-PL" to "%1 za #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "pt-PT" to "%1 em #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "nl-BE" to "%1 op #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "nl-NL" to "%1 op #DISTANCE_TO_END# #DISTANCE_UNIT#"
        ),
        V1TTSResources.poi_with_distance_on to mapOf(
                "it-IT" to "%1 per #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "ca-CA" to "%1 de #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "de-DE" to "%1 auf #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "fr-FR" to "%1 sur #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "es-ES" to "%1 de #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "en-GB" to "%1 for the next #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "pl-PL" to "%1 przez #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "pt-PT" to "%1 nos próximos #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "nl-BE" to "%1 gedurende #DISTANCE_TO_END# #DISTANCE_UNIT#",
                "nl-NL" to "%1 gedurende #DISTANCE_TO_END# #DISTANCE_UNIT#"
        ),
        V1TTSResources.poi_vigilance_preventive to mapOf(
                "it-IT" to "Curva pericolosa, velocità consigliata a #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "ca-CA" to "Gir perillós, velocitat recomanada #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "de-DE" to "Gefährliche Kurve,empfohlene Geschwindigkeit #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "fr-FR" to "Virage dangereux, vitesse recommandée à #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "es-ES" to "Giro peligroso,velocidad recomendada a #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "en-GB" to "Dangerous turn,speed recommended at #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "pl-PL" to "Niebezpieczny zakręt, zalecana prędkość #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "pt-PT" to "Curva perigosa, velocidade recomendada #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "nl-BE" to "Gevaarlijke bocht, aanbevolen snelheid bij #EVENT_REFERENCE_SPEED# #SPEED_UNIT#",
                "nl-NL" to "Gevaarlijke bocht, aanbevolen snelheid bij #EVENT_REFERENCE_SPEED# #SPEED_UNIT#"
        )
).withDefault {
    // Fallback for any V1TTSResources key not listed above. Its templates are empty, so replace
    // finds no "%1" and returns empty strings for all ten locales instead of throwing.
    mapOf(
            "it-IT" to "",
            "ca-CA" to "",
            "de-DE" to "",
            "fr-FR" to "",
            "es-ES" to "",
            "en-GB" to "",
            "pl-PL" to "",
            "pt-PT" to "",
            "nl-BE" to "",
            "nl-NL" to ""
    )
}

/**
 * Maps a POI type to a title resource and is shared by getLabel and getShortLabel. Several types
 * share one resource: the three CONGESTION_ZONE_FORCE levels map to poi_title_congestion_zone, the
 * four VIGILANCE_AREA_TURN variants to poi_title_vigilance, and ROAD_CLOSURE reuses
 * poi_title_road_closure_warning. Entries mapped to poi_label_empty give the same all-empty text
 * as unlisted types, but they make containsKey and [] report the type as present. Changing a
 * resource here changes both the full and the short title.
 */
internal val mapPoi = mutableMapOf(
        PoiV1.POI_REALTIME_TYPE_PERTURBATION to V1LabelResources.poi_title_perturbation,
        PoiV1.POI_REALTIME_TYPE_ROAD_WORK to V1LabelResources.poi_title_road_work,
        PoiV1.POI_REALTIME_TYPE_ONEWAY_ACCESS to V1LabelResources.poi_label_empty,
        PoiV1.POI_REALTIME_TYPE_ALCOHOL_CHECK to V1LabelResources.poi_label_empty,
        PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE  to V1LabelResources.poi_title_perturbation,
        PoiV1.POI_REALTIME_TYPE_PATROL to V1LabelResources.poi_title_patrol,
        PoiV1.POI_REALTIME_TYPE_EVENT to V1LabelResources.poi_label_empty,
        PoiV1.POI_REALTIME_TYPE_INVALID to V1LabelResources.poi_label_empty,

        PoiV1.POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_OTHER to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_BUS_WAY to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_ENTRANCE to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_WEIGHT to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_HEIGHT to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_SECTION_END to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_TUNNEL_ENTRANCE to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_ONE_WAY to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_SECTION to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_VARIABLE to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_RADAR_INFO to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_TUTOR_RELAY to V1LabelResources.poi_label_empty,

        PoiV1.POI_STATIC_TYPE_ZONE_SCHOOL to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_ZONE_TRAFIC_JAM to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_ZONE_SPECS to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_INVALID to V1LabelResources.poi_label_empty,

        PoiV1.POI_STATIC_TYPE_PARKING to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_PARKING_START to V1LabelResources.poi_label_empty,

        PoiV1.POI_STATIC_TYPE_ROUTE_START to V1LabelResources.poi_label_empty,
        PoiV1.POI_STATIC_TYPE_ROUTE_END to V1LabelResources.poi_label_empty,
        PoiV1.INVALID to V1LabelResources.poi_label_empty,

        PoiV1.POI_REALTIME_TYPE_ACCIDENT_PARTNER to V1LabelResources.poi_title_accident,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to V1LabelResources.poi_title_congestion,
        PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY to V1LabelResources.poi_title_contraflow_highway,
        PoiV1.POI_REALTIME_TYPE_RISK_ZONE to V1LabelResources.poi_title_risk_zone,
        PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to V1LabelResources.poi_title_mobile_speed_camera,
        PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to V1LabelResources.poi_title_accident,
        PoiV1.POI_REALTIME_TYPE_OBSTACLE to V1LabelResources.poi_title_objectonlane,
        PoiV1.POI_REALTIME_TYPE_INCIDENT to V1LabelResources.poi_title_incident,
        PoiV1.POI_REALTIME_TYPE_DANGER to V1LabelResources.poi_title_dangerous,
        PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to V1LabelResources.poi_title_narrow,
        PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to V1LabelResources.poi_title_moving_risk_zone,
        PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING to V1LabelResources.poi_title_road_closure_warning,
        PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE to V1LabelResources.poi_title_road_closure_warning,
        PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to V1LabelResources.poi_title_moving_mobile_speed_camera,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1 to V1LabelResources.poi_title_congestion_zone,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2 to V1LabelResources.poi_title_congestion_zone,
        PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3 to V1LabelResources.poi_title_congestion_zone,
        PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to V1LabelResources.poi_title_distorded_road,
        PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to V1LabelResources.poi_title_reduced_visiblity,
        PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to V1LabelResources.poi_title_slippery_road,

        PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT to V1LabelResources.poi_title_stop_light,
        PoiV1.POI_STATIC_TYPE_RADAR_SPEED to V1LabelResources.poi_title_speed_camera,
        PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED to V1LabelResources.poi_title_stop_light_and_speed,
        PoiV1.POI_STATIC_TYPE_TUTOR to V1LabelResources.poi_title_tutor,
        PoiV1.POI_STATIC_TYPE_TUTOR_WARNING to V1LabelResources.poi_title_tutor,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE to V1LabelResources.poi_title_danger_zone,
        PoiV1.POI_STATIC_TYPE_VELOBOX to V1LabelResources.poi_title_velobox,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY to V1LabelResources.poi_title_danger_zone_avg_speed,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD to V1LabelResources.poi_title_danger_zone_avg_speed,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN to V1LabelResources.poi_title_danger_zone_avg_speed,
        PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE to V1LabelResources.poi_title_distance_danger_zone,
        PoiV1.POI_STATIC_TYPE_FREQUENT_RISK_ZONE to V1LabelResources.poi_title_risk_zone_frequent,
        PoiV1.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE to V1LabelResources.poi_title_risk_zone_very_frequent,
        PoiV1.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE to V1LabelResources.poi_title_risk_zone_infrequent,
        PoiV1.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE to V1LabelResources.poi_title_risk_zone_potential,
        PoiV1.POI_STATIC_TYPE_ZTL to V1LabelResources.poi_title_ztl,
        PoiV1.POI_STATIC_TYPE_RADAR_BELT_PHONE to V1LabelResources.poi_title_seatbelt_and_phone_camera,

        PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE to V1LabelResources.poi_title_blackspot_zone,
        PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT to V1LabelResources.poi_title_blackspot,
        PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT to V1LabelResources.poi_title_vigilance,
        PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE to V1LabelResources.poi_title_vigilance,
        PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT  to V1LabelResources.poi_title_vigilance,
        PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE to V1LabelResources.poi_title_vigilance

).withDefault { V1LabelResources.poi_label_empty }
