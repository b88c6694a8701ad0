/*
 * Ends the onboarding screen with RESULT_OK and a "fromBoarding" extra set to true, so the
 * launching activity can tell the result came from onboarding. Every mode value does the same
 * thing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dark.black.live.wallpapers.Activity.OnBoardingScreen;

public class OnBoardingFinishListener implements View.OnClickListener {

    public final OnBoardingScreen screen;
    public final int mode;

    public OnBoardingFinishListener(final OnBoardingScreen screen, final int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent();
                intent.putExtra("fromBoarding", true);
                // The result is set before finish so it is delivered with the finished activity.
                screen.setResult(Activity.RESULT_OK, intent);
                screen.finish();
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.putExtra("fromBoarding", true);
                screen.setResult(Activity.RESULT_OK, intent);
                screen.finish();
                break;
            }
        }
    }
}
