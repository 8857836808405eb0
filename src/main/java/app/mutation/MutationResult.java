package app.mutation;

/**
 * What the backend reports after it applies a mutation.
 */
public final class MutationResult {}
