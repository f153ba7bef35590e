package ringtone.ui

/** Content type lookup for lazy items: reads the entry and reports no content type. */
class ListItemGetter(val kind: Int, val list: List<*>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must lie within the list bounds, or this throws.
        list[index]
        return null
    }
}
