package filetasks

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/**
 * Tells whether the file is there (FileUtilsKt runs it on the io scheduler, off the caller's
 * thread).
 */
class EtaCoordinateConsumer(private val file: File) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(file.exists())
    }
}
