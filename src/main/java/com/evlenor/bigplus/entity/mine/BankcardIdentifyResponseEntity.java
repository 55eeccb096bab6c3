/*
 * Models a response as an array of labelled outputs, each holding a type code and a string
 * payload.
 */
package com.evlenor.bigplus.entity.mine;

public class BankcardIdentifyResponseEntity {

    public OutputsEntity[] outputs;

    /**
     * These inner classes are not static, so each instance needs an enclosing instance.
     */
    public class OutputsEntity {
        public OutputValueEntity outputValue;
        public String outputLabel;

        public class OutputValueEntity {
            // dataValue 为 JSON 字符串，对应 BankcardDataValueEntity
            public String dataValue;
            public int dataType;
        }
    }
}
