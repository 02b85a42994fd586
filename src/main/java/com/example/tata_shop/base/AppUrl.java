/*
 * Collects the HTTP endpoint addresses the app calls, each built by appending one path segment to
 * the shared base address in IP_XUEYICHE, so changing that one constant moves every endpoint at
 * once. Interface fields are implicitly public static final and these concatenations are constant
 * expressions, so none of them can be reassigned. Any class can read them as AppUrl.login and so
 * on without implementing the interface.
 */
package com.example.tata_shop.base;

public interface AppUrl {
    public final static String IP_XUEYICHE ="https://shop-api.example:99/api/business/";
    public final static String login = IP_XUEYICHE + "login";
    public final static String index = IP_XUEYICHE + "index";
    public final static String validateorderuser = IP_XUEYICHE + "validateorderuser";
    public final static String subscribeadd = IP_XUEYICHE + "subscribeadd";
    public final static String subscribelist  = IP_XUEYICHE + "subscribelist";
    public final static String orderlist = IP_XUEYICHE + "orderlist";
    public final static String orderdetails = IP_XUEYICHE + "orderdetails";
    public final static String salesmanmanagelist = IP_XUEYICHE + "salesmanmanagelist";
    public final static String salesmanuneditpassword = IP_XUEYICHE + "salesmanuneditpassword";
    public final static String salesmanuserlist = IP_XUEYICHE + "salesmanuserlist";
    public final static String salesmanrecomlist = IP_XUEYICHE + "salesmanrecomlist";
    public final static String salesmanunbound = IP_XUEYICHE + "salesmanunbound";
    public final static String salesmanselect = IP_XUEYICHE + "salesmanselect";
    /**
     * The field name and its path differ: subscribestatus resolves to the base address followed by
     * spotsubscribestatus, so searching the code for this field's name will not find that path
     * text.
     */
    public final static String subscribestatus = IP_XUEYICHE + "spotsubscribestatus";
    public final static String subscribestatussave = IP_XUEYICHE + "subscribestatussave";
    public final static String financemanageindex = IP_XUEYICHE + "financemanageindex";
    public final static String subscribelistdel = IP_XUEYICHE + "subscribelistdel";
    public final static String subscribelistsetdel = IP_XUEYICHE + "subscribelistsetdel";
    public final static String subscribelistset = IP_XUEYICHE + "subscribelistset";
    public final static String subscribeaddlist = IP_XUEYICHE + "subscribeaddlist";
    public final static String salesmanadd = IP_XUEYICHE + "salesmanadd";
    public final static String salesmandel = IP_XUEYICHE + "salesmandel";
    public final static String subscribeeditlist = IP_XUEYICHE + "subscribeeditlist";
    public final static String withdrawalindex = IP_XUEYICHE + "withdrawalindex";
    public final static String withdrawalsave = IP_XUEYICHE + "withdrawalsave";
}
