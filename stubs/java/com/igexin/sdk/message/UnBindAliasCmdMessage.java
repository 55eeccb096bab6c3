// Stand-in for the Getui push SDK (com.igexin.sdk.message.UnBindAliasCmdMessage): the result of unbinding an alias.
package com.igexin.sdk.message;

import com.igexin.sdk.PushConsts;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private final String sn;
    private final String code;

    public UnBindAliasCmdMessage(String sn, String code) {
        super(PushConsts.UNBIND_ALIAS_RESULT);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
