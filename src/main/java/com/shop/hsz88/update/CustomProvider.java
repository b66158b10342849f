/*
 * FileProvider subclass with no members, so all behaviour is inherited.
 */
package com.shop.hsz88.update;

import androidx.core.content.FileProvider;

public class CustomProvider extends FileProvider {
}
