/*
 * Holds the fields of one push message. It has getters only, so values come from parsing, and any
 * absent field stays null.
 */
package isay.bmoblib.receiver;

/**
 * 推送消息（msg 的 JSON）
 */
public class ReceiverInfo {

    private String type;//类型，用作通知渠道
    private String title;//标题
    private String describe;//内容
    private String imageUrl;//页面地址

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
