/*
 * Wraps an album record or a song together with the display fields the basket shows. Basket's
 * mapping methods fill these in through the setters, and the item can save the wrapped entity
 * through SongRepository.
 */
package com.dorrovik.ritmo.basket;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.common.model.entity.SongRecord;

import unnamed.SongRepository;

public class BasketItem<T>
{
    private T item;
    private String id;
    private String title; 
    private String subtitle; 
    private String artist; 
    /**
     * Holds an album's duration value or a song's price, as set by Basket's mapping methods.
     */
    private long size; 
    private ObjectType type;
    private String label; 
    
    public BasketItem(T item) {
        this.item = item;
    }
    public String getId() {
        return id;
    }
    
    public void setSize(long size) {
        this.size = size;
    }
    
    public void setType(ObjectType type) {
        this.type = type;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public ObjectType getType() {
        return type;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setArtist(String artist) {
        this.artist = artist;
    }
    
    public String getArtist() {
        return artist;
    }
    
    public long getSize() {
        return size;
    }
    
    public String getLabel() {
        return label;
    }
    
    /**
     * Saves the wrapped album or song through the repository.
     */
    public void persistEntity() {
        // The item is checked against both types, and one of neither type is not saved. Any
        // exception from the repository is printed and swallowed, so the caller never sees a
        // failure.
        try {
            if (item instanceof SongRecord) {
                SongRecord h = (SongRecord) item;
                SongRepository.getInstance().saveEntity(h);
            }
            if (item instanceof Song) {
                Song h = (Song) item;
                SongRepository.getInstance().saveSong(h);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
