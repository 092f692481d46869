/*
 * Gives ViewPager2 one CardOfferLoaderFragment per string in pageList, so the page count and each
 * page's argument come straight from that list.
 */
package com.zenneto.cbbl.adapters.cardService;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenneto.cbbl.activity.cardService.old.CardOfferLoaderFragment;

import java.util.ArrayList;

public class CardOfferLoaderAdapter extends FragmentStateAdapter {

    ArrayList<String> pageList;

    public CardOfferLoaderAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<String> pageValue) {
        super(fragmentActivity);
        pageList = pageValue;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are created on demand, each from the string at its own index.
        return CardOfferLoaderFragment.newInstance(pageList.get(position));
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }
}
