/*
 * Holds the purchase basket of albums and songs in two static insertion-ordered maps keyed by
 * integer id, so every Basket instance sees the same contents. Listing maps albums first, then
 * songs, into basket items through the two mapper singletons. The total adds each album's duration
 * value and each song's price. The payable message adds a 9% markup with integer arithmetic before
 * formatting.
 */
package com.dorrovik.ritmo.basket;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.common.model.entity.SongRecord;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.common.list.ListMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class Basket {
     private static LinkedHashMap<Integer,SongRecord> albums = new LinkedHashMap<Integer,SongRecord>();
     private static LinkedHashMap<Integer,Song> songs = new LinkedHashMap<>();
    private static Basket instance = null;

    private Basket() {
       
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static Basket getInstance() {
        if(instance == null) {
            instance = new Basket();
        }
        return instance;
    }

    /**
     * The item gets the numeric id as text, the compound id as title, the download path as
     * subtitle, the publisher as artist and the duration value as size.
     */
    static BasketItem albumToItem(SongRecord a) {
        BasketItem basketItem = new BasketItem<SongRecord>(a);
        basketItem.setId("" + a.getIdValue());
        basketItem.setType(ObjectType.ALBUM);
        basketItem.setTitle(a.getCompoundIdValue());
        basketItem.setSubtitle(a.getDownloadPathValue());
        basketItem.setArtist(a.getPublisherNameValue());
        basketItem.setSize(a.getDurationValue());
        return basketItem;
    }

    /**
     * The track item is keyed by the suid, with name as title, artist name as subtitle, image URL
     * in the artist slot and price as size.
     */
    static BasketItem songToItem(Song song) {
        BasketItem basketItem = new BasketItem<Song>(song);
        basketItem.setId(song.getSuid());
        basketItem.setType(ObjectType.TRACK);
        basketItem.setTitle(song.getName());
        basketItem.setSubtitle(song.getArtistName());
        basketItem.setArtist(song.getImageUrl());
        basketItem.setSize(song.getPrice());
        return basketItem;
    }

    public void addSong(Song song) {
        // The long id is narrowed to int for the key. Adding a song whose key is already present
        // replaces the stored song but keeps its original position.
        songs.put((int)song.getId(), song);
    }

    public void removeAlbum(String albumId) {
        // keys are integers, so the id has to be parsed before removal
        try {
            albums.remove(Integer.valueOf(albumId));
        } catch (NumberFormatException e) {
            // not a numeric id, nothing to remove
        }
    }
    public String getPayableMessage() {
        // Fixed text around the formatted marked-up price; for example, a 1050 total is shown as
        // 1144.
        return "\u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a : "
                + Utils.formatPrice(getPriceWithMarkup()) + " \u062a\u0648\u0645\u0627\u0646";
    }

    public void removeSong(String songUid) {
        // rows carry the song's suid (songToItem), while the keys are the numeric ids
        songs.values().removeIf(song -> songUid.equals(song.getSuid()));
    }

    public String getPurchaseSummary() {
        // Fixed text with the song count inserted first and the album count second.
        return "\u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062e\u0631\u06cc\u062f " + songs.size()
                + " \u062a\u0631\u0627\u0646\u0647 \u0648 " + albums.size()
                + " \u0622\u0644\u0628\u0648\u0645 \u0647\u0633\u062a\u06cc\u062f. \u062c\u0647\u062a \u062a\u06a9\u0645\u06cc\u0644 \u0645\u0631\u0627\u062d\u0644 \u062e\u0631\u06cc\u062f \u0644\u0637\u0641\u0627 \u0628\u0631 \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u062a\u0627\u06cc\u06cc\u062f \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f. \u067e\u0633 \u0627\u0632 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0632 \u0635\u0641\u062d\u0647 \u0628\u0627\u0646\u06a9 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0641\u0627\u06cc\u0644\u0647\u0627\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f";
    }

    public ArrayList<BasketItem> getAllItems() {
        ArrayList basketItems = new ArrayList();
        ArrayList albumArray = new ArrayList(albums.values());
        ArrayList songArray = new ArrayList(songs.values());
        // Albums come first, then songs, each in insertion order; an empty basket gives an empty
        // list.
        List albumBasketItems = ListMapper.map(albumArray, AlbumItemMapper.getInstance());
        List songBasketItems = ListMapper.map(songArray, SongItemMapper.getInstance());
        basketItems.addAll(albumBasketItems);
        basketItems.addAll(songBasketItems);
        return basketItems;
    }

    public String[] getAlbumIds() {
        String[] albumIds = new String[albums.size()];
        for (int i=0; i < albums.size(); i++) {
            // The values are copied to a fresh array on every pass; output follows insertion
            // order, and an empty basket gives an empty array.
            albumIds[i] = "" + ((SongRecord) albums.values().toArray()[i]).getIdValue();
        }
        return albumIds;
    }

    public String[] getSongIds() {
        String[] songIds = new String[songs.size()];
        for (int i=0; i < songs.size(); i++) {
            songIds[i] = "" + ((Song) songs.values().toArray()[i]).getId();
        }
        return songIds;
    }

    public long getTotalSize() {
        long sizeInTomans = 0;
        ArrayList albumArray = new ArrayList(albums.values());
        for (Iterator iterator = albumArray.iterator(); iterator.hasNext();)
        {
            SongRecord a = (SongRecord) iterator.next();
            // Albums add their duration value and songs their price to the same running total.
            sizeInTomans += a.getDurationValue();
        }
        ArrayList songArray = new ArrayList(songs.values());
        for (Iterator iterator = songArray.iterator(); iterator.hasNext();)
        {
            Song song = (Song) iterator.next();
            sizeInTomans += song.getPrice();
        }
        return sizeInTomans;
    }

    private String getPriceWithMarkup() {
        long totalSize = getTotalSize();
        // adds 9% to the total
        long nine = (totalSize * 9) / 100;
        long priceWithMarkup = totalSize + nine;
        return priceWithMarkup + "";
    }

    public void clear() {
        // The maps are static, so every instance sees the emptied basket.
        songs.clear();
        albums.clear();
    }
}
