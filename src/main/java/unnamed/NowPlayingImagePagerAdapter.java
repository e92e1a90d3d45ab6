/*
 * Pages through a song list as image slides. getItem creates a new slide fragment for a position
 * and gives it that song's image URL, while FragmentStatePagerAdapter keeps and restores fragment
 * state as pages move. Page titles are song names set in the IRANSANS font, and the page count
 * follows the list's current size.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlayingScreenSlideImage;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

import java.util.ArrayList;

public class NowPlayingImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private ArrayList<Song> songs;
    private Context context;

    public NowPlayingImagePagerAdapter(Context context, ArrayList<Song> songs, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.context = context;
        this.songs = songs;
    }

    @Override
    public Fragment getItem(int position) {
        FragmentNowPlayingScreenSlideImage frag = new FragmentNowPlayingScreenSlideImage();
        // Only the image URL is handed over, and each call creates a new fragment rather than
        // looking one up.
        frag.setImageUrl(songs.get(position).getImageUrl());
        return frag;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FontSpanHelper.buildFontSpan(context, songs.get(position).getName(), FontNames.IRANSANS);
    }

}
