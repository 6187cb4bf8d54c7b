package data.firebase

import backuprestore.model.BackupData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each snapshot of the backup document, as BackupData, or null when there is none.
 */
class SnapshotListener(private val producer: ProducerScope<BackupData?>) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        producer.trySend(value?.toObject(BackupData::class.java))
    }
}
