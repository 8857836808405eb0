package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firestore's document reference: reads, writes and listens to one path of the
 * in-memory FirebaseFirestore.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + name);
    }

    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        firestore.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        listener.onEvent(new DocumentSnapshot(firestore.documents.get(path)), null);
    }

    /** Replaces the document with a copy of data and calls this path's listeners. */
    public void set(Map<String, Object> data) {
        // Synchronous in this stub, whereas Firestore's set returns a Task and notifies listeners
        // later.
        firestore.documents.put(path, new HashMap<>(data));
        for (EventListener<DocumentSnapshot> listener :
                new ArrayList<>(firestore.listeners.getOrDefault(path, new ArrayList<>()))) {
            listener.onEvent(new DocumentSnapshot(firestore.documents.get(path)), null);
        }
    }
}
