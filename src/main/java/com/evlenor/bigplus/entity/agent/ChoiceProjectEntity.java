/*
 * Plain data record for a project within a city, pairing public text identifiers with a mutable
 * boolean choice flag.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;

public class ChoiceProjectEntity implements Serializable {

    public String id;
    public String cityId;
    public String cityCode;
    public String cityName;
    public String projectName;
    public String projectType;
    public boolean choice;
}
