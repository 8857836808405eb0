package app.mutation;

/**
 * The condition a document must meet before a mutation applies.
 */
public final class Precondition {}
