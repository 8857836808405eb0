package util;

/** Stand-in for the Firebase SDK's assertion helper, which is served by no registry here. */
public final class Assert {
  /** Returns the error for the caller to throw, so that the compiler sees the throw. */
  public static AssertionError fail(String message) {
    return new AssertionError(message);
  }
}
