package settings;

/** Base of the scroll settings types. */
public class ScrollSettingsBase {
}
