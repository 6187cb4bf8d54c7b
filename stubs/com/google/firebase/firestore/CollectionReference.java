// Cloud Firestore stand-in: a folder of document files.
package com.google.firebase.firestore;

import java.io.File;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final File folder;

    CollectionReference(FirebaseFirestore firestore, File folder) {
        this.firestore = firestore;
        this.folder = folder;
    }

    public DocumentReference document(String id) {
        // Null id gives null.json; Firestore would throw instead.
        return new DocumentReference(new File(folder, id + ".json"));
    }
}
