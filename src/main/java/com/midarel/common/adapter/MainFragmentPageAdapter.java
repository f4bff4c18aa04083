package com.midarel.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of ready-made fragments, one page each (the home tabs, the capture
 * tabs). The list is replaced with setFragmentList and shown after notifyDataSetChanged; pages
 * are told with setUserVisibleHint when they become the current one, which the base fragments use
 * to start their work.
 */
public class MainFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public MainFragmentPageAdapter(@NonNull FragmentManager fm) {
        // This behaviour keeps the setUserVisibleHint calls coming; the other one would cap
        // non-current pages at STARTED instead.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * A null list empties the pager.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        // The list is copied, so later edits to the caller's list do not reach the pager before
        // notifyDataSetChanged.
        this.fragmentList = fragmentList == null ? new ArrayList<>() : new ArrayList<>(fragmentList);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Pages are keyed by their fragment, so a replaced list gets its own fragments instead of the
     * ones the FragmentManager still holds for the old list.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no longer in the list gets POSITION_NONE and its page is removed; one still
        // there moves to its new index.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
