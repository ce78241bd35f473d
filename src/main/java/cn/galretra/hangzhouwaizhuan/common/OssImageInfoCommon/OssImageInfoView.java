/*
 * Receives each image-info result, null on failure, plus a running count.
 */
package cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon;

/**
 * oss获取图片信息 view层
 */

public interface OssImageInfoView {
    void getOssImageInfo(OssImageInfoBean ossImageInfoBean, int allNum);
}
