/*
 * Empty class; an instance holds no data beyond its type.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ShowStoryEntity implements Serializable {

}
