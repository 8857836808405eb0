/*
 * Two operations that each produce a MutableDocument: apply takes a local write time, and merge
 * takes a local view.
 */
package app.mutation;

import document.MutableDocument;

import time.Timestamp;

public interface MutationOperator {
  MutableDocument apply(MutableDocument value, Timestamp localWriteTime);

  MutableDocument merge(MutableDocument document, MutableDocument localView);
}
