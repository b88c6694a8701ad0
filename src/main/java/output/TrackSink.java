package output;

/** Receives the tracks an extractor finds. */
public interface TrackSink {
}
