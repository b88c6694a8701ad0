/*
 * Shows a subscription screen with four plan cards. onCreate inflates the layout, stores the views
 * it looks up in public fields, marks the first card as checked, sets the sub text and gives all
 * four cards one shared click listener that was built when the instance was created.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import dark.black.live.wallpapers.R;

import common.IndexedClickListener;

import app.listeners.MultiClickListener;

public class InAppPurchaseActivity extends AppCompatActivity {
    public MultiClickListener planClickListener;
    public static final int DEFAULT_VALUE = 0;
    public Button subscribeButton;
    public TextView subText;
    public MaterialCardView planCard1;
    public MaterialCardView planCard2;
    public MaterialCardView planCard3;
    public MaterialCardView planCard4;
    public LinearLayout planRow2;
    public LinearLayout planRow3;

    {
        // Runs as part of construction, before onCreate, so the listener already exists when the
        // cards receive it; the one instance is shared by all four cards.
        planClickListener = new MultiClickListener(this, 1);
    }

    public InAppPurchaseActivity() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Specify the layout to render
        this.setContentView(R.layout.activity_subscription);
        ((ImageView) this.findViewById(R.id.back)).setOnClickListener(new IndexedClickListener(this, 7));
        subText = findViewById(R.id.sub_txt);
        subscribeButton = findViewById(R.id.subscribe);
        planCard1 = findViewById(R.id.card1);
        planCard2 = findViewById(R.id.card2);
        planCard3 = findViewById(R.id.card3);
        planCard4 = findViewById(R.id.card4);
        planRow2 = findViewById(R.id.rl2);
        planRow3 = findViewById(R.id.rl3);
        // Card one starts checked, so a plan is already selected before the user taps any card.
        planCard1.setChecked(true);
        subText.setText(R.string.subscription_txt2);
        planCard1.setOnClickListener(planClickListener);
        planCard2.setOnClickListener(planClickListener);
        planCard3.setOnClickListener(planClickListener);
        planCard4.setOnClickListener(planClickListener);
    }

}
