/*
 * Path provider that always returns the fixed relative path "sound/".
 */
package app.sound;

import audio.PathProvider;

public final class SoundPathProvider implements PathProvider {

    private final String path;

    public SoundPathProvider() {
        path = "sound/";
    }

    @Override
    public final String getPath() {
        return path;
    }
}
