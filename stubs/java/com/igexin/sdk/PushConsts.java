// Stand-in for the Getui push SDK (com.igexin.sdk.PushConsts): command result kinds.
package com.igexin.sdk;

public class PushConsts {
    public static final int THIRDPART_FEEDBACK = 10006;
    public static final int SET_TAG_RESULT = 10009;
    public static final int BIND_ALIAS_RESULT = 10010;
    public static final int UNBIND_ALIAS_RESULT = 10011;
}
