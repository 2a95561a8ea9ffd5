package gdpr

import mapdata.MapVersion

/**
 * What a user consented to, per tracker, as the consent store reads it (MapVersion): major is
 * AppsFlyer, minor Firebase, build Adobe (1 allowed, 0 refused), version the consent terms version.
 */
interface ConsentState : MapVersion
