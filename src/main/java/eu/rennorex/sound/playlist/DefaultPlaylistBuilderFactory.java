/*
 * Maps a Source value to one of three Coyote playlist builders, each sharing the context. ASSET
 * and DIRECT_LINK share the asset builder. TTS ignores the extension. THEME and any other value
 * fall through to the theme builder.
 */
package eu.rennorex.sound.playlist;

import android.content.Context;

import com.lordevia.sound.CoyoteAssetPlayListBuilder;
import com.lordevia.sound.CoyoteTTSPlayListBuilder;
import com.lordevia.sound.CoyoteThemePlayListBuilder;
import com.lordevia.sound.ICoyotePlayListBuilder;

import eu.rennorex.sound.player.AbstractSoundPlayer;

public class DefaultPlaylistBuilderFactory implements PlaylistBuilder {

    private final Context context;

    public DefaultPlaylistBuilderFactory(final Context context) {
        this.context = context;
    }

    @Override
    public final ICoyotePlayListBuilder createBuilder(final AbstractSoundPlayer.Source type, final String fileExtension) {
        ICoyotePlayListBuilder builder;
        switch (type) {
            case ASSET:
            case DIRECT_LINK:
                builder = new CoyoteAssetPlayListBuilder(context, fileExtension);
                break;

            case TTS:
                builder = new CoyoteTTSPlayListBuilder(context);
                break;

            case THEME:
            // Any Source not listed above gets the theme builder rather than an exception.
            default:
                builder = new CoyoteThemePlayListBuilder(context, fileExtension);
                break;
        }
        return builder;
    }
}
