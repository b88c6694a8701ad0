package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;

import common.IndexedClickListener;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        // Calling Super class
        super.onCreate(bundle);
        // Specify the layout to render
        this.setContentView(R.layout.activity_privacy_policy);
        String title = this.getString(R.string.privacy);
        // get the textView from action bar
        TextView ActionBarTextView = findViewById(R.id.activityName);
        ActionBarTextView.setText(title);
        // setup on click event for back button
        this.findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 9));
        //if network isn't present then show Network Dialog
        if (!NetworkChecker.isNetworkAvailable(this)) {
            //show network dialog
            AppUtils.showNoInternetDialog(this, null);
            return;
        }
        // get the web view and load the Url
        WebView webView = this.findViewById(R.id.webview);
        webView.loadUrl("https://privacy.example/Privacy_Policy.html");
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
       // Paused from this screen, the flag is set so the next interstitial is skipped; onDestroy
       // clears it.
       BlackWallpaperApplication.instance.skipInterstitialOnce = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
