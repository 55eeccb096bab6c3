/*
 * Declares no members, so it conveys only that it was created.
 */
package com.evlenor.bigplus.event.bus;

public class MineResumeEvent {
}
