package ts;

/** Hands out ids for the tracks of a transport stream. */
public final class TrackIdGenerator {
}
