/*
 * Shows a list of drawable resource IDs and grows it when the last image is tapped. A placeholder
 * resource is inserted at the front, and once the list reaches nine entries the entry at index 8
 * is removed. Example: with eight entries, tapping the last one makes nine, and then the tapped
 * last item, now at index 8, is dropped, leaving eight. The caller's list is changed in place, and
 * notifyDataSetChanged redraws after each change.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melmelix.client.R;

import java.util.List;

public class AddPhotoGuideTravelAdapter extends BaseAdapter {

    private Context mContext;
    private List<Integer> photos;

    public AddPhotoGuideTravelAdapter(Context mContext, List<Integer> photos) {
        this.mContext = mContext;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable ID is exposed, so rows are identified only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // A row is inflated only when the adapter view offers no recycled view. Its holder is
        // stored as the view's tag and read back on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.guideAddPhoto = convertView.findViewById(R.id.guide_add_photo);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddPhotoGuideTravelAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.guideAddPhoto.setImageResource(photos.get(position));

        viewHolder.guideAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a tap on the last position inserts. Because the insert goes to index 0, the
                // tapped item stays last.
                if (position == photos.size() - 1) {
                    photos.add(0, R.mipmap.guide_headview);
                    notifyDataSetChanged();
                }

                if (photos.size() == 9) {
                    photos.remove(8);
                    notifyDataSetChanged();
                }

            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView guideAddPhoto;
    }
}
