/*
 * Delivers a plain list of strings, or a coded failure.
 */
package com.evlenor.bigplus.view;

import java.util.List;

/**
 * 字符串列表
 */
public interface StringListView {
    void showStringList(List<String> list);

    void onFail(String code, String msg);
}
