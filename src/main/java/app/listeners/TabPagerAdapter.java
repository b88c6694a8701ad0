/*
 * Supplies a ViewPager with fragments from the public fragments list, in the order they were
 * added, with one page per entry. getItem casts each entry to Fragment, and no page titles are
 * returned.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
  public final ArrayList fragments = new ArrayList<>();
  public final ArrayList titles = new ArrayList<>();

  public TabPagerAdapter(final FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public final int getCount() {
    // The page count follows the list size, so fragments added after the pager is attached show up
    // only once the adapter is notified of the change.
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(final int n) {
    return (Fragment) this.fragments.get(n);
  }

  @Override
  public final CharSequence getPageTitle(final int n) {
    // Returning null leaves any linked tabs without text from this adapter.
    return null;
  }
}
