package app.home;

/**
 * The screen a KeywordAdapter reports keyword taps to (the search screen).
 */
public interface KeywordListener {
}
