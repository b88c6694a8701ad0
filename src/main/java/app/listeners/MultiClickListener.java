/*
 * Handles four unrelated clicks through one class: the mode decides how the Object target is cast
 * and what follows. The modes close the favourites screen, toggle a plan card on the purchase
 * screen and refresh its text and button label, complete a downloaded in-app update on the main
 * screen, or dismiss an AlertDialog. If the target is of the wrong type for the mode, a
 * ClassCastException is thrown when the click happens.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import dark.black.live.wallpapers.Activity.FavouriteActivity;
import dark.black.live.wallpapers.Activity.InAppPurchaseActivity;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.R;

public final class MultiClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * Must be a FavouriteActivity for mode 0, InAppPurchaseActivity for 1, MainActivity for 2 and
   * AlertDialog for any other value.
   */
  public final Object target;

  public MultiClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    switch (mode) {
      case 0:
        FavouriteActivity favouriteActivity = (FavouriteActivity) target;
        favouriteActivity.finish();
        break;
      case 1:
        InAppPurchaseActivity inAppPurchaseActivity = (InAppPurchaseActivity) target;
        int ii = InAppPurchaseActivity.DEFAULT_VALUE;
        inAppPurchaseActivity.getClass();
        // Clicks from views that are not cards change nothing.
        if (view instanceof MaterialCardView) {

          MaterialCardView clickedCard = (MaterialCardView) view;
          // The state is read before the rows are cleared, so clicking a checked card leaves every
          // cleared card unchecked and acts as a toggle.
          boolean wasChecked = clickedCard.isChecked();

          // Uncheck every plan card in both rows
          ViewGroup parentLayout2 = inAppPurchaseActivity.planRow2;
          for (int i2 = 0; i2 < parentLayout2.getChildCount(); i2++) {
            View child2 = parentLayout2.getChildAt(i2);
            if (child2 instanceof MaterialCardView) {
              MaterialCardView card = (MaterialCardView) child2;
              card.setChecked(false);
            }
          }
          ViewGroup parentLayout3 = inAppPurchaseActivity.planRow3;
          for (int i3 = 0; i3 < parentLayout3.getChildCount(); i3++) {
            View child3 = parentLayout3.getChildAt(i3);
            if (child3 instanceof MaterialCardView) {
              MaterialCardView card = (MaterialCardView) child3;
              card.setChecked(false);
            }
          }
          // For example, clicking an unchecked planCard2 leaves it as the only checked card among
          // the rows, and clicking it again leaves none checked.
          clickedCard.setChecked(!wasChecked); // Toggle selection
          // The first checked card in the order 1 to 4 picks the description text. planCard4 alone
          // switches the button label to the lifetime string; the others use the subscribe label.
          if (inAppPurchaseActivity.planCard1.isChecked()) {
            inAppPurchaseActivity.subText.setText(R.string.subscription_txt2);
            inAppPurchaseActivity.subscribeButton.setText(R.string.subscribe);
          } else if (inAppPurchaseActivity.planCard2.isChecked()) {
            inAppPurchaseActivity.subText.setText(R.string.subscription_txt3);
            inAppPurchaseActivity.subscribeButton.setText(R.string.subscribe);
          } else if (inAppPurchaseActivity.planCard3.isChecked()) {
            inAppPurchaseActivity.subText.setText(R.string.subscription_txt4);
            inAppPurchaseActivity.subscribeButton.setText(R.string.subscribe);
          } else if (inAppPurchaseActivity.planCard4.isChecked()) {
            inAppPurchaseActivity.subText.setText(R.string.subscription_txt5);
            inAppPurchaseActivity.subscribeButton.setText(R.string.life_time);
          } else {
            // With no plan checked, the description is cleared and the button goes back to the
            // subscribe label.
            inAppPurchaseActivity.subText.setText("");
            if (!inAppPurchaseActivity.planCard4.isChecked()) {
              inAppPurchaseActivity.subscribeButton.setText(R.string.subscribe);
            }
          }
        }
        break;
      case 2:
        MainActivity mainActivity = (MainActivity) target;
        // The update manager's completeUpdate installs an update that has already been downloaded.
        mainActivity.inAppUpdateManager.appUpdateManager.completeUpdate();
        break;
      default:
        Dialog dialog = (AlertDialog) target;
        dialog.dismiss();
        break;
    }
  }
}
