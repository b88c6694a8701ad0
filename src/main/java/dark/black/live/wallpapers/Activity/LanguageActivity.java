package dark.black.live.wallpapers.Activity;

import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.AppUtils;

import ads.LanguageSelectListener;
import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.LanguageModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.BannerAdActivity;
import app.listeners.LanguageClickListener;

import app.home.LanguageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class represents the screen to Change the Language of the app
 */
public class LanguageActivity extends BannerAdActivity implements LanguageSelectListener {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView languageList;
    public ImageView backButton;
    public PrefsHelper languagePrefs;

    public int selectedIndex;
    public ArrayList languageModels = new ArrayList();

    /**
     * languageCodes, flagIcons and languageNameIds are parallel arrays, matched by index, so they
     * must stay the same length and in the same order.
     */
    public final String[] languageCodes = new String[]{"en", "hi", "de", "ar", "es", "fr", "in", "ja", "pt", "ru"};
    public final int[] flagIcons = new int[]{
            R.mipmap.english_flag,
            R.mipmap.images,
            R.mipmap.german_flag,
            R.mipmap.arabic_flag,
            R.mipmap.spanish_flag,
            R.mipmap.french_flag,
            R.mipmap.indonesia_flag,
            R.mipmap.japan_flag,
            R.mipmap.portugal_flag,
            R.mipmap.russian_flag};

    public int[] languageNameIds = {R.string.english, R.string.hindi, R.string.german, R.string.arabic, R.string.spanish, R.string.french, R.string.indonesian, R.string.japanese, R.string.portuguese, R.string.russian};

    //indicates the selected language code
    public String selectedLanguage = "en";

    @Override
    public final void onBackPressed() {
        //on first launch return a result to the caller
        if (this.languagePrefs.isFirstLaunch()) {
            Intent intent = new Intent();
            intent.putExtra("fromBoarding", false);
            this.setResult(RESULT_OK, intent);
            this.finish();
        } else {
            //in case of change of language call default function
            super.onBackPressed();
        }

    }

    /**
     * Leaves the screen: on first launch returns a result to the caller,
     * otherwise opens MainActivity.
     *
     * @param activity the language screen
     */
    public static void continueAfterLanguage(LanguageActivity activity) {
        if (activity.languagePrefs.isFirstLaunch()) {

            // The first-launch flag is cleared with a synchronous commit, so isFirstLaunch reads
            // false on the next check.
            Editor editor = activity.languagePrefs.preferences.edit();
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();

            Intent result = new Intent();
            result.putExtra("fromBoarding", false);
            activity.setResult(RESULT_OK, result);
            activity.finish();
            activity.finish();

        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }

    }

    /**
     * @param bundle Bundle instance
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Specify the layout to render
        this.setContentView(R.layout.activity_language);
        this.languagePrefs = PrefsHelper.getInstance(this);
        this.languageList = this.findViewById(R.id.rl_language);
        this.backButton = this.findViewById(R.id.back);
        // Show the name of the screen
        TextView textView = findViewById(R.id.activityName);
        textView.setText(R.string.select_lang);
        this.backButton.setOnClickListener(new LanguageClickListener(this, 0));
        //get the current language string
        String languageCode = AppUtils.getDeviceLanguage(this);
        //check if the preference is empty
        if (TextUtils.isEmpty(this.languagePrefs.getSelectedLanguage())) {

            for (int i = 0; i < this.languageCodes.length; ++i) {

                //check if the selected language is present in language list
                if (languageCode.equalsIgnoreCase(this.languageCodes[i])) {
                    //store the selected language abbreviation
                    this.selectedLanguage = this.languageCodes[i];
                    //store the selected language index
                    this.selectedIndex = i;
                    break;
                }
            }
        } else {
            // With a saved language, selectedIndex is that language's index, as it is highlighted.
            this.selectedLanguage = this.languagePrefs.getSelectedLanguage();
            this.selectedIndex = Arrays.asList(this.languageCodes).indexOf(this.selectedLanguage);
        }

        // Remove all the elements of languageModels
        this.languageModels.clear();

        //create instance of LanguageModel for each language
        for (int i = 0; i < this.languageCodes.length; ++i) {

            LanguageModel model = new LanguageModel(
                    this.getString(languageNameIds[i]),
                    this.getResources().getDrawable(this.flagIcons[i]),
                    this.languageCodes[i]);

            // Inserting at index i after clear() keeps the list in the same order as
            // languageCodes.
            languageModels.add(i, model);
        }

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        this.languageList.setLayoutManager(layoutManager);
        LanguageAdapter adapter = new LanguageAdapter(this, this.selectedLanguage, this.languageModels, this);
        this.languageList.setAdapter(adapter);


        //if first launch hide the back button as End User should Continue
        if (this.languagePrefs.isFirstLaunch()) {
            this.backButton.setVisibility(View.GONE);

            // Reading the remote config can throw if it has not loaded yet; in that case no banner
            // is shown.
            try {
                //load banner if enabled
                if (ControllerSingleton.getInstance().getDataList().getLogic().Is_banner_Languege())
                    loadBanner(findViewById(R.id.bannerContainer));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            this.backButton.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.apply).setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public void onLanguageSelected(int position) {
        this.selectedIndex = position;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.languageList = null;
        this.backButton = null;
    }
}
