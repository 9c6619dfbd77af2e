// Stand-in for the maker's centre configuration entry of the main service centre (not on any registry): a switch (boolValue), a rate (floatValue) or a text (value).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class CenterConfigDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String type;
    private String value;
    private Boolean boolValue;
    private Float floatValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getBoolValue() {
        return boolValue;
    }

    public void setBoolValue(Boolean boolValue) {
        this.boolValue = boolValue;
    }

    public Float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(Float floatValue) {
        this.floatValue = floatValue;
    }
}
