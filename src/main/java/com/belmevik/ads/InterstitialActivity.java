/*
 * Shows a full-screen image loaded from the "imageUrl" extra and sends taps on it to the
 * "callback_url" extra. The activity is the click listener for both the image and the close
 * button, and onClick tells them apart by view id. A tap on the image tries a browser-specific URL
 * scheme first and, if no activity handles it, opens the callback URL with a plain view intent.
 * The close button finishes the activity.
 */
package com.belmevik.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.R;

public class InterstitialActivity extends AppCompatActivity implements View.OnClickListener {

  public String imageUrl;
  public String callbackUrl;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_interstitial);
    // Without an intent both URL fields stay null.
    if (getIntent() != null) {
      imageUrl = getIntent().getStringExtra("imageUrl");
      callbackUrl = getIntent().getStringExtra("callback_url");
    }
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    ImageView closeButton = findViewById(R.id.interstitial_button_close);
    ImageView mImageView = findViewById(R.id.img);

    Glide.with(InterstitialActivity.this)
        .load(imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(mImageView);
    mImageView.setOnClickListener(this);
    closeButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.img) {
      try {
        try {
          Uri uri = Uri.parse("googlechrome://navigate?url=" + callbackUrl);
          Intent chromeIntent = new Intent(Intent.ACTION_VIEW, uri);
          chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // An ActivityNotFoundException from startActivity passes up through safeStartActivity
          // into the catch below, which retries with the raw callback URL.
          safeStartActivity(this, chromeIntent);
        } catch (ActivityNotFoundException e) {
          // Chrome browser presumably not installed, so open the URL directly
          Uri uri = Uri.parse(callbackUrl);
          Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
          viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          safeStartActivity(this, viewIntent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (i == R.id.interstitial_button_close) {
      finish();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    callbackUrl = null;
  }

  /**
   * Logs a fixed message, returns quietly on a null intent and otherwise starts the activity;
   * exceptions from startActivity propagate to the caller.
   */
  public static void safeStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) return;

      context.startActivity(intent);
  }
}
