/*
 * Describes one configurable field by code and name, with flags for display and required.
 */
package com.evlenor.bigplus.entity.show;

public class RegistConfigEntity {

    public String code;
    public boolean display;
    public String name;
    public boolean required;
}
