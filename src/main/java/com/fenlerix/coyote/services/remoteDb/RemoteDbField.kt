package com.fenlerix.coyote.services.remoteDb

/**
 * Field of the remote database, read through a [DatabaseAccessor].
 * The converted value is stored once the accessor delivers it.
 */
class RemoteDbField<T> {

    var value : T? = null

    /**
     * Returns value as held when fetchField returns; it changes only once onValue has run.
     */
    fun get(accessor: DatabaseAccessor,
            database : RemoteDatabase,
            path : String,
            field : String,
            converter : (value : Any) -> T) : T? {
        accessor.fetchField(database, path, field, object : FieldListener<Any> {
            override fun onFailure() {
                TODO("not implemented")
            }

            override fun onValue(value: Any) {
                // Qualified with this@RemoteDbField because the parameter named value shadows the
                // property.
                this@RemoteDbField.value = converter.invoke(value)
            }
        })
        return value
    }
}
