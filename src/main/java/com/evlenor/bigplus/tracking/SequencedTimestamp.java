package com.evlenor.bigplus.tracking;

/**
 * Holds a sequence number with a long timestamp; neither can change after construction, since no
 * setters exist.
 */
public class SequencedTimestamp {

    private int   seq;

    private long timestamp;

    public SequencedTimestamp(int seq, long timestamp){
        this.seq = seq;
        this.timestamp = timestamp;
    }

    public int getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
