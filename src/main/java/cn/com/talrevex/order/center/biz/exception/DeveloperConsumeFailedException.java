/*
 * Checked exception for a failed credit deduction on the developer side. The constructor fixes
 * only the code and message. The remaining detail fields are filled in afterwards through setters,
 * so any left unset read as false or null.
 */
package cn.com.talrevex.order.center.biz.exception;

/**
 * 向开发者扣积分失败。normalFail 为 true 表示开发者正常返回了失败（如积分不足），
 * 否则是请求出错、响应无法解析等异常情况，failType/interfaceType/url/devRespone 记录其细节
 */
public class DeveloperConsumeFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;
    /**
     * Defaults to false. An exception whose creator never calls setNormalFail(true) therefore
     * reads as the abnormal case.
     */
    private boolean normalFail;
    private Integer failType;
    private Integer interfaceType;
    private String url;
    private String devRespone;

    public DeveloperConsumeFailedException(String code, String message) {
        super(message);
        this.code = code;
    }

    public boolean getNormalFail() {
        return normalFail;
    }

    public void setNormalFail(boolean normalFail) {
        this.normalFail = normalFail;
    }

    public Integer getFailType() {
        return failType;
    }

    public void setFailType(Integer failType) {
        this.failType = failType;
    }

    public Integer getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(Integer interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDevRespone() {
        return devRespone;
    }

    public void setDevRespone(String devRespone) {
        this.devRespone = devRespone;
    }
}
