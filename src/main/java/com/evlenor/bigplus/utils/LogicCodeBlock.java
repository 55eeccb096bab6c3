/*
 * Process-wide one-slot holder for a callback that runs after another screen finishes.
 * setNextListener stores the callback and replaces any earlier one, and dispatch runs it once with
 * a code and then empties the slot.
 */
package com.evlenor.bigplus.utils;

public class LogicCodeBlock {

    private NextListener nextListener;

    /**
     * Holder idiom: the instance is created on the first getInstance call, under the JVM's
     * class-initialisation lock.
     */
    private static class Holder {
        public static LogicCodeBlock INSTANCE = new LogicCodeBlock();
    }

    public static LogicCodeBlock getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 分发逻辑到对应的页面
     */
    public void dispatch(int code) {
        if (nextListener != null) {
            nextListener.next(code);
            // The slot is cleared after next() returns, so a listener registered from inside
            // next() is discarded as well; dispatch with an empty slot does nothing.
            nextListener = null;
        }
    }

    /**
     * 填入返回去处理逻辑的代码块
     */
    public void setNextListener(NextListener listener) {
        if (nextListener != null) {
            nextListener = null;
        }
        this.nextListener = listener;
    }

    public interface NextListener {
        /**
         * @param logicState 逻辑code，LogicCodeBlock.LogicState类
         */
        void next(int logicState);
    }

    public enum LogicState {
        None(0),
        /**
         * 人人赚详情
         */
        FriendsAndMe(1),
        /**
         * 优惠卷列表
         */
        Coupons(2),
        /**
         * 绑定邮箱
         */
        EmailAddress(3),
        /**
         * h5登录
         */
        H5_LOGIN(4),
        /**
         * h5入住
         */
        H5_CHECK_IN(5),

        /**
         * 页面更新
         */
        UPDATE_WEB_VIEW(6),

        /**
         * 关联账号
         */
        ASSOCIATE_ACCOUNT(7),

        /**
         * 门锁列表
         */
        DOOR_LOCK(8),

        /**
         * 我的-顶部标签
         */
        MY_TOP_LABEL(9),

        /**
         * 我的-等级
         */
        MY_LEVEL(10),

        ;

        /**
         * Here each value equals the constant's ordinal, from 0 to 10.
         */
        public int value;

        LogicState(int value) {
            this.value = value;
        }
    }
}
