package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class InviteEntity implements Serializable {

}
