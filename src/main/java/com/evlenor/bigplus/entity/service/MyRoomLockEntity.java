/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class MyRoomLockEntity implements Serializable {

}
