/*
 * Logger at level NONE whose display drops every message.
 */
package app.logging

import org.koin.core.logger.Level

class SilentLogger : BaseLogger(Level.NONE) {
    override fun display(level: Level, msg: String) = Unit
}
