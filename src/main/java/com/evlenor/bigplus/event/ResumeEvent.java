/*
 * Empty body, so every instance is interchangeable with any other one.
 */
package com.evlenor.bigplus.event;

public class ResumeEvent {

}
