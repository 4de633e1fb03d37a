/*
 * Stand-in for the Bmob SDK's user row.
 */
package cn.bmob.v3;

public class BmobUser extends BmobObject {
}
