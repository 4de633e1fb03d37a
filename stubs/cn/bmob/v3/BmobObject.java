/*
 * Stand-in for the Bmob SDK's row base class. Serializable, as lists of rows travel in Intent
 * extras.
 */
package cn.bmob.v3;

import java.io.Serializable;

public class BmobObject implements Serializable {
}
