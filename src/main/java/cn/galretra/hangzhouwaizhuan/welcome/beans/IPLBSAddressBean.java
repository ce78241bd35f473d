package cn.galretra.hangzhouwaizhuan.welcome.beans;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 根据IP得到的位置: the address that the IP location lookup answers (nation, province, city,
 * district and its area code).
 */
public class IPLBSAddressBean implements Serializable {

    private String ip;
    private String nation;
    private String province;
    private String city;
    private String district;
    private String adcode;

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static IPLBSAddressBean objectFromData(String str) {
        try {
            return new Gson().fromJson(str, IPLBSAddressBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
