/*
 * One callback delivering a FinishTaskPresenter.EVENT_KEY, its TaskFinishEntity and a boolean
 * clean flag.
 */
package com.evlenor.bigplus.contract.view;

import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;

public interface TaskFinishView {
    void showTaskFinish(FinishTaskPresenter.EVENT_KEY key, TaskFinishEntity entity, boolean clean);

}
