/*
 * Holds nothing, so any instance carries the same meaning.
 */
package com.evlenor.bigplus.event.share;

public class ShareSuccessEvent {
}
