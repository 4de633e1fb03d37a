/*
 * Stand-in for the Bmob SDK's query callback. The row type is this class's type argument.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String message);
}
