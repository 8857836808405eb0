package com.google.firebase.firestore;

/** Stand-in for Firestore's exception, which a listener receives when listening fails. */
public class FirebaseFirestoreException extends Exception {}
