package cn.galretra.hangzhouwaizhuan.common;

/**
 *
 * 积分任务行为的类型
 */
public class TaskEventConstants {

    /**
     * 登陆成功
     */
    public   static final int TASK_ETYPE_LOGIN = 0;

    /**
     * 评论成功
     */
    public   static final int TASK_ETYPE_COMMENT = 1;

    /**
     * 分享成功
     */
    public   static final int TASK_ETYPE_SHARE = 2;

    /**
     * 参加活动
     */
    public   static final int TASK_ETYPE_ACTIVITY = 3;
}
