/*
 * Stand-in for the Waps ad SDK's points callback.
 */
package cn.waps;

public interface UpdatePointsListener {

    void getUpdatePoints(String currencyName, int pointTotal);

    void getUpdatePointsFailed(String error);
}
