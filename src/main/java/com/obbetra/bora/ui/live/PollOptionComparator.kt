/*
 * Comparator for sorting PollOptionInfo lists, shared through one instance.
 */
package com.obbetra.bora.ui.live

import com.galtedor.bora.api.client.model.PollOptionInfo
import java.util.Comparator

// Orders poll options by participation, highest first.
class PollOptionComparator : Comparator<PollOptionInfo> {

	companion object {

		val instance =
			PollOptionComparator()
	}

	override fun compare(o1: PollOptionInfo, o2: PollOptionInfo): Int {
		// The arguments are swapped for descending order: counts 5 and 3 give compareValues(3, 5)
		// < 0, so 5 sorts first.
		return compareValues(o2.participatedCount, o1.participatedCount)
	}
}
