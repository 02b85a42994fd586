package com.example.tata_shop.bean;

/** One selectable number: the same number, name and phone that a number search answers. */
public class TTNumListBean extends SearchTTUserBean.DataBean {
}
