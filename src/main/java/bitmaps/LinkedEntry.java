package bitmaps;

import java.util.ArrayList;

/** Entry of a circular doubly linked list holding the values stored under one key; links to itself when alone. */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    /**
     * A new entry is its own neighbour, so a lone list needs no null links.
     */
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
