package com.google.firebase.firestore;

/** Stand-in for Firestore's listener: called with a value, or with the error that stopped it. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
