package app.mutation;

import model.DocumentKey;

import model.Snapshot;

import time.Timestamp;

/**
 * A change to one document, guarded by a precondition. Subclasses build equals, hashCode and
 * toString from the key and precondition held here.
 */
public abstract class Mutation {
  private final DocumentKey key;
  private final Precondition precondition;

  Mutation(DocumentKey key, Precondition precondition) {
    this.key = key;
    this.precondition = precondition;
  }

  public abstract FieldMask applyToLocalView(
      Snapshot maybeDoc, FieldMask previousMask, Timestamp localWriteTime);

  public abstract void applyToRemoteDocument(Snapshot maybeDoc, MutationResult mutationResult);

  public abstract FieldMask getFieldMask();

  /**
   * Precondition has no equals of its own, so it compares by identity, and equal mutations must
   * share one Precondition instance.
   */
  boolean isEqualTo(Mutation other) {
    return key.equals(other.key) && precondition.equals(other.precondition);
  }

  int hashFields() {
    // Built from the same two fields as isEqualTo, so equal mutations hash alike.
    return 31 * key.hashCode() + precondition.hashCode();
  }

  String fieldsToString() {
    return "key=" + key + ", precondition=" + precondition;
  }
}
