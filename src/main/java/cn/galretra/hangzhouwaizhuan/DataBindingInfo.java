/*
 * Declares an empty public class with no fields or methods.
 */
package cn.galretra.hangzhouwaizhuan;

public class DataBindingInfo {
}
