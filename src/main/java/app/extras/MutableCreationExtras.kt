package app.extras

/**
 * [Extras] available to a [ViewModelProvider.Factory] when creating a ViewModel.
 * Each entry in these extras is a key-value pair.
 *
 * @param initialExtras Initial extras this object should hold.
 */
class MutableCreationExtras(initialExtras: Extras = Extras.EmptyExtras.INSTANCE) : Extras() {

    init {
        map.putAll(initialExtras.map)
    }

    /**
     * A missing key gives null; the cast to T is unchecked, so it cannot fail here.
     */
    override fun <T : Any?> `get`(key: ExtrasKey<T>): T? = map.getOrElse(key) { null } as T
}
