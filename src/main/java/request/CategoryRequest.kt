package request

/**
 * A category as backed up. The defaults give the cloud store a no-argument constructor.
 */
data class CategoryRequest(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val createAtTimeStamp: Long = 0,
)
