/*
 * Plays a FilePlayList one item at a time, building a fresh MediaPlayer for each item and
 * resolving its data source from the Source type, or from a plain file path when the playlist was
 * collapsed into one concatenated file. Completion (when not looping), errors and any setup
 * exception all release the player and hand control back to the base class through
 * onPlayListItemFinishPlaying. The constructor captures the concatenated file's path so that
 * deleteTempFile can remove it later. Pause, stop and volume changes all ignore
 * IllegalStateException from a player in the wrong state.
 */
package eu.rennorex.sound.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.model.AudioStreamType;

import eu.rennorex.sound.playlist.FilePlayList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileSoundPlayer extends AbstractSoundPlayer<FilePlayList, String> {

    private MediaPlayer mMediaPlayer;
    /**
     * Set once in the constructor from the playlist; when true, every item is opened as an
     * absolute file path regardless of mType.
     */
    private boolean isFileConcatenedInTmpDir = false;
    boolean mIsLooping;
    protected Source mType;
    /**
     * Kept separately so the temp file can still be deleted after the playlist has advanced or
     * been cleared.
     */
    private String mTempFilePath;

    /**
     * This constructor leaves mType unset, so setMediaPlayerDatasource has no source type to
     * switch on.
     */
    FileSoundPlayer(Context ctx) {
        super(ctx);
    }

    public FileSoundPlayer(FilePlayList list, Context ctx, AudioStreamType audioStreamType, Source type) {
        super(ctx, list, audioStreamType);
        mType = type;
        isFileConcatenedInTmpDir = list.isConcatenated();

        if (isFileConcatenedInTmpDir) {
            // Example: after replaceWith the list holds one path; next() moves the index from -1
            // to 0 and returns it, and reset() puts it back to -1 so the first playback call gets
            // the same path again.
            mTempFilePath = list.next();
            list.reset();
        }
    }

    public void setIsLooping(boolean isLooping) {
        mIsLooping = isLooping;
    }

    @Override
    protected void playItem(String filename) {
        // Releasing the previous player first keeps at most one native player alive per
        // FileSoundPlayer.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();

                onPlayListItemFinishPlaying();

                // Returning true marks the error as handled, so the completion listener is not
                // also run for this failure.
                return true;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                /**
                 * Check if we are looping the media file
                 */
                if (!mIsLooping) {
                    // While looping, the player is kept alive and nothing advances; MediaPlayer's
                    // own looping replays the item.
                    mediaPlayer.release();

                    onPlayListItemFinishPlaying();
                }


            }
        });
        try {
            // Stream type and volume are set before the data source and prepare, as MediaPlayer
            // expects.
            mMediaPlayer.setAudioStreamType(mAudioStreamType.systemValue);
            mMediaPlayer.setVolume(getVolume(), getVolume());

            /**
             * Make a specific file descriptor treatment if the input file is a concatenated file
             * in temporary directory
             */
            if (isFileConcatenedInTmpDir) {
                FileInputStream fis = new FileInputStream(filename);
                try {
                    mMediaPlayer.setDataSource(fis.getFD());
                } finally {
                    // The descriptor may be closed as soon as setDataSource returns, because the
                    // player keeps its own reference.
                    fis.close();
                }
            } else {
                setMediaPlayerDatasource(mMediaPlayer,filename);
            }

            mMediaPlayer.setLooping(mIsLooping);

            // Synchronous prepare blocks until the source is ready. Any exception from here or
            // above skips to the next item.
            mMediaPlayer.prepare();

            mMediaPlayer.start();
        } catch (Exception e) {
            onPlayListItemFinishPlaying();
        }
    }

    private void setMediaPlayerDatasource(MediaPlayer media, String filename) throws IOException {
        switch (mType) {
            case ASSET:
                AssetFileDescriptor fd = mCtx.getAssets().openFd(filename);
                try {
                    // An asset can sit inside the package file, so only the given offset and
                    // length are played.
                    media.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } finally {
                    fd.close();
                }
                break;
            case THEME:
                // Theme files are read from the directory returned by
                // CoyoteApplication.a().o().b(), joined to the name with a slash.
                media.setDataSource(CoyoteApplication.a().o().b() + "/" + filename);
                break;
            case DIRECT_LINK:
                media.setDataSource(filename);
                break;
        }

    }

    @Override
    protected void deleteTempFile() {
        super.deleteTempFile();
        if (mTempFilePath != null) {
            // The result of delete is ignored, so a file that cannot be removed is left in the
            // cache.
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onPlayerFinish() {
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // don't care
            } finally {
                // Always released and set to null, even if isPlaying threw, so later calls find no
                // player.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        super.onPlayerFinish();
    }

    @Override
    protected void pauseItem() {
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    // Pausing keeps the player and its position; nothing happens when it is
                    // already stopped.
                    mMediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                // don't care
            }
        }
    }

    @Override
    protected void onVolumeChanged(float volume) {
        super.onVolumeChanged(volume);
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // don't care
            }
        }
    }

    @Override
    public String toString() {
        if (mPlaylist != null) {
            // Before the first next(), current() is null, which gives "(player : null)".
            return "(player : " + mPlaylist.current() + ")";
        }

        return "(" + super.toString() + ")";
    }
}
