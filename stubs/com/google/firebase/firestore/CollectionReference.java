package com.google.firebase.firestore;

/** Stand-in for Firestore's collection reference: a path in the in-memory FirebaseFirestore. */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String name) {
        return new DocumentReference(firestore, path + "/" + name);
    }
}
