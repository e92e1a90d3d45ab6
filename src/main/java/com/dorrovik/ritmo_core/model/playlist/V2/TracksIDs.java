package com.dorrovik.ritmo_core.model.playlist.V2;

import java.util.ArrayList;

/**
 * The uids of the tracks added to or removed from a V2 playlist, sent and answered in this form.
 * Nothing builds or reads it yet.
 */
public class TracksIDs {
    ArrayList<String> tracks;
}
