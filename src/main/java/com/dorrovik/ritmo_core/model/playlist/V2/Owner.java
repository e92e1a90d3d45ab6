package com.dorrovik.ritmo_core.model.playlist.V2;

/**
 * The user a V2 playlist belongs to. Nothing reads it yet.
 */
public class Owner {
    String uid;
    String name;
}
