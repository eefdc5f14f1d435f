// Stand-in for the YViewPager library's YFragmentPagerAdapter: supplies one Fragment per page; the pager keeps only the current page's fragment attached.
package cn.youngkaaa.yviewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class YFragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public YFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** Attaches the page's fragment to the pager (adding it the first time) and detaches the pager's other pages. */
    void showPage(ViewGroup pager, int position) {
        String prefix = "android:switcher:" + pager.getId() + ":";
        String tag = prefix + position;
        FragmentTransaction tx = fragmentManager.beginTransaction();
        Fragment page = fragmentManager.findFragmentByTag(tag);
        // Neighbouring pages are detached too; the library's pager keeps them attached.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != page && f.getTag() != null && f.getTag().startsWith(prefix) && !f.isDetached()) {
                tx.detach(f);
            }
        }
        if (page == null) {
            tx.add(pager.getId(), getItem(position), tag);
        } else if (page.isDetached()) {
            tx.attach(page);
        }
        tx.commitNowAllowingStateLoss();
    }
}
