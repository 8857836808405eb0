package document;

/** Stand-in for the Firebase SDK's mutable document type, which is served by no registry here. */
public final class MutableDocument {}
