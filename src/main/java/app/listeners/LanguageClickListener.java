/*
 * Handles the two buttons of the language screen. Mode 0 closes the screen. Any other mode applies
 * and saves the language picked in the list, then moves on. After a change, it either continues
 * straight away or first shows a progress view and starts a silent login with the saved language.
 * Which of the two happens depends on a flag in the ControllerSingleton data.
 */
package app.listeners;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import dark.black.live.wallpapers.Activity.LanguageActivity;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Model.LanguageModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
  /**
   * 0 closes the screen; any other value confirms the selection.
   */
  public final int mode;
  public final LanguageActivity activity;

  public LanguageClickListener(LanguageActivity languageActivity, int i) {
    this.mode = i;
    this.activity = languageActivity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.mode) {
      case 0:
        this.activity.finish();
        break;
      default:
        // -1 means no row is selected; the locale and saved language then stay as they are, but
        // the continue step below still runs.
        int i = this.activity.selectedIndex;
        if (i != -1) {
          LanguageModel languageModel = (LanguageModel) this.activity.languageModels.get(i);
          // Changes are made only when a current language is known and differs from the chosen
          // code, ignoring case; for example, current "en" and chosen "EN" count as equal, so
          // nothing is saved or logged.
          if (!TextUtils.isEmpty(this.activity.selectedLanguage) &&
              !this.activity.selectedLanguage.equalsIgnoreCase(languageModel.getLangCode())) {
            String langCode = languageModel.getLangCode();
            try {
              // Updates the process default locale and the activity's resources so strings resolve
              // in the new language. A failure here is printed and skipped, and the code is still
              // saved.
              Locale locale = new Locale(langCode);
              Locale.setDefault(locale);
              Resources resources = this.activity.getResources();
              Configuration configuration = resources.getConfiguration();
              configuration.setLocale(locale);
              this.activity.createConfigurationContext(configuration);
              resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } catch (Exception e) {
              e.printStackTrace();
            }
            // commit writes synchronously, so app_lang is stored before getAppLang is read for the
            // login call below.
            this.activity.languagePrefs.preferences.edit().putString("app_lang", langCode).commit();
            com.bumptech.glide.AnalyticsLogger.logEvent("Langauge Screen", "User Selected", langCode);
          }
        }

        // If the controller, its data list or its logic object is missing, the else branch takes
        // the login path, the same as when the flag is true.
        if (ControllerSingleton.getInstance() != null &&
            ControllerSingleton.getInstance().getDataList() != null &&
            ControllerSingleton.getInstance().getDataList().getLogic() != null) {
          // When the flag is true, the progress overlay stays visible while silentLogin runs; the
          // callback gets the activity and code 15.
          if (ControllerSingleton.getInstance().getDataList().getLogic()
              .getApi_call_lang_change()) {
            this.activity.findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
            RequestHelper.silentLogin(this.activity,
                this.activity.languagePrefs.getAppLang(),
                new com.bumptech.glide.DispatchCallback(this.activity, 15));
          } else {
            // No server call is made on this path.
            LanguageActivity.continueAfterLanguage(this.activity);
          }
        } else {
          this.activity.findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
          RequestHelper.silentLogin(this.activity,
              this.activity.languagePrefs.getAppLang(),
              new com.bumptech.glide.DispatchCallback(this.activity, 15));
        }
        break;
    }
  }
}
