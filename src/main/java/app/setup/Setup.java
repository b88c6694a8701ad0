package app.setup;

/** Marks the setup constructor of a callback. */
public final class Setup {
}
