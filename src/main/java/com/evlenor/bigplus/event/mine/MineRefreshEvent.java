/*
 * Has no payload; creating one needs no arguments at all.
 */
package com.evlenor.bigplus.event.mine;

public class MineRefreshEvent {
}
