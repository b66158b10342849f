/*
 * An empty class that declares no fields and no methods.
 */
package com.shop.hsz88.ui.home.bean;

public class HomeBean {
}
