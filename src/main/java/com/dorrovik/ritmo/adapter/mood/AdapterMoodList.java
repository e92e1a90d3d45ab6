/*
 * Feeds MoodListResult entries to an Android list widget, building each row from a recycled or
 * newly inflated layout that shows the mood's name_fa text, a disk image, and the 200 thumbnail
 * when present. Tapping a row goes through MoodItemClickListener back to openMoodTracks, which
 * posts a new FragmentMoodsTracks for that mood on the default EventBus. The moods list is shared
 * with the caller, and addMoods appends to it in place.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterMoodList extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes to this list change what getCount and getView
     * report.
     */
    private ArrayList<MoodListResult> moods;

    public AdapterMoodList(Context context, ArrayList<MoodListResult> moods) {
        this.context = context;
        this.moods = moods;
        // If getSystemService throws, the exception is printed and inflater stays null.
        try {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mood is looked up when the tap happens, using the position captured at bind time; the
     * item view is not used.
     */
    final void openMoodTracks(int position, View item) {
        EventBus.getDefault().post(FragmentMoodsTracks.newInstance(getMood(position).getId(), getMood(position).getName_fa()));
    }

    public MoodListResult getMood(int position) {
        return moods.get(position);
    }

    /**
     * notifyDataSetChanged makes the attached list rebuild its rows so the appended moods appear.
     */
    public void addMoods(ArrayList<MoodListResult> items) {
        moods.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return moods.size();
    }

    @Override
    public Object getItem(int i) {
        return getMood(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterMoodList.ViewHolder holder;

        try {

            // A recycled row already carries its ViewHolder in its tag, set below on first
            // inflation, so its views are not looked up again.
            if (convertView != null) {
                holder = (AdapterMoodList.ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_item_mood, parent, false);
                holder = new AdapterMoodList.ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.tvMood.setText(getMood(position).getName_fa());

            // Replaced on every bind because a recycled row may last have shown another position.
            convertView.setOnClickListener(MoodItemClickListener.create(this, position));

            // Reset to the disk image so a recycled row does not keep another mood's picture when
            // this one has no X_200 thumbnail.
            holder.imgMood.setImageResource(R.drawable.disk);

            // Uses the TRACK image type for the placeholder; a null thumbnail list or missing
            // X_200 entry leaves the disk image.
            if (getMood(position).getThumbnail_list() != null && getMood(position).getThumbnail_list().getX_200() != null) {
                ImageHelper.getInstance(context).loadImageWithPlaceholder(getMood(position).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgMood, ImageHelper.ImageType.TRACK);
            }

        } catch (Exception e) {
            // Any exception while binding is printed, and the row is returned filled only as far
            // as binding got.
            e.printStackTrace();
        }

        return convertView;

    }

    /**
     * Caches one row's views; ButterKnife fills both annotated fields from the row's layout ids
     * when the holder is built.
     */
    class ViewHolder {
        @BindView(R.id.imgMood)
        ImageView imgMood;

        @BindView(R.id.tvMood)
        ExpandableTextView tvMood;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }


}
