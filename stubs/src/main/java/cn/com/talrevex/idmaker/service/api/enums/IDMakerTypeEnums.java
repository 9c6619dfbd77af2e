// Stand-in for the maker's id-sequence types of the id maker service (not on any registry).
package cn.com.talrevex.idmaker.service.api.enums;

public enum IDMakerTypeEnums {
    ORDER("order");

    private final String type;

    IDMakerTypeEnums(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
