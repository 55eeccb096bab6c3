package com.evlenor.bigplus.tracking;

/**
 * Type and position are stored as given; no range check is made, so negative indices pass through.
 */
public class CommentActionEvent {

    private int type;

    private int position;

    public CommentActionEvent(int type, int position){
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
