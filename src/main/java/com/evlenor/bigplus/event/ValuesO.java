package com.evlenor.bigplus.event;

public class ValuesO {
}
