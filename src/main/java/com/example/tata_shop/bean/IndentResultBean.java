/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.example.tata_shop.bean;

public class IndentResultBean {

}
