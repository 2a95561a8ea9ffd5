/*
 * Empty implementation of SettingsPageCallback that adds no members of its own.
 */
package app.voice.features;

import settings.SettingsPageCallback;

public final class SettingsPageBridge implements SettingsPageCallback {

}
