// Cloud Firestore stand-in: a read document (its JSON), or none.
package com.google.firebase.firestore;

import com.google.gson.Gson;

public class DocumentSnapshot {
    private final String json;

    DocumentSnapshot(String json) {
        this.json = json;
    }

    public <T> T toObject(Class<T> type) {
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
