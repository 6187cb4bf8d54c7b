/*
 * Stores and reads a device's backup in Firestore, with one document per device ID in the
 * "backuped_data" collection. Uploading is a one-shot suspend call. It first checks connectivity,
 * then turns Firestore's success and failure callbacks into a Boolean result or a thrown
 * exception. Loading is a cold flow that starts with null and then passes on snapshot updates
 * until the collector cancels.
 */
package data.firebase

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.net.ConnectException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import backuprestore.model.BackupData

/**
 * Implementation of [DataSource] using Firebase Firestore.
 *
 * @property context Application or activity context needed for network checks.
 */
class FirebaseDataSource(private val context: Context) : DataSource {

    /**
     * Taken from the default Firebase app when this object is constructed, and shared by the
     * upload and load paths.
     */
    private val firestore: FirebaseFirestore = Firebase.firestore

    /**
     * Returns true only after Firestore confirms the write. A missing connection comes out as
     * ConnectException and a Firestore failure is rethrown, so callers must catch exceptions
     * rather than test for false.
     */
    override suspend fun uploadBackupData(deviceId: String, backupData: BackupData): Boolean =
        suspendCancellableCoroutine { continuation ->
            when {

                // Check for network availability first
                !isNetworkAvailable(context) -> continuation.resumeWithException(
                    ConnectException("No internet connection!")
                )

                else -> {
                    // Simply set the document (overwrites existing data)
                    firestore.collection("backuped_data")
                        .document(deviceId)
                        .set(backupData)
                        .addOnSuccessListener { continuation.resume(value = true) }
                        .addOnFailureListener { e -> continuation.resumeWithException(e) }
                }
            }
        }

    /**
     * Each collection registers its own snapshot listener on the device's document. The first null
     * only means that no snapshot has arrived yet.
     */
    override fun loadBackupData(deviceId: String): Flow<BackupData?> = callbackFlow {

        // Emit null for initial value
        trySend(null)

        val listenerRegistration = firestore.collection("backuped_data")
            .document(deviceId)
            .addSnapshotListener(SnapshotListener(this))

        // Unregister listener when the flow is cancelled
        awaitClose {
            // Removing the registration here is what stops Firestore callbacks once the collector
            // cancels; without it the listener would keep firing after the flow is closed.
            listenerRegistration.remove()
        }
    }

    /**
     * Checks if the device currently has a valid internet connection.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // For example, a phone on Wi-Fi yields true. With no active network, or one whose
        // capabilities carry none of these three transports, the result is false and the upload
        // fails before it touches Firestore.
        return network != null && capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
