package com.example.tata_shop.bean;

public class TTNumListBean {
    private String tt_number;
    private String user_name;
    private String user_phone;

    public String getTt_number() {
        return tt_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
