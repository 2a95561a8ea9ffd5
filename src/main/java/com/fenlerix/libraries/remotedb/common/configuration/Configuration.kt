/*
 * Holds the settings for a remote database connection. The secondary constructors take direction
 * and mode as integer ids and turn them into enums through fromId, which throws
 * IllegalStateException when an id is out of range. They then pass everything to the primary
 * constructor, whose init block logs the chosen level.
 */
package com.fenlerix.libraries.remotedb.common.configuration

import com.fenlerix.libraries.remotedb.common.LogLevel
import com.fenlerix.libraries.remotedb.common.logI

data class Configuration(
    val connectionUrl: String,
    val databaseName: String,
    val direction: Direction,
    val mode: Mode,
    var bucketName: String,
    var logLevel: LogLevel = LogLevel.NONE
) {

    init {
        // This is gated by the global Logger.logLevel, not by this instance's logLevel, so it
        // prints only if that threshold was set beforehand.
        logI("Init configuration with logLevel $logLevel", "RemoteDB")
    }

    // Without an explicit bucket name, the database name is used as the bucket name
    constructor(
        pconnectionUrl: String,
        pdatabaseName: String,
        pdirection: Int,
        pmode: Int
    ) :
            this(
                pconnectionUrl,
                pdatabaseName,
                Direction.fromId(pdirection),
                Mode.fromId(pmode),
                pdatabaseName
            )

    /**
     * Defaults bucketName to the database name while keeping an explicit log level.
     */
    constructor(
        pconnectionUrl: String,
        pdatabaseName: String,
        pdirection: Int,
        pmode: Int,
        logLevel: LogLevel
    ) :
            this(
                pconnectionUrl,
                pdatabaseName,
                Direction.fromId(pdirection),
                Mode.fromId(pmode),
                pdatabaseName,
                logLevel
            )

    /**
     * Kotlin tells this apart from the previous overload only by the fifth argument's type, a
     * String here versus a LogLevel there.
     */
    constructor(
        pconnectionUrl: String,
        pdatabaseName: String,
        pdirection: Int,
        pmode: Int,
        pbucketName: String
    ) :
            this(
                pconnectionUrl,
                pdatabaseName,
                Direction.fromId(pdirection),
                Mode.fromId(pmode),
                pbucketName
            )

    constructor(
        pconnectionUrl: String,
        pdatabaseName: String,
        pdirection: Int,
        pmode: Int,
        pbucketName: String,
        logLevel: LogLevel
    ) :
            this(
                pconnectionUrl,
                pdatabaseName,
                Direction.fromId(pdirection),
                Mode.fromId(pmode),
                pbucketName,
                logLevel
            )
}
