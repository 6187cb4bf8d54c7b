/*
 * Firestore mapping of a parent-to-child phrase link; both ids default to 0.
 */
package request

import com.google.firebase.firestore.PropertyName

data class NestedPhraseCrossRefRequest(
	@PropertyName("parent_id")
	val parentId: Int = 0,
	@PropertyName("child_id")
	val childId: Int = 0
)
