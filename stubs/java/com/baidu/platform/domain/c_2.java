// Stand-in for the Baidu Map SDK internal service-address provider (com.baidu.platform.domain.c_2), named by the checked-in com.baidu.platform.core.f.d.
package com.baidu.platform.domain;

public interface c_2 {
    String d();
}
