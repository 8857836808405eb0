package model;

/** Stand-in for the Firebase SDK's document snapshot type, which is served by no registry here. */
public final class Snapshot {}
