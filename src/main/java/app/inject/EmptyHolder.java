package app.inject;

/** A holder with nothing in it, made by an {@link EmptyHolderFactory}. */
public final class EmptyHolder {
}
