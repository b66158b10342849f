/*
 * A callback that reports the URL of a clicked image.
 */
package com.shop.hsz88.ui.detail;

public interface CommodityDetailImage {
    
    void ImageClickListener(String url);
}
