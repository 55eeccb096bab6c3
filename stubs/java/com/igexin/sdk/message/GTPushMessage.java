// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTPushMessage): base of push messages.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTPushMessage implements Serializable {
}
