/*
 * Serializable project record that also carries a nested list of project records, read only
 * through a getter.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class AreaProjectAllEntity extends AreaProjectEntity implements Serializable {
    private List<AreaProjectEntity> projectArray;

    public List<AreaProjectEntity> getProjectArray() {
        return projectArray;
    }
}
