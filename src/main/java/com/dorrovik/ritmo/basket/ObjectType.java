/*
 * Kinds of basket entry: a whole album or a single track.
 */
package com.dorrovik.ritmo.basket;

public enum ObjectType
{
    ALBUM,
    TRACK
}
