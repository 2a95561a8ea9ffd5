package com.fenlerix.audio.app

import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList

class SoundPlayerQueue: SoundQueue {

    private val queue: UniqueSafelyIterableArrayList<SoundPlayer> = UniqueSafelyIterableArrayList()

    /**
     * The queue stays in descending priority. A new item goes before the first strictly lower one,
     * so equal priorities keep arrival order: [5,3] plus a 3 gives [5,3,3].
     */
    override fun enqueue(soundPlayer: SoundPlayer) {
        // find the position in the queue to insert the item
        queue.forEach {
            if (it.priority.priority < soundPlayer.priority.priority) {
                queue.add(queue.indexOf(it), soundPlayer)
                // Returning stops the scan so the item is inserted once.
                return
            }
        }
        // if the priority is the lowest, add to the end of the queue
        queue.add(queue.size, soundPlayer)
    }

    override fun remove(soundPlayer: SoundPlayer) {
        queue.remove(soundPlayer)
    }

    override fun removeAllOfPriority(priority: SoundPlayer.SoundPriority) {
        queue.forEach {
            if (it.priority == priority) {
                queue.remove(it)
            }
        }
    }

    override fun peek(): SoundPlayer? {
        // The head is the highest priority entry.
        return if (queue.isEmpty()) null else queue[0]
    }

    override fun clear() {
        queue.clear()
    }

    override fun isEmpty(): Boolean {
        return queue.isEmpty()
    }
}
