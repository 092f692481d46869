/*
 * Shows offer categories as a horizontal strip of tab labels above a ViewPager2 whose pages come
 * from CardOfferLoaderAdapter over the same tabLayoutItems list. Tapping a tab moves the pager
 * through onTabItemClickListener. Selecting a page marks that position in the tab adapter and
 * scrolls the strip to it, which keeps both views in step. Previous and next arrows scroll the
 * strip and are shown or hidden according to which tabs are fully visible. onCreate must call
 * initXml and addTabItems before setTabLayout, which uses the views and the list.
 */
package com.zenneto.cbbl.activity.cardService.old;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.cardService.CardOfferLoaderAdapter;
import com.zenneto.cbbl.adapters.cardService.DepthPageTransformer;
import com.zenneto.cbbl.adapters.cardService.TabLayoutRecyclerViewAdapter;

import java.util.ArrayList;

public class OfferCategoryWiseListActivity extends AppCompatActivity implements TabLayoutRecyclerViewAdapter.TabItemClickListener {
    ViewPager2 viewPager2;
    /**
     * One entry per category; its index is both the tab position and the pager page.
     */
    ArrayList<String> tabLayoutItems;
    RecyclerView tabLayoutRecyclerView;
    TabLayoutRecyclerViewAdapter tabLayoutRecyclerViewAdapter;
    ImageView imvNextItem,imvPreviousItem,imvBack;
    CardOfferLoaderAdapter cardOfferLoaderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_category_wise_list);
        initXml();
        addTabItems();
        setTabLayout();
        buttonBack();
    }

    private void setTabLayout() {
        // The pager adapter and the tab adapter share one list, so tab i always matches page i.
        cardOfferLoaderAdapter = new CardOfferLoaderAdapter(this,tabLayoutItems);
        viewPager2.setAdapter(cardOfferLoaderAdapter);
       tabLayoutRecyclerViewAdapter = new TabLayoutRecyclerViewAdapter(this,tabLayoutItems,this);
       // Highlights tab 0 to match the pager's first page before any page callback fires.
       tabLayoutRecyclerViewAdapter.setSwipePosition(0);
       LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
       tabLayoutRecyclerView.setLayoutManager(layoutManager);
       tabLayoutRecyclerView.setAdapter(tabLayoutRecyclerViewAdapter);
       tabLayoutRecyclerView.setHasFixedSize(true);
       // Sets the next arrow's starting state only; with the seven fixed items it starts visible.
       if (tabLayoutItems.size() > 2){
           imvNextItem.setVisibility(View.VISIBLE);
       }else {
           imvNextItem.setVisibility(View.GONE);
       }

       // Recomputes both arrows whenever the strip's scroll state changes.
       tabLayoutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
           @Override
           public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
               super.onScrollStateChanged(recyclerView, newState);

               // At the start, only the previous arrow is hidden. Otherwise the next arrow is
               // shown when there are more than two items, and the checks below can override it.
               // For example, with seven items scrolled to show 4–6, the first position is 4, so
               // both arrows are shown, and then the last position 6 equals size − 1, so the next
               // arrow is hidden.
               if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0){

                   imvPreviousItem.setVisibility(View.GONE);
               }else if (tabLayoutItems.size() > 2){
                   imvNextItem.setVisibility(View.VISIBLE);
               }else {
                   imvNextItem.setVisibility(View.GONE);
               }

               if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0){
                   imvPreviousItem.setVisibility(View.VISIBLE);
               }

               if (layoutManager.findLastCompletelyVisibleItemPosition() == tabLayoutItems.size() - 1){
                   imvNextItem.setVisibility(View.GONE);
               }
           }
       });

       imvNextItem.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Uses the last visible item, even a partly shown one, so one tap brings the next
               // tab fully into view.
               int current_visible = layoutManager.findLastVisibleItemPosition();
               tabLayoutRecyclerView.smoothScrollToPosition(current_visible +1);
           }
       });

       imvPreviousItem.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Uses the first fully visible item, so one tap reveals the tab just before it.
               int current_visible = layoutManager.findFirstCompletelyVisibleItemPosition();
               tabLayoutRecyclerView.smoothScrollToPosition(current_visible -1);
           }
       });

       viewPager2.setPageTransformer(new DepthPageTransformer());
       viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               super.onPageScrolled(position, positionOffset, positionOffsetPixels);

           }

           @Override
           public void onPageSelected(int position) {
               super.onPageSelected(position);
               // notifyDataSetChanged rebinds every tab, so the old highlight is cleared along
               // with drawing the new one.
               tabLayoutRecyclerViewAdapter.setSwipePosition(position);
               tabLayoutRecyclerViewAdapter.notifyDataSetChanged();
               // Keeps the selected tab on screen when the user swipes pages instead of tapping
               // tabs.
               tabLayoutRecyclerView.smoothScrollToPosition(position);
               Log.e("Selected_Page",String.valueOf(position));
           }

           @Override
           public void onPageScrollStateChanged(int state) {
               super.onPageScrollStateChanged(state);
           }
       });
    }

    /**
     * Seven fixed categories; their order sets both the tab order and the page order.
     */
    private void addTabItems() {
        tabLayoutItems=new ArrayList<>();
        tabLayoutItems.add("Home Appliance");
        tabLayoutItems.add("Life Style");
        tabLayoutItems.add("Gadgets");
        tabLayoutItems.add("Buy 1 getX");
        tabLayoutItems.add("Supper Shop");
        tabLayoutItems.add("Hotel & Tourism");
        tabLayoutItems.add("Foot Ware");

    }

    private void initXml() {
        viewPager2 =findViewById(R.id.view_pager);
        imvPreviousItem =findViewById(R.id.img_arrow_previous);
        imvNextItem =findViewById(R.id.img_arrow_next);
        tabLayoutRecyclerView =findViewById(R.id.tab_item_recycler_view);
        imvBack =findViewById(R.id.back);

    }


    @Override
    public void onTabItemClickListener(int position) {
        // Changing the page triggers onPageSelected, which then moves the tab highlight, so the
        // tab click does not update it here.
        viewPager2.setCurrentItem(position);
    }
    @Override
    public void onBackPressed(){
        goBack();
    }
    public void buttonBack(){
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
    private void goBack(){
        // Calls the superclass method, because calling onBackPressed() here would re-enter the
        // override and loop.
        super.onBackPressed();
    }
}
