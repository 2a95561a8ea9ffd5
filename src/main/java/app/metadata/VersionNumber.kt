/*
 * A Version made of integer parts, with a fixed current version of 1.0.7 and a Reader that decodes
 * one from a binary stream.
 */
package app.metadata

import app.version.Version
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class VersionNumber(vararg numbers: Int) : Version(*numbers) {

    companion object {
        @JvmField
        val READER = Reader()
        @JvmField
        val CURRENT_VERSION: VersionNumber = VersionNumber(1, 0, 7)

        init {
            // version vide
            VersionNumber()
        }
    }

    fun isAtLeastCurrent(): Boolean = atLeast(CURRENT_VERSION)

    class Reader {
        /**
         * lit le nombre d'entiers puis chacun des entiers de la version
         */
        @Throws(IOException::class)
        fun read(input: InputStream): VersionNumber {
            val stream = DataInputStream(input)
            // The stream holds a big-endian int count followed by that many ints. A count of 0 or
            // less gives an empty version, and a short stream throws EOFException.
            val length = stream.readInt()
            val ints = (1..length).map { stream.readInt() }.toIntArray()
            return VersionNumber(*ints)
        }
    }

}
