package app.mutation;

/**
 * The set of fields that a mutation writes.
 */
public final class FieldMask {}
