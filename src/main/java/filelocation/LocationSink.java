package filelocation;

/**
 * Where a FileLocationGenerator hands the positions it replays.
 */
interface LocationSink {
}
