/*
 * Process-wide singleton that maps an ad size type code to a scale value, in two forms.
 * getAdSizeScale returns a string code and falls back to "" for unknown types, including 6.
 * getIntAdSizeScale returns a float, handles 6 as well, and leaves any other type at 3f.
 */
package cn.galretra.hangzhouwaizhuan.common;

public class AdUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static AdUtils instance = null;

    private AdUtils() {
    }

    public static AdUtils getInstance() {
        if (instance == null) {// 第一次判断
            synchronized (AdUtils.class) {// 同步，并加锁
                if (instance == null) {// 第二次判断
                    instance = new AdUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Types 0 and 3 both give "31"; e.g. type 5 gives "169" and type 7 gives "".
     */
    public String getAdSizeScale(int adSizeType){
        String adSizeScale = "31";
        switch (adSizeType){
            case 0:
                adSizeScale = "31";
                break;
            case 1:
                adSizeScale = "43";
                break;
            case 2:
                adSizeScale = "21";
                break;
            case 3:
                adSizeScale = "31";
                break;
            case 4:
                adSizeScale = "41";
                break;
            case 5:
                adSizeScale = "169";
                break;
            default:
                adSizeScale = "";
                break;
        }
        return adSizeScale;

    }
    /**
     * There is no default branch, so an unlisted type such as 9 returns the initial 3f; type 5
     * gives 1.778f.
     */
    public float getIntAdSizeScale(int adSizeType){
        float adSizeScale = 3f;
        switch (adSizeType){
            case 0:
                adSizeScale = 3f;
                break;
            case 1:
                adSizeScale = 1.334f;
                break;
            case 2:
                adSizeScale = 2f;
                break;
            case 3:
                adSizeScale = 3f;
                break;
            case 4:
                adSizeScale = 4f;
                break;
            case 5:
                adSizeScale = 1.778f;
                break;
            case 6:
                adSizeScale = 6f;
                break;
        }
        return adSizeScale;

    }
}
