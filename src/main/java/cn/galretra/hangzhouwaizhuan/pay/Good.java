package cn.galretra.hangzhouwaizhuan.pay;

/**
 * One goods row of the pay list: its name, price, picture and the count chosen.
 */
public class Good {

    private String name;
    private double price;
    private int imgRes;
    private int count;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
