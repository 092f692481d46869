/*
 * Lists news and events as news_events_list_item rows showing a headline and a date, reusing rows
 * through a ViewHolder stored in each view's tag. Items, count and positions come from the list
 * given to the constructor, while ArrayAdapter's own list is left empty. Each bind also tints the
 * row's imtoggle icon.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.NewsEventsInfo;

import java.util.ArrayList;

public class NewsEventsListAdapter extends ArrayAdapter<NewsEventsInfo> {

    public ArrayList<NewsEventsInfo> allNewsEventsInfo;
    private LayoutInflater mInflater;
    private Context context;

    /**
     * Holds the headline and date views of one row; pos is the position last bound into it.
     */
    static class ViewHolder {
        TextView image, header, date;
        int pos;
    }

    public NewsEventsListAdapter(Context preLogonActivity, ArrayList<NewsEventsInfo> list) {
        super(preLogonActivity, R.layout.news_events_list_item);
        this.context = preLogonActivity;
        this.allNewsEventsInfo = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return allNewsEventsInfo.size();
    }

    @Override
    public NewsEventsInfo getItem(int position) {
        return allNewsEventsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getPosition(NewsEventsInfo item) {
        return allNewsEventsInfo.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        int type = getItemViewType(position);
        // Only new rows inflate and look up views; getItemViewType always returns 1, so every
        // holder gets both text views before setTag stores it.
        if (convertView == null) {

            holder = new ViewHolder();
            if (type == 1) {
                convertView = mInflater.inflate(R.layout.news_events_list_item, parent, false);
                holder.header = (TextView) convertView.findViewById(R.id.headline);
                holder.date = (TextView) convertView.findViewById(R.id.date);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Looked up on every bind rather than kept in the holder, then tinted by multiplying its
        // pixels with text_color_black_light.
        ImageView top = (ImageView) convertView.findViewById(R.id.imtoggle);
        top.setColorFilter(ContextCompat.getColor(context,R.color.text_color_black_light), PorterDuff.Mode.MULTIPLY);

        // Both texts are set on every bind so a recycled row shows only the current item.
        holder.header.setText(allNewsEventsInfo.get(position).getHeadline());
        holder.date.setText(allNewsEventsInfo.get(position).getDate());

        holder.pos = position;

        return convertView;
    }

}
