package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's Cloud Firestore, which is served by no registry here: an in-memory
 * document store, keyed by path, that calls each snapshot listener at once with the document's
 * current state and again on each write to it.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        // Needs no FirebaseApp here, whereas Firestore's getInstance throws without one.
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }
}
