// Stand-in for Mob's SMSSDK (not served by any registry): receives the result of each SMS call.
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
