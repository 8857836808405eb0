package time;

/** Stand-in for the Firebase SDK's timestamp type, which is served by no registry here. */
public final class Timestamp {}
