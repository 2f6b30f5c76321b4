/*
 * Holds the server addresses that the request classes pass to ProjectRequest, each built by
 * appending a fixed path to URL_BASE. Because URL_BASE comes from System.getProperty rather than a
 * constant expression, every field is computed once when the class is initialised. Changing
 * gjbd.url.base after RequestAddress is first used therefore changes none of them.
 */
package com.quanoto.gjbd.net;

public class RequestAddress {
    /**
     * Every address below is concatenated from this base, which is read once from the setting
     * (system property) gjbd.url.base, defaulting to the address written here.
     */
    public static final String URL_BASE = System.getProperty("gjbd.url.base", "https://content.example/api");
    public static final String URL_GETTERMS = URL_BASE + "/term/getTermsApp";
    public static final String URL_GETTERMINFO = URL_BASE + "/term/getTermInfoApp";
    public static final String URL_KNOWLEDGEINFO = URL_BASE + "/knowledge/getKnowledgeInfo";//根据知识ID 查询知识信息
    public static final String URL_ISVIP = URL_BASE + "/user/isvip";//是否是会员
    public static final String URL_GETKNOWLEDGESGROUP = URL_BASE + "/knowledge/getAppGroupKnowledges_2";
    public static final String URL_CREATEORDER = URL_BASE + "/order/createorder";
    /**
     * AddCodeRequest posts here, and GetCodelistRequest reads the list from the next address.
     */
    public static final String URL_ADDACTIVATIONCODE = URL_BASE + "/code/addCode";
    public static final String URL_GETACTIVATIONCODES = URL_BASE + "/code/getCodeList";
    public static final String URL_GETKNOWLEDGEIDS = URL_BASE + "/knowledge/getRandomKnowledgeids";
    public static final String URL_GETTOPICS = URL_BASE + "/topicGgjczs/geTopics";
    public static final String URL_TYPELIST =  URL_BASE + "/type/getAll";
    public static final String URL_SMALLTYPELIST = URL_BASE + "/smalltype/getType";
    public static final String URL_CSTUIJIANLIST = URL_BASE + "/cs/getTuijian";
    public static final String URL_CSLIKELIST = URL_BASE + "/cs/getLike";
    public static final String URL_CSHOLDLIST = URL_BASE + "/cs/getHold";
    public static final String URL_CSSEARCH = URL_BASE + "/cs/getCsSearch";
    public static final String URL_ROLELIST = URL_BASE+ "/role/getBySmallType";
    public static final String URL_CSSMALLTYPELIST = URL_BASE + "/cs/getBySmallTypeClient";
    public static final String URL_KNOWLEDGELIKE = URL_BASE + "/knowledge/knowledgeLike";
    public static final String URL_LIKE = URL_BASE + "/like/like";
    public static final String URL_HOLD = URL_BASE + "/hold/hold";
    /**
     * CallbackRequest posts its free-text content here.
     */
    public static final String URL_CALLBACK = URL_BASE + "/callback/addCallback";
    /**
     * GetKnowledgeLikeRequest pages through this by userid.
     */
    public static final String URL_GETKNOWLEDGELIKE = URL_BASE + "/knowledge/getLikeKnowledges";
    /**
     * Used by AdminLoginRequest, which posts username and password here.
     */
    public static final String URL_ADMINLOGIN = URL_BASE + "/administrator/login";
    public static final String URL_GETKNOWLEDGES = URL_BASE + "/knowledge/getKnowledges";
    public static final String URL_USECODE = URL_BASE + "/code/usedevicecode";
    /**
     * Same path as URL_GETKNOWLEDGES, so both names resolve to one address; GetKnowledgesRequest
     * uses URL_GETKNOWLEDGES.
     */
    public static final String URL_GETKNOWLEDGESBYGROUP = URL_BASE + "/knowledge/getKnowledges";
    public static final String URL_SENDSMS = URL_BASE + "/user/sendSms";
    public static final String URL_SMSLOGIN = URL_BASE + "/user/smslogin";
    public static final String URL_LOGIN = URL_BASE + "/user/login";
    public static final String URL_GETBANNER = URL_BASE + "/banner/getBanners";
    public static final String URL_GETAPPINFO = URL_BASE + "/app/getAppinfo";
    public static final String URL_GETQQQUNINFO = URL_BASE + "/app/getQQqun";
    /**
     * GetPriceRequest queries this with only the app ID.
     */
    public static final String URL_GETPRICE = URL_BASE + "/price/pricelist";//获取价格数据

    /**
     * GetClassificationsRequest queries this by modularid.
     */
    public static final String URL_GETCLASSIFICATION = URL_BASE + "/classification/getClassifications";


}
