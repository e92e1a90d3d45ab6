package com.dorrovik.ritmo_core.model.playlist;

/**
 * The owner object of a playlist. The app reads none of its keys, so none are kept.
 */
public class User {
}
