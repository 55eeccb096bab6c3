/*
 * Immutable pair of a FinishTaskPresenter.EVENT_KEY and a boolean flag. Both are fixed in the
 * constructor and read through getters, with no setters.
 */
package com.evlenor.bigplus.event2;

import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;

public class EventFlag {

    private FinishTaskPresenter.EVENT_KEY eventKey;
    private boolean flag;

    public EventFlag(FinishTaskPresenter.EVENT_KEY eventKey, boolean flag) {
        this.eventKey = eventKey;
        this.flag = flag;
    }

    public FinishTaskPresenter.EVENT_KEY getEventKey() {
        return eventKey;
    }

    public boolean getFlag() {
        return flag;
    }

}
