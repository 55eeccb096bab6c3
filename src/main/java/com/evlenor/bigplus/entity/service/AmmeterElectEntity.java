/*
 * Declares no fields or methods and serves only as a serializable type.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class AmmeterElectEntity implements Serializable {
}
