/*
 * Serializable time-range value that sorts by fromUnix, then toUnix, and carries offset and length
 * alongside.
 */
package studio.daldefen.ottnavigator.database.epg

import java.io.Serializable

import studio.daldefen.ottnavigator.domain.DTO

@DTO
data class Timestamp(
	val fromUnix: Int,
	val toUnix: Int,
	val offset: Int,
	val length: Int
) : Comparable<Timestamp>, Serializable {
	/**
	 * Ties on fromUnix fall to toUnix; offset and length never affect the order, so distinct
	 * instances can compare as 0.
	 */
	override fun compareTo(other: Timestamp): Int {
		if (fromUnix < other.fromUnix) return -1
		if (fromUnix > other.fromUnix) return 1
		if (toUnix < other.toUnix) return -1
		if (toUnix > other.toUnix) return 1
		return 0
	}

	companion object {
		const val serialVersionUID = 1L
	}
}
