/*
 * Checks that VerifyMutation takes equality, hash and text from Mutation's key and precondition,
 * has no field mask, and fails on both apply paths with the same message.
 */
package app.mutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import model.DocumentKey;

import org.junit.Test;

public class VerifyMutationTest {
  @Test
  public void equalByKeyAndPreconditionAndNeverApplied() {
    Precondition precondition = new Precondition();
    VerifyMutation mutation = new VerifyMutation(new DocumentKey("rooms/a"), precondition);
    VerifyMutation same = new VerifyMutation(new DocumentKey("rooms/a"), precondition);

    assertEquals(mutation, same);
    assertEquals(mutation.hashCode(), same.hashCode());
    assertNotEquals(mutation, new VerifyMutation(new DocumentKey("rooms/b"), precondition));
    // Precondition declares no equals, so two instances differ by identity, and so do mutations
    // holding them.
    assertNotEquals(mutation, new VerifyMutation(new DocumentKey("rooms/a"), new Precondition()));
    assertTrue(mutation.toString().startsWith("VerifyMutation{key=rooms/a"));
    assertNull(mutation.getFieldMask());

    String message = "VerifyMutation should only be used in Transactions.";
    assertEquals(message,
        assertThrows(AssertionError.class, () -> mutation.applyToLocalView(null, null, null)).getMessage());
    assertEquals(message,
        assertThrows(AssertionError.class, () -> mutation.applyToRemoteDocument(null, null)).getMessage());
  }
}
