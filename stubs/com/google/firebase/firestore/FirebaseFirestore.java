// Cloud Firestore stand-in: documents are kept as JSON files in the app's own storage, so what is set earlier is read back later.
package com.google.firebase.firestore;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(new File(ActivityThread.currentApplication().getFilesDir(), "firestore"));
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, new File(root, path));
    }
}
