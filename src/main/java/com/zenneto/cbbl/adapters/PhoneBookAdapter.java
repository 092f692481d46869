/*
 * Shows contacts in a RecyclerView with photo, name and number, and narrows them with a Filter
 * that matches on name or phone number. The adapter keeps two references: contactList, the full
 * list given at construction, and list, the one currently shown. Filtering always searches
 * contactList, and publishResults swaps list before notifying. A row tap stores the shown list in
 * AllContactSingleTon and then passes the adapter position to the registered ClickListener. The
 * receiver can therefore read the tapped contact from the stored list at that position.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AllContactSingleTon;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelContacts;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookAdapter extends RecyclerView.Adapter<PhoneBookAdapter.MyPhoneBookHolder> implements Filterable {
    /**
     * Both start as the same list object; list is replaced by each filter result while contactList
     * stays the unfiltered source.
     */
    private List<ModelContacts> list, contactList;

    private Context context = null;
    private LayoutInflater inflater;
    private ClickListener clickListener;

    public PhoneBookAdapter(Context context, List<ModelContacts> listData) {
        this.context = context;
        this.list = listData;
        this.contactList = listData;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(ClickListener callback) {
        this.clickListener = callback;
    }

    @Override
    public MyPhoneBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_contacts, parent, false);
        MyPhoneBookHolder holder = new MyPhoneBookHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyPhoneBookHolder holder, int position) {
        Log.d("TAG", "img: " + list.get(position).getImage());
        // Contacts without a bitmap get the default user drawable; setting an image in both cases
        // keeps a recycled holder from showing a previous contact's photo.
        if (list.get(position).getImage() != null) {
            holder.imgPerson.setImageBitmap(list.get(position).getImage());
        } else {
            holder.imgPerson.setImageDrawable(context.getResources().getDrawable(R.drawable.user_new_ui_test));
        }

        holder.txtName.setText(list.get(position).getName());
        holder.txtPhoneNumber.setText(list.get(position).getPhoneNumber());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyPhoneBookHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtName, txtPhoneNumber;
        CircleImageView imgPerson;

        public MyPhoneBookHolder(View itemView) {
            super(itemView);

            imgPerson = (CircleImageView) itemView.findViewById(R.id.img_contacts);
            txtName = (TextView) itemView.findViewById(R.id.txt_name_contacts);
            txtPhoneNumber = (TextView) itemView.findViewById(R.id.txt_number_contacts);

            itemView.setOnClickListener(this);
        }


        /**
         * The shown list is stored before the callback so that, while a filter is active, the
         * position refers to the filtered list. getAdapterPosition can be
         * RecyclerView.NO_POSITION, which is -1, while a layout change is pending.
         */
        @Override
        public void onClick(View view) {
            AllContactSingleTon.getInstance().setAllContacts(list);
            int mPosition = getAdapterPosition();
            clickListener.onClick(view, mPosition, "");
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns the full contactList. Names match case-insensitively as
                // substrings, while phone numbers are matched against the query as typed. Example:
                // query "help" matches a contact named "Bank Helpline", and query "017" matches
                // number "01712345678".
                String charString = constraint.toString();

                List<ModelContacts> shown;
                if (charString.isEmpty()) {
                    shown = contactList;
                } else {
                    List<ModelContacts> filteredList = new ArrayList<>();
                    for (ModelContacts modelContacts : contactList) {
                        if (modelContacts.getName().toLowerCase().contains(charString.toLowerCase()) || modelContacts.getPhoneNumber().contains(constraint)) {
                            filteredList.add(modelContacts);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering has run off it, so the
                // shown list is swapped and redrawn here.
                list = (ArrayList<ModelContacts>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Decodes the whole byte array as one image; BitmapFactory returns null when the bytes are not
     * a decodable image.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

}
