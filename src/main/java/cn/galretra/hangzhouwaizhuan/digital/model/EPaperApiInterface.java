/*
 * Interface for the model package that declares no methods.
 */
package cn.galretra.hangzhouwaizhuan.digital.model;

public interface EPaperApiInterface {

}
