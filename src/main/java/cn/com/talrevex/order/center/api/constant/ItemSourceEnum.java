/*
 * Enumerates three item sources, each paired with a lowercase string that getSource returns.
 */
package cn.com.talrevex.order.center.api.constant;

public enum ItemSourceEnum {
    TALREVEX("talrevex"),
    MIX("mix"),
    DLP("dlp");

    private final String source;

    ItemSourceEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
