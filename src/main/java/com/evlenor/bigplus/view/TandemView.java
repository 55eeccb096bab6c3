/*
 * A TandemEntity list, a submit success signal, and separate code-and-message failures for general
 * errors and for queries.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.TandemEntity;

import java.util.List;

/**
 * 串码列表
 */
public interface TandemView {
    void onFail(String code, String msg);

    void onSubmitSuccess();

    void showTandems(List<TandemEntity> list);

    void onQueryFail(String code, String msg);
}
