/*
 * Extends CommonView with three callbacks: a sign result as a TaskFinishEntity, a sign history
 * list, and a failure that carries only a message.
 */
package com.evlenor.bigplus.contract.view;

import com.evlenor.bigplus.entity.others.SignHistoryEntity;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

/**
 * 签到
 */
public interface SignView extends CommonView {
    void showSignResult(TaskFinishEntity entity);

    void showSignHistory(List<SignHistoryEntity> list);

    void onSignFail(String msg);
}
