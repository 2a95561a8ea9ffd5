/*
 * Languages that CoyoteSoundController.parseLanguage matches case-insensitively for announce
 * playlists.
 */
package com.lordevia.sound;

public enum Language {
    FR,
    NL,
    IT,
    DE,
    EN,
    FL,
    PL,
    ES,
    CA,
    PT
}
