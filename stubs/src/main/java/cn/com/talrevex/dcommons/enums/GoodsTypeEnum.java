// Stand-in for the maker's goods-type enum of the common library (not on any registry): the kind of goods an order is for.
package cn.com.talrevex.dcommons.enums;

public enum GoodsTypeEnum {
    /** Platform coupon goods. */
    PLATFORM(1);

    private final int gtype;

    GoodsTypeEnum(int gtype) {
        this.gtype = gtype;
    }

    public int getGtype() {
        return gtype;
    }
}
