// Cloud Firestore stand-in: listener error type.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
