/*
 * Pages through a song list as text slides. getItem builds a new fragment for each position that
 * carries the song's name as its body, plus the artist name. FragmentStatePagerAdapter saves and
 * restores those fragments' state as pages scroll. Titles are song names in the IRANSANS font, and
 * the count tracks the list's size.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlayingScreenSlideText;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

import java.util.ArrayList;

public class NowPlayingTextPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private ArrayList<Song> songs;
    private Context context;

    public NowPlayingTextPagerAdapter(Context context, ArrayList<Song> songs, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.context = context;
        this.songs = songs;
    }

    @Override
    public Fragment getItem(int position) {
        FragmentNowPlayingScreenSlideText frag = new FragmentNowPlayingScreenSlideText();
        frag.setBody(songs.get(position).getName());
        frag.setArtistName(songs.get(position).getArtistName());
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
        // getItem, getCount and getPageTitle all index the same list, so any position below
        // getCount is valid for the other two.
        return FontSpanHelper.buildFontSpan(context, songs.get(position).getName(), FontNames.IRANSANS);
    }
}
