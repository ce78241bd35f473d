/*
 * Carries one live-item reminder between the database, the alarm intent (as fastjson JSON) and the
 * notification. fileID identifies the reminder in each of these places: as the database key, the
 * PendingIntent request code and the notification id.
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import java.io.Serializable;

public class ReminderBean implements Serializable {
    private int fileID;
    private int linkID;
    private String title;
    /**
     * Trigger time in wall-clock epoch milliseconds, given to AlarmManager with RTC_WAKEUP. Zero
     * or less means no alarm gets scheduled.
     */
    private long alarm;

    public void setFileId(int fileID) {
        this.fileID = fileID;
    }



    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlarm(long alarm) {
        this.alarm = alarm;
    }

    public int getFileID() {
        return fileID;
    }

    public int getLinkID() {
        return linkID;
    }

    public String getTitle() {
        return title;
    }

    public long getAlarm() {
        return alarm;
    }
}
