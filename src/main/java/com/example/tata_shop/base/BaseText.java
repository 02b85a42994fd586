/*
 * Holds user-facing Chinese prompt texts as static strings, shown when a required field such as
 * account, password, date, time, headcount or order number is empty, or when a new password
 * repeats the old one or its two entries differ.
 */
package com.example.tata_shop.base;

public class BaseText {
    public static String check_net  =  "请价差网络连接！";
    public static String choose_date  =    "请选择日期！";
    public static String choose_end_time  =     "请选择结束时间！";
    public static String choose_start_time  =     "请选择开始时间！";
    public static String input_account  =       "请输入登录账号！";
    public static String input_new_psw_once  =    "请再次输入新密码！";
    public static String input_new_psw  =    "请输入新密码！";
    public static String input_number  =      "请填写人数！";
    public static String input_old_psw  =      "请输入原始密码！";
    public static String input_order_number  =   "请填写订单号或者沓沓号！";
    public static String input_psw  =     "请输入登录密码！";
    public static String input_tt_num  =      "请输入沓沓号！";
    public static String old_new  =    "新密码和原密码一样！";
    public static String psw_no_equ  =    "两次密码不一致！";
    public static String search_one_people  =   "请先搜索一名推荐人！";

}
