/*
 * Fixed integer ids for six names, with _all at 0 and the rest counting up from 1.
 */
package cn.galretra.hangzhouwaizhuan;

public class BR {
  public static final int _all = 0;

  public static final int itemP = 1;

  public static final int showAdd = 2;

  public static final int data = 3;

  public static final int position = 4;

  public static final int addFlag = 5;
}
