/*
 * Splits a fixed three-line string on newline characters, then prints the resulting array and its
 * length, 3.
 */
package com.shop.hsz88.test;

import java.util.Arrays;

public class ExampleUnitTest {
    public static void main(String[] args) {
        String s = "0.sdfdsfds\n1.sdfsdfsdfg\n2.sdfgdsfgsdf";

        String[] arr=s.split("\n");
        System.out.println(Arrays.toString(arr));//打印arr数组
        System.out.println(arr.length);//打印arr数组长度

    }
}
