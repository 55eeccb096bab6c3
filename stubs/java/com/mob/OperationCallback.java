// Stand-in for MobSDK (com.mob.OperationCallback): result of a MobSDK call.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
