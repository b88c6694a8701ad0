/*
 * Shows a help screen: the title text is set to the help string, the back view gets
 * IndexedClickListener code 12, and a WebView loads a fixed help page.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dark.black.live.wallpapers.R;

import common.IndexedClickListener;

public class WallNotWorkingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_not_working);
        String categoryName = getString(R.string.help);

        TextView activityName = findViewById(R.id.activityName);
        activityName.setText(categoryName);
        // Code 12 selects the back behaviour inside IndexedClickListener.
        findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 12));

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(" https://wallpapers.example/help/live_help.html");

    }
}
