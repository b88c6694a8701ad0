package metrics;

/** Whether the app was in the foreground or background when gauges were read. */
public enum GaugeState {
    /**
     * Tags each reading with the app state it was taken in.
     */
    FOREGROUND,
    BACKGROUND
}
