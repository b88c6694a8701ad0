package dark.black.live.wallpapers.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

/**
 * Shown instead of the app when the config sets transfer "1": tells the user the app has moved and
 * opens the config's store link for the new one.
 */
public class TransferActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        findViewById(R.id.transfer_btn).setOnClickListener(v -> {
            // The link is read at tap time. A missing config chain, or no app able to open the
            // link, is only logged.
            try {
                String link = ControllerSingleton.getInstance().getDataList().getLogic().getUpdateRedirectLink();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
