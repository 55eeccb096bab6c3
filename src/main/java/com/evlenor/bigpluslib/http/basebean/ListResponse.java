package com.evlenor.bigpluslib.http.basebean;

import java.io.Serializable;
import java.util.List;

/** Paged server envelope: one page in rows (or data), total over all pages. */
public class ListResponse<T> implements Serializable {
    public String code;
    public String message;
    public int total;
    public List<T> rows;
    public List<T> data;
}
