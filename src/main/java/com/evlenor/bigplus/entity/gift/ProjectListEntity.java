package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class ProjectListEntity  implements Serializable {
    /**
     * id : string
     * projectName : string
     * projectShortName : string
     */

    private String id;
    /**
     * With no accessors, these private fields are reachable only by reflection.
     */
    private String projectName;
    private String projectShortName;

}
