/*
 * Binds a list of moods to RecyclerView rows: onCreateViewHolder inflates list_item_mood_homepage
 * into a ViewHolder, and onBindViewHolder shows the mood's name_fa and a thumbnail and makes a tap
 * post a new FragmentMoodsTracks on the default EventBus. Rows read the stored moods list by
 * position through getMood, so the list passed in is what every bind and click sees.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import java.util.ArrayList;

public class AdapterMoods extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MoodListResult> moods;
    private LayoutInflater inflater;

    public AdapterMoods(Context context, ArrayList<MoodListResult> moods) {
        this.context = context;
        this.moods = moods;
        try {
            // Fetched once and reused by createMoodViewHolder for every row; a failure here is
            // only printed.
            this.inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return moods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoodViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMoodViewHolder((ViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public MoodListResult getMood(int pos) {
        return moods.get(pos);
    }

    public void bindMoodViewHolder(ViewHolder holder, int pos) {
        try {
            holder.tvMood.setText(getMood(pos).getName_fa());

            // pos is captured here, so the click reads the mood at that index when tapped and
            // posts the fragment with its id and name_fa.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(FragmentMoodsTracks.
                            newInstance(getMood(pos).getId(), getMood(pos).getName_fa()));
                }
            });

            // Set before the optional load so a reused row whose new mood has no 200 thumbnail
            // shows the disk drawable, not the last mood's image.
            holder.imgMood.setImageResource(R.drawable.disk);
            // Only the x_200 size is loaded, and only when both the thumbnail list and that entry
            // exist.
            if (getMood(pos).getThumbnail_list() != null &&
                    getMood(pos).getThumbnail_list().getX_200() != null)
                ImageHelper.getInstance(context).loadImageWithPlaceholder(getMood(pos).
                        getThumbnail_list().getX_200().getImage_path_absolute(),
                        holder.imgMood, ImageHelper.ImageType.TRACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewHolder createMoodViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.list_item_mood_homepage, parent, false);
        return new ViewHolder(view);
    }

    /* View Holder */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgMood)
        ImageView imgMood;

        @BindView(R.id.tvMood)
        ExpandableTextView tvMood;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
