/*
 * A Mutation that carries only a document key and a precondition and cannot be applied. Both
 * applyToLocalView and applyToRemoteDocument throw through Assert.fail, with a message limiting it
 * to transactions, and getFieldMask returns null. Equality requires the exact same class and then
 * defers to isEqualTo. hashCode and toString are built from the inherited field helpers.
 */
package app.mutation;

import model.DocumentKey;

import model.Snapshot;

import time.Timestamp;

import util.Assert;

public final class VerifyMutation extends Mutation {
  public VerifyMutation(DocumentKey key, Precondition precondition) {
    super(key, precondition);
  }

  @Override
  public FieldMask applyToLocalView(
      Snapshot maybeDoc,
      FieldMask previousMask,
      Timestamp localWriteTime) {
    throw Assert.fail("VerifyMutation should only be used in Transactions.");
  }

  @Override
  public void applyToRemoteDocument(Snapshot maybeDoc, MutationResult mutationResult) {
    throw Assert.fail("VerifyMutation should only be used in Transactions.");
  }

  @Override
  public FieldMask getFieldMask() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    return isEqualTo((VerifyMutation) o);
  }

  @Override
  public int hashCode() {
    return hashFields();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + fieldsToString() + "}";
  }
}
