// Cloud Firestore stand-in: one document file; set writes it and tells the snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentReference {
    private static final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new ConcurrentHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    private List<EventListener<DocumentSnapshot>> listeners() {
        return listeners.computeIfAbsent(file.getAbsolutePath(), k -> new CopyOnWriteArrayList<>());
    }

    private DocumentSnapshot read() {
        try {
            return new DocumentSnapshot(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null);
        } catch (IOException e) {
            return new DocumentSnapshot(null);
        }
    }

    private void notify(EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = read();
        main.post(() -> listener.onEvent(snapshot, null));
    }

    /**
     * Writes synchronously and returns a finished Task; Firestore's set completes later, after the
     * write is committed.
     */
    public Task<Void> set(Object data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Field names follow Gson here, so Firestore's @PropertyName is ignored.
            out.write(new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Task.failed(e);
        }
        for (EventListener<DocumentSnapshot> listener : listeners()) {
            notify(listener);
        }
        return Task.succeeded(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        listeners().add(listener);
        notify(listener);
        return () -> listeners().remove(listener);
    }
}
