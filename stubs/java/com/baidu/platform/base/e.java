// Stand-in for the Baidu Map SDK internal search-request base (com.baidu.platform.base.e), which the checked-in com.baidu.platform.core.f.d extends: collects query parameters.
package com.baidu.platform.base;

import com.baidu.platform.domain.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class e {
    protected final Params a = new Params();

    public abstract String a(c_2 domain);

    public static class Params {
        private final Map<String, String> values = new LinkedHashMap<>();

        public void a(String key, String value) {
            values.put(key, value);
        }
    }
}
