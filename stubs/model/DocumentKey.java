package model;

/**
 * Stand-in for the Firebase SDK's document key, which is served by no registry here: the path of
 * one document, equal to another key with the same path.
 */
public final class DocumentKey {
  private final String path;

  public DocumentKey(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return path;
  }
}
