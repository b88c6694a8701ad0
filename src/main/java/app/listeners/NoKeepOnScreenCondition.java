/*
 * Tells the splash screen never to stay up, so it is dismissed as soon as the app draws its first
 * frame.
 */
package app.listeners;

import androidx.core.splashscreen.SplashScreen;

public final class NoKeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
