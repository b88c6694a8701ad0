package app.splitinstall;

/** A source of asset packs: the Play Store service or a local testing directory. */
public interface PackClient {
}
